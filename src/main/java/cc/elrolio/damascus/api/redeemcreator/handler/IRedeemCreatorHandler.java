package cc.elrolio.damascus.api.redeemcreator.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.redeemcreator.wrapper.RedeemCodeWrapper;

import java.util.Collection;
import java.util.Optional;

import org.bukkit.entity.Player;

/**
 * This module manages redeem codes.
 */
public interface IRedeemCreatorHandler extends IBoundModule, ILoadable, IUnloadable {

  /**
   * ALREADY_USED and MAX_USES_REACHED are kept separate, so callers can tell a repeat by the same
   * player from a code that has run out.
   */
  enum RedeemResult {
    SUCCESS,
    INVALID,
    ALREADY_USED,
    MAX_USES_REACHED
  }

  /**
   * Retrieves all redeem codes.
   */
  Collection<RedeemCodeWrapper> getCodes();

  /**
   * Finds a code by its string.
   */
  Optional<RedeemCodeWrapper> findCode(String code);

  /**
   * Creates a new redeem code with the given usage amount.
   */
  Optional<RedeemCodeWrapper> create(String code, int usesAmount);

  /**
   * Deletes a code by its string.
   */
  boolean delete(String code);

  /**
   * Adds a command tied to a code.
   */
  boolean addCommand(String code, String command);

  /**
   * Attempts to redeem a code for a player.
   */
  RedeemResult redeem(Player player, String code);

}
