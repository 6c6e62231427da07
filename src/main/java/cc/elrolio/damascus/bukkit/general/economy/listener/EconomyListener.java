/*
 * On each player join, ensures the economy cache holds a balance for that player. If the cache has
 * no entry for the player's UUID, it builds an Economy record at the configured starting balance,
 * wraps it and caches it. Players who already have a cached balance are left untouched.
 */
package cc.elrolio.damascus.bukkit.general.economy.listener;

import cc.elrolio.damascus.api.economy.Economy;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.economy.wrapper.EconomyWrapper;
import cc.elrolio.damascus.bukkit.config.EconomyConfig;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

@RequiredArgsConstructor
public class EconomyListener implements Listener {

    /**
     * Supplies the cache handler on every join; it is looked up per event rather than stored, so a
     * handler that is null now is checked again on each later join.
     */
    private final IEconomyHandler economyHandler;
    private final Logger logger;

    public final static String LOG_PREFIX = "[EconomyListener]";

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {

        IEconomyCacheHandler economyCacheHandler = this.economyHandler.getEconomyCacheHandler();
        // Without a cache there is nowhere to put the starting balance, so the join is only logged
        // and skipped.
        if (economyCacheHandler == null) {
            LogUtility.error(this.logger, "{} IEconomyCacheHandler is null.", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();

        // If the player's balance exists in the cache, don't override it.
        if (economyCacheHandler.hasCachedBalance(uuid)) {
            return;
        }

        // The UUID is stored in string form, and only the starting balance from config is set
        // here.
        Economy economy = Economy.newBuilder()
                .setUniqueId(uuid.toString())
                .setBalance(EconomyConfig.STARTING_BALANCE)
                .build();

        EconomyWrapper economyWrapper = new EconomyWrapper(economy);
        // Only the cache receives the new wrapper; nothing is written to the database from this
        // listener.
        economyCacheHandler.cacheEconomyWrapper(economyWrapper);

    }

}
