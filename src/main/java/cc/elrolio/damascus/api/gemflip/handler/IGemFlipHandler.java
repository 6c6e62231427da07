/*
 * Declares gem flip wagers, looked up by a player's UUID. Create opens a wager for an amount,
 * accept lets a flipper take another player's wager, and cancel withdraws the caller's own wager.
 * A per-player cooldown, reported in both result enums, can block creating and accepting.
 */
package cc.elrolio.damascus.api.gemflip.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.gemflip.wrapper.GemFlipWager;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Handles wagers and acceptance for gem flips.
 */
public interface IGemFlipHandler extends IBoundModule, ILoadable, IUnloadable {

    Collection<GemFlipWager> getWagers();

    Optional<GemFlipWager> findWager(UUID user);

    CreateResult create(Player player, long amount);

    boolean cancel(Player player);

    AcceptResult accept(Player flipper, UUID userId);

    long getRemainingCooldown(UUID uniqueId);

    // results
    enum CreateResult {
        CREATED,
        OUT_OF_RANGE,
        INSUFFICIENT_GEMS,
        ALREADY_HAS_WAGER,
        ON_COOLDOWN,
        NO_GEMS
    }

    /**
     * Shares the gem and cooldown checks with CreateResult and adds OWN_WAGER for a player
     * accepting their own wager.
     */
    enum AcceptResult {
        FLIPPED,
        NO_WAGER,
        OWN_WAGER,
        INSUFFICIENT_GEMS,
        ON_COOLDOWN,
        NO_GEMS
    }

}
