/*
 * Declares a registry of SkullWrapper values keyed by skull name, with register, removal by name,
 * an Optional lookup and a view of every registered entry.
 */
package cc.elrolio.damascus.api.skull.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.skull.wrapper.SkullWrapper;

import java.util.Collection;
import java.util.Optional;

public interface ISkullHandler extends IBoundModule, ILoadable {

  void registerSkull(SkullWrapper skull);

  void unregisterSkull(String skullName);

  Optional<SkullWrapper> getSkull(String skullName);

  Collection<SkullWrapper> getAllSkulls();
}
