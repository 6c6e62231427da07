/*
 * Task body that removes expired combat loggers: each run compares every registered logger's
 * despawn time with the current clock, removes its entity from the world, and unregisters it from
 * the handler. How often it runs depends on how it is scheduled.
 */
package cc.elrolio.damascus.bukkit.general.pvp.combatlog.runnable;

import cc.elrolio.damascus.api.combatlog.handler.ICombatLogHandler;
import cc.elrolio.damascus.api.combatlog.wrapper.CombatLogger;
import cc.elrolio.damascus.bukkit.DamascusPlugin;

import java.util.ArrayList;

import lombok.AllArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@AllArgsConstructor
public class CombatLogRunnable extends BukkitRunnable {

    private final DamascusPlugin instance;
    private final ICombatLogHandler combatLogHandler;

    @Override
    public void run() {
        // Iterating over a copy lets unregisterCombatLogger change the handler's collection during
        // the loop without touching the collection being iterated.
        for (CombatLogger combatLogger : new ArrayList<>(combatLogHandler.getCombatLoggers())) {
            // The test is inclusive, so a logger whose despawn time equals the current millisecond
            // is removed in this run.
            if (combatLogger.getDespawnMillis() <= System.currentTimeMillis()) {
                combatLogger.getCombatEntity().remove();
                combatLogHandler.unregisterCombatLogger(combatLogger);
            }
        }
    }

}
