/*
 * Declares the contract for a bound module, loadable and unloadable, that manages named DTC
 * entries tied to core block locations. It creates, finds and deletes them, starts and stops a
 * match between an attacking and a defending team, and applies hits and repairs from players.
 */
package cc.elrolio.damascus.api.dtc.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.dtc.wrapper.DTCWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;

import java.util.Collection;
import java.util.Optional;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface IDTCHandler extends IBoundModule, ILoadable, IUnloadable {

	/**
	 * Outcomes that start can report instead of throwing.
	 */
	enum StartResult {
		STARTED, UNKNOWN, ALREADY_ACTIVE, SAME_TEAM
	}

	Collection<DTCWrapper> getDTCs();

	Optional<DTCWrapper> findDTC(String name);

	Optional<DTCWrapper> findByCore(Location coreLocation);

	Optional<DTCWrapper> getActive();

	Optional<DTCWrapper> create(String name, Location coreLocation);

	boolean delete(String name);

	StartResult start(String coreName, TeamWrapper attackers, TeamWrapper defenders);

	boolean stop();

	void hit(DTCWrapper dtc, Player attacker);

	void repair(DTCWrapper dtc, Player defender);

}
