/*
 * Drives the treasure cove once per run: it first advances the handler's respawn countdowns, then
 * checks every online player's location against the cove. Players are remembered between runs, so
 * each player gets the configured enter message once per visit rather than on every run.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TreasureCoveConfig;
import cc.elrolio.damascus.bukkit.general.treasurecove.handler.TreasureCoveHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TreasureCoveRespawnTask extends BukkitRunnable {

    private final Server server;
    private final TreasureCoveHandler treasureCoveHandler;
    /**
     * UUIDs of players found inside the cove on the previous run; it is compared against each new
     * scan to detect entries.
     */
    private final Set<UUID> playersInside = new HashSet<>();

    public TreasureCoveRespawnTask(DamascusPlugin instance, TreasureCoveHandler treasureCoveHandler) {
        Server server = instance.getServer();
        this.server = server;
        this.treasureCoveHandler = treasureCoveHandler;
        // The task schedules itself on construction: the first run comes 40 server ticks later,
        // then one run every 20 ticks.
        runTaskTimer(instance, 40L, 20L);
    }

    @Override
    public void run() {
        treasureCoveHandler.tickRespawns();
        Set<UUID> current = new HashSet<>();
        for (Player player : server.getOnlinePlayers()) {
            if (!treasureCoveHandler.isInCove(player.getLocation())) {
                continue;
            }
            current.add(player.getUniqueId());
            // add returns true only when the player was not inside on the last run, which is what
            // makes the message fire on entry; an empty configured message skips sending.
            if (playersInside.add(player.getUniqueId()) && !TreasureCoveConfig.ENTER_MESSAGE.isEmpty()) {
                player.sendMessage(CC.chat(TreasureCoveConfig.ENTER_MESSAGE));
            }
        }
        // Forgets players who left the cove or went offline, so coming back triggers the message
        // again.
        playersInside.retainAll(current);
    }
}
