/*
 * Polls the KOTH schedule on a repeating Bukkit timer and, for entries set for the current weekday
 * in the handler's zone, broadcasts a "starting soon" notice a configured number of minutes early
 * and starts the KOTH at its exact minute. Timing is matched at minute resolution by comparing
 * minutes since midnight. The triggered set holds date-prefixed keys so each notice and start
 * happens at most once per entry per day, even though the timer runs several times within the same
 * minute.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.schedule.runnable;

import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.schedule.handler.IKothScheduleHandler;
import cc.elrolio.damascus.api.event.schedule.wrapper.KothScheduleEntry;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KothScheduleConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.util.KothStartUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.time.ZonedDateTime;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.bukkit.scheduler.BukkitRunnable;

public class KothScheduleRunnable extends BukkitRunnable {

    private final DamascusPlugin instance;
    private final IKothScheduleHandler kothScheduleHandler;

    /**
     * Keys look like "<ISO date>|start|<entry>" or "<ISO date>|soon|<entry>"; Set.add returning
     * false marks an action already done today.
     */
    private final Set<String> triggered = new HashSet<>();

    /**
     * Constructing the runnable schedules it right away, so each new instance adds another running
     * timer; the 200-tick delay and period mean about six runs per matching minute.
     */
    public KothScheduleRunnable(DamascusPlugin instance, IKothScheduleHandler kothScheduleHandler) {
        this.instance = instance;
        this.kothScheduleHandler = kothScheduleHandler;

        // check every 10 seconds
        this.runTaskTimer(instance, 10 * 20L, 10 * 20L);
    }

    @Override
    public void run() {
        // When auto scheduling is off, nothing fires and no keys are added or pruned.
        if (!this.kothScheduleHandler.isAutoScheduleEnabled()) {
            return;
        }

        Optional<IKothEventHandler> maybe = this.instance.getDamascusAPI()
                .maybe(IKothEventHandler.class);

        // With no KOTH event module available the run is skipped entirely, including
        // announcements.
        if (!maybe.isPresent()) {
            return;
        }

        // The date, weekday and minute all come from the handler's zone, so entries are
        // interpreted in that zone, not the server's default.
        ZonedDateTime now = ZonedDateTime.now(this.kothScheduleHandler.getZone());
        // LocalDate.toString gives ISO yyyy-MM-dd, which is the prefix of every key added on this
        // day and is used by the prune below.
        String today = now.toLocalDate().toString();

        // drop keys left over from previous days
        this.triggered.removeIf(key -> !key.startsWith(today));

        for (KothScheduleEntry entry : this.kothScheduleHandler.getEntries()) {
            // checks whether the schedule is for today
            if (entry.getDayOfWeek() != now.getDayOfWeek()) {
                continue;
            }

            // Minutes since midnight: 18:30 gives 18 * 60 + 30 = 1110.
            int entryMinute = entry.getHour() * 60 + entry.getMinute();
            int nowMinute = now.getHour() * 60 + now.getMinute();

            String startKey = today + "|start|" + entry.toConfigString();
            String soonKey = today + "|soon|" + entry.toConfigString();

            int startingSoonMinutes = KothScheduleConfig.STARTING_SOON_MINUTES;
            // With a lead of 15 and an entry at 1110, this matches when nowMinute is 1095 (18:15).
            // An entry earlier than the lead time gives a negative target that never matches, so
            // no notice is sent for it. A lead of 0 or less disables notices.
            if (startingSoonMinutes > 0 && nowMinute == entryMinute - startingSoonMinutes) {
                // announce that the koth is about to start, once per day
                if (this.triggered.add(soonKey)) {
                    this.instance.getServer().broadcastMessage(
                            CC.chat(KothScheduleConfig.ANNOUNCE_MESSAGE
                                    .replace("%koth%", entry.getKothId())
                                    .replace("%minutes%", Integer.toString(startingSoonMinutes))
                            )
                    );
                }
            }

            // The minute check comes first so the start key is only recorded in the start minute;
            // the key is recorded even if the start call returns false, so a failed start is not
            // retried that day.
            if (nowMinute == entryMinute && this.triggered.add(startKey)) {
                // activate the koth
                KothStartUtil.start(maybe.get(), this.instance.getServer(), entry.getKothId());
            }
        }
    }
}
