/*
 * Keeps read-only cached lists of every profile, economy and lives record loaded from the
 * database, refreshed by a repeating Bukkit task and served through the getters.
 * updateStatisticsCache asks each handler for all its records through a callback, and each
 * callback swaps in a new de-duplicated list built by uniqueSnapshot. The lives source is
 * optional: if looking it up fails with IllegalStateException, the lives list is emptied. load
 * starts the timer and runs a first refresh, and unload cancels the timer.
 */
package cc.elrolio.damascus.bukkit.display.statistics.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.economy.wrapper.EconomyWrapper;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.api.statistics.IStatisticsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.display.statistics.runnable.StatisticsRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor @Getter
public class StatisticsHandler implements IStatisticsHandler {

    private final DamascusPlugin instance;
    private final IProfileHandler profileHandler;
    private final IEconomyHandler economyHandler;

    /**
     * Set by load and cleared by unload, so it is null whenever no timer is running.
     */
    private BukkitRunnable statisticsRunnable;

    /**
     * Volatile so a list swapped in by a callback is seen by readers on other threads. These
     * fields are only ever assigned an empty list or a uniqueSnapshot result, so the getters never
     * return null.
     */
    private volatile Collection<ProfileWrapper> trackedProfiles = Collections.emptyList();
    private volatile Collection<EconomyWrapper> trackedEconomies = Collections.emptyList();
    private volatile Collection<LivesWrapper> trackedLives = Collections.emptyList();

    @Override
    public void updateStatisticsCache() {
        // Each callback replaces the whole collection rather than editing it, so a caller still
        // holding the old list keeps a consistent view.
        profileHandler.getAllFromDatabase(list -> this.trackedProfiles = uniqueSnapshot(list, ProfileWrapper::getUniqueId, "profiles"));
        economyHandler.getAllFromDatabase(list -> this.trackedEconomies = uniqueSnapshot(list, EconomyWrapper::getUniqueId, "economies"));
        // Profiles and economies have already been requested by this point, so a failing lives
        // lookup only affects the lives list.
        try {
            ILivesHandler livesHandler = instance.getDamascusAPI().get(ILivesHandler.class);
            livesHandler.getAllFromDatabase(list -> this.trackedLives = uniqueSnapshot(list, LivesWrapper::getUniqueId, "lives"));
        } catch (IllegalStateException ignored) {
            this.trackedLives = Collections.emptyList();
        }
    }

    /**
     * Builds the list in source order, skipping null entries and entries whose id is null, and
     * keeps the first entry for each UUID. For example, [A(u1), B(u2), C(u1)] gives [A, B] and
     * logs one warning for u1. A null or empty source returns an empty list.
     */
    private <T> Collection<T> uniqueSnapshot(Collection<T> source, Function<T, UUID> uniqueIdFunction, String type) {
        if (source == null || source.isEmpty()) return Collections.emptyList();
        Map<UUID, T> uniqueValues = new LinkedHashMap<>();
        for (T value : source) {
            if (value == null) continue;
            UUID uniqueId = uniqueIdFunction.apply(value);
            if (uniqueId == null) continue;
            // putIfAbsent keeps the earlier value and returns it when the UUID is already present,
            // which is how a duplicate is detected.
            T previous = uniqueValues.putIfAbsent(uniqueId, value);
            if (previous != null) {
                instance.getLogger().warning("Duplicate statistics " + type + " entry found for UUID " + uniqueId);
            }
        }
        // Copied into a new unmodifiable list, so callers can't change the cache through a getter.
        return Collections.unmodifiableList(new ArrayList<>(uniqueValues.values()));
    }

    @Override
    public Collection<ProfileWrapper> getAllTrackedProfiles() {
        return trackedProfiles;
    }

    @Override
    public Collection<EconomyWrapper> getAllTrackedEconomies() {
        return trackedEconomies;
    }

    @Override
    public Collection<LivesWrapper> getAllTrackedLives() {
        return trackedLives;
    }

    @Override
    public void load() {
        final long frequency = 6000L; // every 5 minutes (72k required for 1 hour, 6k required for 5 minutes, 1.2k required for 1 minute)

        this.statisticsRunnable = new StatisticsRunnable(this);
        // The first timer run comes after a 20-tick delay and repeats every frequency ticks.
        this.statisticsRunnable.runTaskTimer(instance, 20L, frequency);

        // invoke immediately
        this.updateStatisticsCache();
    }

    @Override
    public void unload() {
        // The null check lets unload run before load or a second time without failing.
        if (statisticsRunnable != null) {
            statisticsRunnable.cancel();
            statisticsRunnable = null;
        }
        trackedProfiles = Collections.emptyList();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IStatisticsHandler.class, this);
    }

    @Override
    public String getId() {
        return "StatisticsHandler";
    }

    @Override
    public Collection<String> getDependencies() {
        // The lives handler is not listed, which matches updateStatisticsCache treating it as
        // optional.
        return Arrays.asList("ProfileHandler", "EconomyHandler");
    }
}
