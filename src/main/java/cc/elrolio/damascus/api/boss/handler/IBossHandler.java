/*
 * Contract for a boss module that can be loaded and unloaded. It keeps the live bosses as
 * ActiveBoss wrappers and finds the wrapper for a given entity. It spawns bosses by type, kills
 * them by type and takes part in handling a boss's death.
 */
package cc.elrolio.damascus.api.boss.handler;

import cc.elrolio.damascus.api.boss.type.BossType;
import cc.elrolio.damascus.api.boss.wrapper.ActiveBoss;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public interface IBossHandler extends IBoundModule, ILoadable, IUnloadable {
    Collection<ActiveBoss> getActiveBosses();

    Optional<ActiveBoss> findBoss(Entity entity);

    /**
     * An empty Optional means no living entity came back from the spawn.
     */
    Optional<LivingEntity> spawn(BossType type, Location location);

    int kill(BossType type);

    /**
     * Receives the boss wrapper, the dying entity, its mutable drop list and a name.
     */
    void handleDeath(ActiveBoss activeBoss, LivingEntity entity, List<ItemStack> drops, String name);
}
