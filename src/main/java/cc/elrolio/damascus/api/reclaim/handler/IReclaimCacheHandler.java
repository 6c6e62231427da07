package cc.elrolio.damascus.api.reclaim.handler;

import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * IReclaimCacheHandler represents the contract for caching ReclaimWrapper instances.
 * It allows for flexible storage and retrieval of reclaim data.
 * @see IReclaimHandler
 */
public interface IReclaimCacheHandler {

  /**
   * Adding a wrapper whose reclaim ID is already cached is not covered by this contract; callers
   * should not assume either copy survives.
   */
  void addToCache(ReclaimWrapper reclaim);

  void removeFromCache(String reclaimId);

  Optional<ReclaimWrapper> getFromCache(String reclaimId);

  Optional<ReclaimWrapper> getReclaimByRankName(String rankName);

  Collection<ReclaimWrapper> getAllFromCache();

  void markAsReclaimed(Player user, ReclaimWrapper reclaim);

  void unmarkAsReclaimed(UUID userId, ReclaimWrapper reclaim);

  /**
   * Takes only a user ID, with no reclaim, so it answers whether the user has reclaimed anything
   * at all.
   */
  boolean isReclaimed(UUID userId);

}
