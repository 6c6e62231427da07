/*
 * Declares a module that keeps PvP classes registered by name and tracks the class each player has
 * equipped, keyed by UUID when set or cleared but looked up from a Player. It also has the module,
 * load and unload contracts.
 */
package cc.elrolio.damascus.api.pvpclass.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;

public interface IPvPClassHandler extends IBoundModule, ILoadable, IUnloadable {

    void registerClass(AbstractPvPClass pvpClass);

    void unregisterClass(String className);

    Optional<AbstractPvPClass> getClass(String className);

    void registerEquiptClass(UUID uuid, AbstractPvPClass pvpClass);

    void unregisterEquiptClass(UUID uuid);

    Optional<AbstractPvPClass> getEquiptClass(Player player);

    Collection<AbstractPvPClass> getAllClasses();

}
