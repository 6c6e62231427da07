package cc.elrolio.damascus.bukkit.hcf.lives.listener;

import cc.elrolio.damascus.api.lives.Lives;
import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * A listener class that handles player lives data synchronization.
 * <p>
 * This listener is responsible for loading a player's lives data into the
 * cache when they log in and saving it to the database when they log out.
 */
@AllArgsConstructor
public class LivesListener implements Listener {

    /** The handler for lives operations and caching. */
    private final ILivesHandler livesHandler;

    /** The server's logger for outputting errors and debug messages. */
    private final Logger logger;

    /** A constant prefix for all log messages from this class. */
    public static final String LOG_PREFIX = "[LivesListener]";

    /**
     * Handles the player login event to load their lives data.
     * <p>
     * It first checks the cache. If not found, it falls
     * back to the database. If no data is found in either, it creates a new
     * default lives object for the player.
     *
     * @param event The {@link AsyncPlayerPreLoginEvent} fired by the server.
     */
    @EventHandler
    public void onPlayerLogin(AsyncPlayerPreLoginEvent event) {
        // This event runs off the main server thread, so everything below must work with the
        // concurrent cache and with a database callback that may come later.
        final UUID uniqueId = event.getUniqueId();

        // A missing handler or cache only logs an error and returns. The login still goes ahead,
        // and that player has no cached lives.
        if (this.livesHandler == null) {
            LogUtility.error(this.logger, "{} ILivesHandler is null", LOG_PREFIX);
            return;
        }

        final ILivesCacheHandler livesCacheHandler = this.livesHandler.getLivesCacheHandler();
        if (livesCacheHandler == null) {
            LogUtility.error(this.logger, "{} ILivesCacheHandler is null", LOG_PREFIX);
            return;
        }

        // If the data is already in the cache, no further action is needed.
        if (livesCacheHandler.getFromCache(uniqueId).isPresent()) {
            // A player who reconnects before their quit handler has removed the entry keeps the
            // data already in memory and skips the database.
            return;
        }

        // Attempt to fetch from the database.
        this.livesHandler.getFromDatabase(uniqueId, optional -> {
            if (optional.isPresent()) {
                // Data found in DB, add it to the cache.
                livesCacheHandler.addToCache(optional.get());
            } else {
                // No data in DB, create a new default record and add to cache.
                final Lives lives = Lives
                        .newBuilder()
                        .setUniqueId(uniqueId.toString())
                        .build();

                // Marking the new default record as changed lets it be found as needing a save
                // later. Otherwise a new player might never get a stored row.
                final LivesWrapper livesWrapper = new LivesWrapper(lives)
                        .setChanged(true); // Mark as changed.

                livesCacheHandler.addToCache(livesWrapper);
            }
        });
    }

    /**
     * Handles the player disconnect (quit) event to perform cleanup.
     * <p>
     * When a player leaves, their lives data is saved to the database and
     * then removed from the local cache.
     *
     * @param event The {@link PlayerQuitEvent} fired by the server.
     */
    @EventHandler
    public void onPlayerDisconnect(PlayerQuitEvent event) {
        // If nothing is cached, for example because loading failed or had not finished, nothing is
        // saved on quit.
        final Player player = event.getPlayer();
        final UUID uuid = player.getUniqueId();

        if (this.livesHandler == null) {
            LogUtility.error(this.logger, "{} ILivesHandler is null", LOG_PREFIX);
            return;
        }

        final ILivesCacheHandler livesCacheHandler = this.livesHandler.getLivesCacheHandler();
        if (livesCacheHandler == null) {
            LogUtility.error(this.logger, "{} ILivesCacheHandler is null", LOG_PREFIX);
            return;
        }

        // Check if the player's data exists in the cache.
        livesCacheHandler
                .getFromCache(uuid)
                .ifPresent(lives -> {
                    // Save the data to the database.
                    this.livesHandler.saveToDatabase(lives);

                    // Remove the entry from the cache.
                    livesCacheHandler.removeFromCache(uuid);
                });
    }
}
