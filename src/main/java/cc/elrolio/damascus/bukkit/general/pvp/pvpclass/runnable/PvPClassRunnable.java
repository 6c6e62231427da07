/*
 * Polls every online player on a repeating timer to keep their equipped PvP class in step with
 * what they wear and where they stand. If the mines handler disables classes at the player's
 * location, any equipped class is removed and a disable event fires. Otherwise a player without a
 * class gets the first class whose set they wear. A still-worn class is ticked. A class whose set
 * is no longer worn is removed, announced and unregistered, and then a new match is sought in the
 * same pass. Scheduling happens in the constructor, so each new instance starts its own timer.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.runnable;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.api.pvpclass.event.PvPClassDisableEvent;
import cc.elrolio.damascus.api.pvpclass.event.PvPClassEnableEvent;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.bukkit.DamascusPlugin;

import java.util.Optional;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class PvPClassRunnable extends BukkitRunnable {

    private final IPvPClassHandler pvpClassHandler;
    private final Server server;

    public PvPClassRunnable(DamascusPlugin instance, IPvPClassHandler pvpClassHandler) {
        this.pvpClassHandler = pvpClassHandler;
        this.server = instance.getServer();
        // Initial delay and period are both 5 ticks. At the standard 20 ticks per second, that is
        // four checks a second.
        runTaskTimer(instance, 5L, 5L);
    }

    @Override
    public void run() {
        PluginManager pluginManager = server.getPluginManager();
        for (Player player : server.getOnlinePlayers()) {
            Optional<AbstractPvPClass> optional = pvpClassHandler.getEquiptClass(player);
            // The location check comes before any armour check, so inside such an area even a full
            // set neither enables nor ticks a class.
            if (areClassesDisabled(player)) {
                if (optional.isPresent()) {
                    optional.get().removeClass(player);
                    // The disable event fires after removeClass but before unregistering, so
                    // listeners such as PvPClassListener still see the class and can restore its
                    // saved effects.
                    pluginManager.callEvent(new PvPClassDisableEvent(player, optional.get()));
                    pvpClassHandler.unregisterEquiptClass(player.getUniqueId());
                }
                continue;
            }
            if (!optional.isPresent()) {
                updateCurrentClass(player, pluginManager);
                continue;
            }
            AbstractPvPClass current = optional.get();
            if (current.isWearingSet(player)) {
                current.tick(player);
                continue;
            }
            current.removeClass(player);
            PvPClassDisableEvent pvpClassDisableEvent = new PvPClassDisableEvent(player, current);
            pluginManager.callEvent(pvpClassDisableEvent);
            pvpClassHandler.unregisterEquiptClass(player.getUniqueId());
            // Searching again right away lets a player who swapped directly to another full set
            // get the new class without waiting a cycle.
            updateCurrentClass(player, pluginManager);
        }
    }

    private void updateCurrentClass(Player player, PluginManager pluginManager) {
        // Classes are tried in the order getAllClasses returns them. The break stops at the first
        // set worn, so only one class is enabled even if several match.
        for (AbstractPvPClass pvpClass : pvpClassHandler.getAllClasses()) {
            if (!pvpClass.isWearingSet(player)) continue;
            // The class is registered before enableClass and the enable event, so code reacting to
            // either already finds it equipped.
            pvpClassHandler.registerEquiptClass(player.getUniqueId(), pvpClass);
            pvpClass.enableClass(player);
            PvPClassEnableEvent pvpClassEnableEvent = new PvPClassEnableEvent(player, pvpClass);
            pluginManager.callEvent(pvpClassEnableEvent);
            break;
        }
    }

    private boolean areClassesDisabled(Player player) {
        // This returns false when the API instance is null or no IMinesHandler is available, so
        // classes stay allowed in those cases.
        return DamascusAPI.getInstance() != null && DamascusAPI.getInstance().maybe(IMinesHandler.class)
                .filter(handler -> handler.areClassesDisabledAt(player.getLocation()))
                .isPresent();
    }
}
