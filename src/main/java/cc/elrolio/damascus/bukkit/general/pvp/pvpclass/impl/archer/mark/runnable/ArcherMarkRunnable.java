/*
 * Scheduled by ArcherMarkHandler.load, each run drops every mark whose expiry time is now or
 * earlier, so marks vanish about 20 seconds after their last hit, give or take 5 ticks.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.runnable;

import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.handler.ArcherMarkHandler;

import lombok.AllArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@AllArgsConstructor
public class ArcherMarkRunnable extends BukkitRunnable {

    private final ArcherMarkHandler archerMarkHandler;

    @Override
    public void run() {
        archerMarkHandler.getArcherMarks().removeIf(
                archerMark -> archerMark.getExpireMillis() <= System.currentTimeMillis()
        );
    }

}
