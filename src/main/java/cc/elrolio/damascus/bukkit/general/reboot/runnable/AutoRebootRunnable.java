/*
 * Runs once per scheduled period to count down to a fixed deadline. It broadcasts a message only
 * at the listed remaining-second marks, then stops itself, clears the handler and shuts the server
 * down once the deadline has passed.
 */
package cc.elrolio.damascus.bukkit.general.reboot.runnable;

import cc.elrolio.damascus.api.reboot.IAutoRebootHandler;
import cc.elrolio.damascus.bukkit.config.AutoRebootConfig;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Server;
import org.bukkit.scheduler.BukkitRunnable;

@Getter
@RequiredArgsConstructor
public class AutoRebootRunnable extends BukkitRunnable {

    private final IAutoRebootHandler autoRebootHandler;
    private final Server server;
    private final long rebootAt;
    /**
     * Remaining whole seconds at which a broadcast is sent. Any other second passes silently.
     */
    private static final Set<Long> ANNOUNCEMENT_SECONDS = new HashSet<>(Arrays.asList(
            7200L, // 120 minutes
            6600L, // 110 minutes
            6000L, // 100 minutes
            5400L, // 90 minutes
            4800L, // 80 minutes
            4200L, // 70 minutes
            3600L, // 60 minutes
            3000L, // 50 minutes
            2400L, // 40 minutes
            1800L, // 30 minutes
            1200L, // 20 minutes
            600L,  // 10 minutes
            300L,  // 5 minutes
            60L,   // 1 minute
            30L,   // 30 seconds
            15L,   // 15 seconds
            10L,   // 10 seconds
            5L,    // 5 seconds
            4L,    // 4 seconds
            3L,    // 3 seconds
            2L,    // 2 seconds
            1L,    // 1 second
            0L     // final message
    ));

    /**
     * Remembers the last second announced, so two runs that land in the same whole second
     * broadcast only once. It starts at Long.MIN_VALUE so the first matching second always counts
     * as new.
     */
    @Setter
    private long lastAnnouncedSecond = Long.MIN_VALUE;

    @Override
    public void run() {
        final long now = System.currentTimeMillis();
        // Clamping at zero means a late run still reads as second 0 rather than a negative count.
        final long remainingMillis = Math.max(0L, rebootAt - now);
        // Conversion truncates. For example, 60,400 ms gives 60 and is announced, while 59,999 ms
        // gives 59 and is skipped.
        final long remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

        if (remainingSeconds != lastAnnouncedSecond && ANNOUNCEMENT_SECONDS.contains(remainingSeconds)) {
            lastAnnouncedSecond = remainingSeconds;
            broadcastRemainingTime(remainingSeconds, remainingMillis);
        }

        // Once the target time has passed, the task stops itself (the complete message went out
        // above as second 0), the handler is cleared so no reboot reads as active, and the server
        // shuts down.
        if (remainingMillis <= 0L) {
            // Between 1 and 999 ms left, the second already reads 0 and the complete message goes
            // out, but shutdown waits for the run where no time remains. The recorded second stops
            // the message from repeating.
            cancel();
            // Clearing the handler makes isServerRebooting false before the server goes down.
            autoRebootHandler.cancelReboot();
            server.shutdown();
        }
    }

    /**
     * Second 0 sends the complete text. Every other mark formats the exact remaining milliseconds
     * in words into each line of the countdown text.
     */
    private void broadcastRemainingTime(long remainingSeconds, final long remainingMillis) {
        if (remainingSeconds == 0L) {
            CC.chat(AutoRebootConfig.AUTO_REBOOT_COMPLETE).forEach(server::broadcastMessage);
        }
        else {
            CC.chat(AutoRebootConfig.AUTO_REBOOT_IN.stream()
                    .map(string -> string.replace("%duration%", DurationFormatUtils.formatDurationWords(remainingMillis, true, true)))
                    .collect(Collectors.toList())
            ).forEach(server::broadcastMessage);
        }
    }
}
