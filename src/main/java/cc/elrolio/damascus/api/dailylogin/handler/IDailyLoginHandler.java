package cc.elrolio.damascus.api.dailylogin.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Tracks consecutive login days per player, and is loaded and unloaded with the plugin.
 */
public interface IDailyLoginHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Process login day tracking for a player when they join.
     *
     * @param player the player who just logged in.
     */
    boolean handleLogin(Player player);

    /**
     * Force the daily-login bonus for the given player.
     *
     * @param player the player to grant the bonus to.
     */
    void forceBonus(Player player);

    /**
     * @return the player's current streak count.
     */
    int getStreak(Player player);

    /**
     * Reset the streak for a player.
     */
    void reset(UUID playerId);
}
