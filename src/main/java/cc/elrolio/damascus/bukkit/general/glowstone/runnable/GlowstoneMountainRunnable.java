/*
 * Counts down to the next glowstone mountain reset once per second, broadcasting warnings at fixed
 * minute marks and resetting the mountain when the count reaches zero. The task schedules itself
 * in its constructor, so creating an instance is enough to start it, and the first run happens
 * with no delay.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.runnable;

import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.scheduler.BukkitRunnable;

public class GlowstoneMountainRunnable extends BukkitRunnable {

    private final DamascusPlugin instance;
    private final IGlowstoneMountainHandler glowstoneMountainHandler;
    /**
     * Seconds left until the next reset. It starts at the configured reset time and is restored to
     * that time after each reset.
     */
    private int remainingSeconds;

    public GlowstoneMountainRunnable(DamascusPlugin instance, IGlowstoneMountainHandler glowstoneMountainHandler) {
        this.instance = instance;
        this.glowstoneMountainHandler = glowstoneMountainHandler;
        this.remainingSeconds = GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_RESET_TIME_SECONDS;

        // runs once per second (20 ticks)
        runTaskTimer(instance, 0L, 20L);
    }

    @Override
    public void run() {
        // While no mountain is set, the run returns before decrementing, so the countdown pauses
        // rather than continuing.
        if (!glowstoneMountainHandler.isMountainSet())
            return;

        switch (remainingSeconds) {
            case 15 * 60:
                sendMessage(15);
                remainingSeconds--;
                break;
            case 10 * 60:
                sendMessage(10);
                remainingSeconds--;
                break;
            case 5 * 60:
                sendMessage(5);
                remainingSeconds--;
                break;
            case 3 * 60:
                sendMessage(3);
                remainingSeconds--;
                break;
            case 2 * 60:
                sendMessage(2);
                remainingSeconds--;
                break;
            case 60:
                sendMessage(1);
                remainingSeconds--;
                break;
            // The zero run resets and restarts the count without decrementing. With a configured
            // time of 1200 seconds, a cycle therefore takes 1201 runs: 1200 decrements, the
            // 15-minute warning on run 301, and finally the reset run.
            case 0:
                glowstoneMountainHandler.resetGlowstoneMountain();
                instance.getServer().broadcastMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_RESET));

                remainingSeconds = GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_RESET_TIME_SECONDS;
                break;
            default:
                remainingSeconds--;
                break;
        }
    }

    private void sendMessage(int seconds) {
        instance.getServer().broadcastMessage(CC.chat(
                GlowstoneMountainConfig
                        .GLOWSTONE_MOUNTAIN_WILL_RESET
                        .replace("%minutes%", String.valueOf(seconds))
        ));
    }

}
