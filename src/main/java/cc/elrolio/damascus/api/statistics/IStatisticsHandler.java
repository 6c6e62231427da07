package cc.elrolio.damascus.api.statistics;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.economy.wrapper.EconomyWrapper;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;

import java.util.Collection;

/**
 * A generic storage interface for containing and getting different forms of {@code Statistics}
 *
 */
public interface IStatisticsHandler extends IBoundModule, ILoadable, IUnloadable {
  /**
   * Should query the database or whatever the storage method is and fill the caches
   */
  void updateStatisticsCache();

  /**
   * Should return a collection of all the currently tracked {@link ProfileWrapper} statistics
   *
   * @return a collection of all the tracked profiles
   */
  Collection<ProfileWrapper> getAllTrackedProfiles();

  /**
   * Should return a collection of all the currently tracked {@link EconomyWrapper} statistics
   *
   * @return a collection of all the tracked economies
   */
  Collection<EconomyWrapper> getAllTrackedEconomies();

  /**
   * Should return a collection of all the currently tracked {@link LivesWrapper} statistics
   *
   * @return a collection of all the tracked lives
   */
  Collection<LivesWrapper> getAllTrackedLives();
}
