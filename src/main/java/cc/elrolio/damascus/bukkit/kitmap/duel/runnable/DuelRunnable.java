package cc.elrolio.damascus.bukkit.kitmap.duel.runnable;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * A repeating task that drives invite expiry and duel countdowns.
 */
public class DuelRunnable extends BukkitRunnable {

    /**
     * The duel handler used to manage duel states.
     */
    private final DuelHandler duelHandler;

    public DuelRunnable(final DamascusPlugin instance, final DuelHandler duelHandler) {
        this.duelHandler = duelHandler;
        // The task is scheduled in the constructor. It first runs 20 ticks after construction and
        // then every 20 ticks, which is one second at the normal tick rate.
        runTaskTimer(instance, 20L, 20L);
    }

    /**
     * Expires pending invites and ticks the countdown of every running duel.
     */
    @Override
    public void run() {
        // Invites expire before the countdowns of running duels are ticked on each run.
        this.duelHandler.expireInvites();
        this.duelHandler.getRunningDuels().forEach(this.duelHandler::tickCountdown);
    }

}
