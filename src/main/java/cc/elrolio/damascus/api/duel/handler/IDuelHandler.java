/*
 * Declares the contract for a bound module, loadable and unloadable, that runs one-on-one duels.
 * It manages named arenas and their two spawns, sends challenges with a gem wager and lets the
 * target accept or decline them. It also looks up a player's duel and ends it when a player is
 * defeated.
 */
package cc.elrolio.damascus.api.duel.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.duel.wrapper.Duel;
import cc.elrolio.damascus.api.duel.wrapper.DuelArena;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface IDuelHandler extends IBoundModule, ILoadable, IUnloadable {

	enum ChallengeResult {
		SENT, SELF, BUSY, WAGER_OUT_OF_RANGE, WAGERS_UNAVAILABLE, INSUFFICIENT_GEMS
	}

	enum AcceptResult {
		STARTED, NO_INVITE, NO_ARENA, INSUFFICIENT_GEMS, BUSY
	}

	Collection<DuelArena> getArenas();

	Optional<DuelArena> findArena(String name);

	Optional<DuelArena> createArena(String name, Location location);

	boolean deleteArena(String name);

	/**
	 * The first flag picks which of the arena's two spawns gets the location.
	 */
	void setSpawn(DuelArena arena, boolean first, Location location);

	ChallengeResult challenge(Player challenger, Player target, long wager);

	AcceptResult accept(Player target, Player challenger);

	boolean decline(Player target, UUID challengerId);

	Optional<Duel> findDuel(UUID player);

	void defeat(Player loser);

	void promptCustomWager(Player challenger, Player target);

}
