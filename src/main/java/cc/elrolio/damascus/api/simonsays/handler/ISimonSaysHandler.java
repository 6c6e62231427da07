package cc.elrolio.damascus.api.simonsays.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.simonsays.SimonSaysActionType;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * interface for handling simon says minigames
 */
public interface ISimonSaysHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Determines if a game is running
     *
     * @return if a game is running
     */
    boolean isRunning();

    /**
     * Starts the minigame
     */
    int start();

    /**
     * Stops the simon says game
     *
     * @return - if the game was stopped
     */
    boolean stop();

    /**
     * Gets the players that are alive
     *
     * @return - alive players
     */
    Collection<UUID> getAlive();

    /**
     * Gets if the UUID is still alive (playing in the minigame)
     *
     * @param uuid - player uuid
     * @return if the player is alive
     */
    boolean isAlive(UUID uuid);

    /**
     * Records the player's action
     *
     * @param player - player
     * @param action - action the player did
     */
    void recordAction(Player player, SimonSaysActionType action);

}
