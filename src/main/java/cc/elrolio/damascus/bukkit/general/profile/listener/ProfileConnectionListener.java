/*
 * Loads a player's profile into the cache when they log in and schedules its unloading when they
 * quit. At pre-login, a profile already in the cache has any pending unload cancelled. Otherwise
 * the profile is fetched from the database, and a fresh profile is created and saved when none is
 * stored. On quit, an unload deadline ten minutes ahead is set through markForRemoval.
 * ProfileConnectionRunnable carries out the removal and save, so a player who rejoins within that
 * window keeps the cached profile.
 */
package cc.elrolio.damascus.bukkit.general.profile.listener;

import cc.elrolio.damascus.api.profile.Profile;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@Getter
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class ProfileConnectionListener implements Listener {

    IProfileHandler profileHandler;
    Logger logger;

    /**
     * Ten minutes, or 600,000 ms, added to the quit time to form the removal deadline.
     */
    private static final long PROFILE_UNLOAD_TIME = TimeUnit.MINUTES.toMillis(10L);
    public static final String LOG_PREFIX = "[ProfileConnectionListener] ";

    /**
     * AsyncPlayerPreLoginEvent fires off the main server thread, so the cache and database calls
     * here run outside it.
     */
    @EventHandler
    public void onAsyncPlayerPreLogin(AsyncPlayerPreLoginEvent event) {
        final UUID uuid = event.getUniqueId();

        if (this.cannotExecute()) {
            return;
        }

        final IProfileCacheHandler profileCacheHandler = this.profileHandler.getProfileCacheHandler();

        final Optional<ProfileWrapper> optional = profileCacheHandler.getFromCache(uuid);
        // A profile still in the cache is reused. Clearing its removal mark keeps the periodic
        // unloader from dropping it while the player is online.
        if (optional.isPresent()) {
            profileCacheHandler.unmarkForRemoval(uuid);
            return;
        }

        // The result arrives through a callback. An empty Optional means no stored profile, so a
        // new one keyed only by the UUID string is cached and then saved.
        this.profileHandler.getFromDatabase(
                uuid,
                databaseOptional -> {
                    if (databaseOptional.isPresent()) {
                        profileCacheHandler.addToCache(databaseOptional.get());
                        return;
                    }

                    final Profile profile = Profile.newBuilder()
                            .setUniqueId(uuid.toString())
                            .build();
                    final ProfileWrapper profileWrapper = new ProfileWrapper(profile);

                    profileCacheHandler.addToCache(profileWrapper);
                    this.profileHandler.saveToDatabase(profileWrapper);

                }
        );
    }

    /**
     * Logs and returns true when either the profile handler or its cache handler is null. Callers
     * then fetch the cache handler again, relying on this check having passed.
     */
    private boolean cannotExecute() {
        if (this.profileHandler == null) {
            this.logger.severe("[ProfileConnectionListener] The ProfileHandler is currently null");
            return true;
        }

        final IProfileCacheHandler profileCacheHandler = this.profileHandler.getProfileCacheHandler();
        if (profileCacheHandler == null) {
            this.logger.severe("[ProfileConnectionListener] The ProfileCacheHandler is currently null");
            return true;
        }

        return false;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        if (this.cannotExecute()) {
            return;
        }

        final IProfileCacheHandler profileCacheHandler = this.profileHandler.getProfileCacheHandler();
        final Player player = event.getPlayer();
        final UUID uuid = player.getUniqueId();

        profileCacheHandler.getFromCache(uuid).ifPresent(
                profileWrapper -> {
                    final long removeAt = System.currentTimeMillis() + PROFILE_UNLOAD_TIME;
                    profileCacheHandler.markForRemoval(uuid, removeAt);
                }
        );
    }
}
