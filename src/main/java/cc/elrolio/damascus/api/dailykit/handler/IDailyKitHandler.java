package cc.elrolio.damascus.api.dailykit.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Daily kit module that is bound to the plugin lifecycle, loaded on startup and unloaded on
 * shutdown.
 */
public interface IDailyKitHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Get today's daily kit, if one is scheduled.
     *
     * @return Optional containing today's kit wrapper, or empty if none is set.
     */
    Optional<KitWrapper> getTodaysKit();

    /**
     * Check whether the given player can claim today's kit.
     *
     * @param playerId UUID of the player to check.
     * @return true if the player can claim today's kit.
     */
    boolean canClaim(UUID playerId);

    /**
     * Get the number of milliseconds remaining until the player can claim
     * the kit again.
     *
     * @param playerId UUID of the player to check.
     * @return remaining milliseconds.
     */
    long getRemainingMillis(UUID playerId);

    /**
     * Attempt to claim today's daily kit for the given player.
     *
     * @param player the player attempting to claim.
     * @return {@link ClaimResult#CLAIMED} on success,
     *         {@link ClaimResult#ALREADY_CLAIMED} if they already claimed today,
     *         {@link ClaimResult#NO_KIT} if no kit is scheduled for today.
     */
    ClaimResult claim(Player player);

    /**
     * Outcome of claim; callers branch on it instead of re-checking canClaim, so the check and the
     * grant stay together.
     */
    enum ClaimResult {
        CLAIMED,
        ALREADY_CLAIMED,
        /**
         * Returned when getTodaysKit would be empty, regardless of the player's claim state.
         */
        NO_KIT
    }
}
