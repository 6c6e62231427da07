/*
 * Module contract for a kill-the-king event: start it from a player, stop it, and query whether it
 * is active and who the king is, if any.
 */
package cc.elrolio.damascus.api.killtheking;

import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Optional;

import org.bukkit.entity.Player;

public interface IKillTheKingHandler extends IBoundModule {

    void startEvent(Player startingPlayer);

    void stopEvent();

    boolean isActive();

    Optional<Player> getActiveKing();

}
