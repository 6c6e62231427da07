package cc.elrolio.damascus.api.rtp.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Handles teleporting players to random locations on the map.
 */
public interface IRtpHandler extends IBoundModule, ILoadable, IUnloadable {

  /**
   * None of these results means the player was teleported; SEARCHING only means a search has
   * begun.
   */
  enum RtpResult {
    SEARCHING,         // A location is being searched for the player
    ON_COOLDOWN,       // Player is on cooldown
    WORLD_NOT_ALLOWED, // The player's current world is not allowed
    ALREADY_SEARCHING  // Player is already being searched for
  }

  /**
   * Attempts to RTP a player.
   * @param player The player to RTP.
   * @return The result of the attempt.
   */
  RtpResult teleport(Player player);

  /**
   * Returns the remaining cooldown of the given player.
   */
  long getRemainingCooldown(UUID playerId);

}
