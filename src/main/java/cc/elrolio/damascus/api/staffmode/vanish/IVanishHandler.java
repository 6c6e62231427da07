package cc.elrolio.damascus.api.staffmode.vanish;

import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * An interface for implementing functionality for managing vanished players
 */
public interface IVanishHandler extends IBoundModule {
  /**
   * Vanishes the given {@link Player} from the server
   *
   * @param player the player to vanish
   */
  void vanishPlayer(Player player);

  /**
   * Unvanishes the given {@link Player} from the server
   *
   * @param player the player to unvanish
   */
  void unvanishPlayer(Player player);

  /**
   * Checks whether the given {@link UUID} is vanished or not
   *
   * @param uuid the uuid to check
   * @return whether the uuid is vanished or not
   */
  boolean isVanished(UUID uuid);

  /**
   * Returns a collection of all the current vanished users
   *
   * @return a collection of all the current vanished users
   */
  Collection<UUID> getVanishedUsers();
}
