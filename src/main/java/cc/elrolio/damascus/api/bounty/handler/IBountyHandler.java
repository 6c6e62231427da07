/*
 * Contract for a bounty module that can be loaded and unloaded. It picks a random bounty, looks
 * bounties up by index, tracks the current target UUID and the time of the last bounty, and
 * handles a player's claim.
 */
package cc.elrolio.damascus.api.bounty.handler;

import cc.elrolio.damascus.api.bounty.wrapper.Bounty;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface IBountyHandler extends IBoundModule, ILoadable, IUnloadable {
    void chooseRandomBounty();

    boolean isActive();

    Bounty getBounty(int index);

    void handleBountyClaim(Player player);

    Location getCurrentBountyLocation();

    // getter and setters
    void setCurrentBounty(UUID currentBounty);

    /**
     * Boxed Long, so both the getter and the setter allow null.
     */
    Long getLastBountyAt();

    void setLastBountyAt(Long lastBountyAt);

    boolean isCurrentBounty(UUID uniqueId);

    UUID getCurrentBounty();
}
