/*
 * Periodically respawns loot chests at outposts and broadcasts a server-wide message for each
 * outpost it refilled. Building the object schedules it at once as a repeating main-thread task.
 * Each run walks all outposts the handler holds.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.runnable;

import cc.elrolio.damascus.api.outpost.wrapper.OutpostWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.OutpostConfig;
import cc.elrolio.damascus.bukkit.hcf.outpost.handler.OutpostHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.scheduler.BukkitRunnable;

public class OutpostLootRunnable extends BukkitRunnable {
    private final DamascusPlugin instance;
    private final OutpostHandler outpostHandler;

    public OutpostLootRunnable(DamascusPlugin instance, OutpostHandler outpostHandler) {
        this.instance = instance;
        this.outpostHandler = outpostHandler;
        // Configured seconds are clamped to at least 60, then converted at 20 ticks per second. A
        // setting of 30 gives 60 s, or 1200 ticks; 300 gives 6000 ticks. The first run also waits
        // one full interval.
        long interval = Math.max(60L, OutpostConfig.LOOT_RESPAWN_INTERVAL_SECONDS) * 20L;
        this.runTaskTimer(instance, interval, interval);
    }

    @Override
    public void run() {
        for (OutpostWrapper outpost : this.outpostHandler.getOutposts()) {
            // Outposts without chest locations get no respawn and no broadcast.
            if (outpost.getChestLocations().isEmpty()) {
                continue;
            }

            this.outpostHandler.respawnChests(outpost);

            // Each configured message line is broadcast separately, with %outpost% replaced by the
            // outpost type's display name.
            for (String line : OutpostConfig.LOOT_RESPAWN_MESSAGE) {
                this.instance.getServer().broadcastMessage(CC.chat(line.replace("%outpost%", OutpostConfig.getName(outpost.getType()))));
            }
        }
    }
}
