/*
 * Credits play-time challenge progress to every online player every ten seconds, on a repeating
 * Bukkit timer started from the constructor.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.runnable;

import cc.elrolio.damascus.api.battlepass.type.ChallengeType;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.battlepass.handler.BattlePassHandler;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Credits {@link ChallengeType#PLAY_TIME} challenges to every online player on a regular
 * cadence.
 */
public class BattlePassPlayTimeTask extends BukkitRunnable {

    /**
     * The same value sets the timer period and the progress amount, so the credited amount matches
     * real elapsed seconds. For example, a player online for one minute gets six runs of 10, a
     * total of 60.
     */
    private static final int INTERVAL_SECONDS = 10;

    private final Server server;
    private final BattlePassHandler battlePassHandler;

    public BattlePassPlayTimeTask(final DamascusPlugin instance, final BattlePassHandler battlePassHandler) {
        this.server = instance.getServer();
        this.battlePassHandler = battlePassHandler;

        // 20 ticks per second times 10 seconds gives 200 ticks for both the first delay and the
        // repeat period.
        this.runTaskTimer(instance, 20L * INTERVAL_SECONDS, 20L * INTERVAL_SECONDS);
    }

    @Override
    public void run() {
        // Only players online at the moment of a run are credited. A player who leaves
        // mid-interval gets nothing for the partial span.
        for (final Player player : this.server.getOnlinePlayers()) {
            this.battlePassHandler.progress(
                    player,
                    ChallengeType.PLAY_TIME,
                    "",
                    INTERVAL_SECONDS
            );
        }
    }
}
