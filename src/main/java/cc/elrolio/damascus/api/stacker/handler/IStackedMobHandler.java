/*
 * Declares a registry of StackedMob groups. A stack can be found by the Entity that carries it, or
 * by a Location's chunk together with an XEntityType. Stacks are registered whole and removed by
 * UUID. Per-type queries report whether a type stacks and whether its AI is enabled.
 */
package cc.elrolio.damascus.api.stacker.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.stacker.wrapper.StackedMob;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XEntityType;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public interface IStackedMobHandler extends IBoundModule, ILoadable, IUnloadable {

  Collection<StackedMob> getAllStackedMobs();

  Optional<StackedMob> getStackByEntity(Entity entity);

  Optional<StackedMob> getStackByChunk(Location location, XEntityType type);

  void registerStack(StackedMob stackedMob);

  /**
   * Removal goes by the UUID that StackedMob generates for itself, so the caller needs the
   * registered instance to know which ID to pass.
   */
  void unregisterStack(UUID stackId);

  void updateStackName(StackedMob stackedMob);

  void clearSpawnedMobs();

  boolean isStackedMob(XEntityType type);

  boolean isMobAIEnabled(XEntityType type);
}
