/*
 * Contract for a module that tracks active CombatLogger objects. They can be looked up by Player
 * or by UUID, and all of them can be listed. It also keeps a separate set of player ids, set by
 * registerKilledLogger and checked by hasKilledLogger. Loading and unloading come from ILoadable
 * and IUnloadable.
 */
package cc.elrolio.damascus.api.combatlog.handler;

import cc.elrolio.damascus.api.combatlog.wrapper.CombatLogger;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;

public interface ICombatLogHandler extends IBoundModule, ILoadable, IUnloadable {
    void registerCombatLogger(CombatLogger logger);

    void unregisterCombatLogger(CombatLogger logger);

    boolean hasCombatLogger(Player player);

    boolean hasCombatLogger(UUID playerId);

    Collection<CombatLogger> getCombatLoggers();

    CombatLogger getCombatLogger(Player player);

    CombatLogger getCombatLogger(UUID playerId);

    /**
     * This set is separate from the logger registry: it takes only a UUID, not a CombatLogger.
     */
    void registerKilledLogger(UUID playerId);

    void unregisterKilledLogger(UUID playerId);

    boolean hasKilledLogger(UUID playerId);
}
