/*
 * Declares the gauntlet instance contract: state queries, joining and leaving, starting with an
 * optional force flag, setting up spawns, loadout and chests, spectating, and elimination. Join,
 * start and spectate report the reason for a refusal through the nested result enums rather than a
 * boolean.
 */
package cc.elrolio.damascus.api.gauntlet.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.gauntlet.GauntletState;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Stores and controls the state of the active gauntlet instance.
 */
public interface IGauntletHandler extends IBoundModule, ILoadable, IUnloadable {

    GauntletState getState();

    /**
     * JoinResult values separate a repeat join, a full or already running game, and a gauntlet
     * with no spawns set.
     */
    JoinResult join(Player player);

    boolean leave(Player player);

    StartResult start(boolean force);

    void reset();

    void addSpawn(Location location);

    void addLoadoutItem(ItemStack itemStack);

    int scanChests(Location origin);

    int refill();

    SpectateResult spectate(Player spectator, Player target);

    /**
     * The alive and participant sets are returned separately, and isAlive, isParticipant and
     * isSpectator give single-UUID checks.
     */
    Collection<UUID> getAlive();
    Collection<UUID> getParticipants();

    boolean isParticipant(UUID uniqueId);

    boolean isAlive(UUID uniqueId);

    boolean isSpectator(UUID uniqueId);

    void eliminate(Player player, String reason);

    // results
    enum JoinResult { JOINED, ALREADY_JOINED, FULL, IN_PROGRESS, NO_SPAWNS }
    enum StartResult { STARTED, NOT_ENOUGH_PLAYERS, NOT_WAITING, NO_SPAWNS }
    enum SpectateResult { SPECTATING, NOT_RUNNING, TARGET_INVALID, PARTICIPANT_ALIVE }

}
