/*
 * Triggers kill tag unlock checks from Bukkit events: after a player kills another player outside
 * the death-ban arena, and shortly after a player joins. It also drops the player's cached kill
 * tag state when they quit. Checks run as delayed scheduler tasks, not inside the event itself.
 */
package cc.elrolio.damascus.bukkit.general.killtag.listener;

import cc.elrolio.damascus.api.killtag.handler.IKillTagHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class KillTagListener implements Listener {

    private final DamascusPlugin instance;
    private final IKillTagHandler killTagHandler;

    // Rechecks the killer's unlocks a couple of ticks after the kill.
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {
        // Deaths in the arena never trigger a check.
        if (DeathBanArenaUtility.isArena(event.getEntity())) {
            return;
        }

        Player killer = event.getEntity().getKiller();
        // Skips deaths with no player killer and deaths where the player killed themselves.
        if (killer == null || killer.equals(event.getEntity())) {
            return;
        }

        // Runs 2 ticks later, and only if the killer is still online after that delay.
        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            if (killer.isOnline()) {
                killTagHandler.checkUnlocks(killer);
            }
        }, 2L);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Runs 40 ticks after the join, with no online check.
        instance.getServer().getScheduler().runTaskLater(instance,
                () -> killTagHandler.checkUnlocks(event.getPlayer()), 40L);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Clears the selected and announced entries for the leaving player.
        killTagHandler.unloadPlayer(event.getPlayer().getUniqueId());
    }

}
