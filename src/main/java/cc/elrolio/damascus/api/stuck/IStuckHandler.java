package cc.elrolio.damascus.api.stuck;

import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;

/**
 * A generic interface that handles stuck locations of players
 */
public interface IStuckHandler extends IBoundModule {
  /**
   * Registers the stuck location for the given {@link UUID}
   *
   * @param uuid the uuid of the player that has claimed stuck
   * @param location the {@link Location} of which the player is stuck at
   */
  void registerStuckLocation(UUID uuid, Location location);

  /**
   * Unregisters the current stuck location for the given {@link UUID}
   *
   * @param uuid the uuid to unregister
   */
  void unregisterStuckLocation(UUID uuid);

  /**
   * Returns an {@link Optional} stuck location of the given {@code uuid}
   *
   * @param uuid the uuid of the player that may have a stuck location
   * @return an optional stuck location of the player's saved stuck location
   */
  Optional<Location> getStuckLocation(UUID uuid);
}
