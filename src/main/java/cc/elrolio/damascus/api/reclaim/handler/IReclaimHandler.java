package cc.elrolio.damascus.api.reclaim.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * IReclaimHandler represents a contract for a type that handles the retrieval
 * of ReclaimWrapper instances, additionally it provides an abstraction for
 * the caching of the ReclaimWrapper instances.
 * @see IReclaimCacheHandler
 */
public interface IReclaimHandler extends IBoundModule, ILoadable, IUnloadable {

  /**
   * Saves a ReclaimWrapper to the database.
   * @param reclaim The ReclaimWrapper to be saved
   */
  void saveToDatabase(ReclaimWrapper reclaim);

  /**
   * Saves a collection of ReclaimWrapper instances to the database.
   * @param reclaimSet Contains the set of ReclaimWrapper's to be saved.
   */
  void saveAllToDatabase(Collection<ReclaimWrapper> reclaimSet);

  /**
   * Removes an instance of ReclaimWrapper from the database.
   * @param reclaimId The ID of the Reclaim to be removed.
   */
  void removeFromDatabase(String reclaimId);

  /**
   * Removes Reclaims from the database.
   * @param reclaimIdSet The IDs of the Reclaims being removed from the database.
   */
  void removeAllFromDatabase(Collection<String> reclaimIdSet);

  /**
   * Retrieves a ReclaimWrapper from the database.
   * @param reclaimId The reclaimId in the database that is being retrieved.
   * @param callback A callback that receives the retrieved ReclaimWrapper, if present.
   */
  void getFromDatabase(String reclaimId, Consumer<Optional<ReclaimWrapper>> callback);

  /**
   * Obtains a collection of all ReclaimWrapper's from the database.
   * @param callback A callback that receives the retrieved ReclaimWrappers.
   */
  void getAllFromDatabase(Consumer<Collection<ReclaimWrapper>> callback);

  /**
   * Obtains an IReclaimCacheHandler instance that controls the cached ReclaimWrapper instances.
   * @return Returns a type that extends IReclaimCacheHandler.
   * @see IReclaimCacheHandler
   */
  IReclaimCacheHandler getReclaimCacheHandler();

}
