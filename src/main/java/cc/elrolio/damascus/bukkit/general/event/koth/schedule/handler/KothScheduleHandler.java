/*
 * Keeps the weekly koth schedule entries parsed from config strings, works out the time until each
 * entry's next start in the server's zone, and owns the runnable that acts on them. load parses
 * the entries and starts the runnable. unload cancels it and empties the list. regenerate reloads
 * the config file first, then reparses and logs invalid strings. The enabled flag is a static
 * config field that is also written back to the file.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.schedule.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.schedule.handler.IKothScheduleHandler;
import cc.elrolio.damascus.api.event.schedule.wrapper.KothScheduleEntry;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KothScheduleConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.schedule.runnable.KothScheduleRunnable;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class KothScheduleHandler implements IKothScheduleHandler {

    private final DamascusPlugin instance;
    private final Logger logger;

    /**
     * Copy-on-write lets readers iterate while the list is cleared and refilled without a
     * ConcurrentModificationException.
     */
    private final List<KothScheduleEntry> entries = new CopyOnWriteArrayList<>();

    private KothScheduleRunnable runnable;

    public static final String LOG_PREFIX = "[KothScheduleHandler]";

    @Override
    public List<KothScheduleEntry> getEntries() {
        // Callers get a snapshot copy, so changing it does not touch the schedule.
        return new ArrayList<>(entries);
    }

    @Override
    public boolean isAutoScheduleEnabled() {
        return KothScheduleConfig.SCHEDULE_ENABLED;
    }

    @Override
    public void setAutoScheduleEnabled(boolean enabled) {
        // The static field changes first, so the new setting takes effect in memory before the
        // file is saved.
        KothScheduleConfig.SCHEDULE_ENABLED = enabled;

        Config config = instance.getConfigRegistrationHandler().getKothScheduleConfig();

        config.set("koth_schedule_enabled", enabled);
        config.save();
    }

    @Override
    public void regenerate() {
        // Config fields are reloaded so that ENTRIES reflects edits to the file. Between clear and
        // refill, readers may see a partial list.
        instance.getConfigRegistrationHandler().getKothScheduleConfig().loadAllFields();
        entries.clear();

        for (String value : KothScheduleConfig.ENTRIES) {
            Optional<KothScheduleEntry> entry = KothScheduleEntry.parse(value);

            if (entry.isPresent()) {
                entries.add(entry.get());
            } else {
                LogUtility.warn(logger, "{} Invalid schedule entry '{}'", LOG_PREFIX, value);
            }
        }
    }

    @Override
    public long getMillisUntilStart(KothScheduleEntry entry) {
        ZonedDateTime now = ZonedDateTime.now(getZone());
        // For example, at Wednesday 20:00 an entry for Monday 18:00 gives daysAhead 1 - 3 = -2.
        // That is this week's Monday, which is already past, so one week is added.
        ZonedDateTime next = now.withHour(entry.getHour()).withMinute(entry.getMinute()).withSecond(0).withNano(0);

        int daysAhead = entry.getDayOfWeek().getValue() - now.getDayOfWeek().getValue();

        next = next.plusDays(daysAhead);

        // An entry for today whose time has already passed also rolls to next week. An entry at
        // exactly the current instant stays at zero.
        if (next.isBefore(now)) {
            next = next.plusWeeks(1);
        }

        return Duration.between(now, next).toMillis();
    }

    @Override
    public ZoneId getZone() {
        // A zone id that is malformed or unknown falls back to the JVM's default zone.
        try {
            return ZoneId.of(MainConfig.SERVER_TIME_ZONE);
        } catch (DateTimeException exception) {
            return ZoneId.systemDefault();
        }
    }

    @Override
    public void load() {
        // Unlike regenerate, this does not reload the config file and drops invalid entries
        // without logging them.
        entries.clear();

        for (String value : KothScheduleConfig.ENTRIES) {
            KothScheduleEntry.parse(value).ifPresent(entries::add);
        }

        LogUtility.info(logger, "{} loaded {} schedule entries.", LOG_PREFIX, entries.size());

        // The runnable is created only after entries are filled, so its first run sees the full
        // schedule.
        this.runnable = new KothScheduleRunnable(instance, this);
    }

    @Override
    public void unload() {
        // The null check lets unload run before load, or twice, without failing.
        if (runnable != null) {
            runnable.cancel();
            runnable = null;
        }

        entries.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Registers this instance as the IKothScheduleHandler for other modules to look up.
        damascusAPI.bind(IKothScheduleHandler.class, this);
    }

    @Override
    public String getId() {
        return "KothScheduleHandler";
    }
}
