/*
 * Periodically unloads profiles whose removal deadline has passed and saves them to the database
 * in one batch. Each run reads the cache handler's map of UUID to removal time and collects the
 * entries that are due. Every due entry is then dropped from that map. Profiles of players who are
 * online again stay cached, while the rest are taken out of the cache and gathered for
 * saveAllToDatabase. The deadlines come from markForRemoval in ProfileConnectionListener when a
 * player quits.
 */
package cc.elrolio.damascus.bukkit.general.profile.runnable;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class ProfileConnectionRunnable extends BukkitRunnable {

    DamascusAPI damascusAPI;
    Server server;
    Logger logger;

    public static final String LOG_PREFIX = "[ProfileConnectionRunnable] ";

    /**
     * Constructing the runnable starts it, because it schedules itself on the main thread; a
     * second instance would run a second timer.
     */
    public ProfileConnectionRunnable(DamascusPlugin instance) {
        this.server = instance.getServer();
        this.logger = instance.getLogger();
        this.damascusAPI = instance.getDamascusAPI();

        // 1200 ticks is 60 seconds at Bukkit's nominal 20 ticks per second, and it is used for
        // both the first delay and the repeat period.
        final long frequency = 1200L;
        this.runTaskTimer(instance, frequency, frequency);
    }

    @Override
    public void run() {
        // Resolved on every run rather than stored, so a handler that is unavailable now is looked
        // up again on the next run.
        final IProfileHandler profileHandler = this.damascusAPI.get(IProfileHandler.class);

        if (profileHandler == null) {
            LogUtility.error(this.logger, "{} IProfileHandler is null", LOG_PREFIX);
            return;
        }

        final IProfileCacheHandler profileCacheHandler = profileHandler.getProfileCacheHandler();
        if (profileCacheHandler == null) {
            this.logger.severe("[ProfileConnectionRunnable] IProfileCacheHandler is null");
            return;
        }

        final Map<UUID, Long> profileCheckMap = profileCacheHandler.getProfilesToUnloadMap();
        // Due entries are gathered into a separate set before any removal, so the map is not
        // changed while it is being iterated.
        final Set<UUID> toRemove = this.getPlayersToRemove(profileCheckMap);
        final List<ProfileWrapper> toSave = this.getPlayersToSave(toRemove, profileCheckMap, profileCacheHandler);

        // No database call is made when nothing was unloaded.
        if (toSave.isEmpty()) {
            return;
        }

        profileHandler.saveAllToDatabase(toSave);
    }

    private List<ProfileWrapper> getPlayersToSave(
            Set<UUID> toRemove,
            Map<UUID, Long> profileCheckMap,
            IProfileCacheHandler profileCacheHandler
    ) {
        final List<ProfileWrapper> toSave = new ArrayList<>();
        // Each due UUID leaves the map either way, so it is reconsidered only if markForRemoval is
        // called for it again. An online player's deadline is simply discarded and the profile
        // stays cached.
        for (UUID uuid : toRemove) {
            final Player player = this.server.getPlayer(uuid);
            if (player != null && player.isOnline()) {
                profileCheckMap.remove(uuid);
                continue;
            }

            profileCheckMap.remove(uuid);
            // A due UUID with no cached profile is dropped without anything being saved.
            profileCacheHandler.getFromCache(uuid).ifPresent(profile -> {
                toSave.add(profile);
                profileCacheHandler.removeFromCache(uuid);
            });
        }

        return toSave;
    }

    private Set<UUID> getPlayersToRemove(Map<UUID, Long> profileCheckMap) {
        final Set<UUID> toRemove = new HashSet<>();
        final long timestamp = System.currentTimeMillis();
        for (Map.Entry<UUID, Long> entry : profileCheckMap.entrySet()) {
            // A deadline equal to the current time counts as due. For example, a quit at time T
            // gives a deadline of T + 600000. A run at T + 599999 skips it, and the first run at
            // or after T + 600000 collects it.
            if (entry.getValue() > timestamp) {
                continue;
            }

            toRemove.add(entry.getKey());
        }

        return toRemove;
    }
}
