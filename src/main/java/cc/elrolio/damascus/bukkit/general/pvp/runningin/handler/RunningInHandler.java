/*
 * Keeps a concurrent set of team IDs marked as running in and exposes it through
 * IRunningInHandler. registerBindings binds this instance under IRunningInHandler in the
 * DamascusAPI, which is where the command registration looks it up.
 */
package cc.elrolio.damascus.bukkit.general.pvp.runningin.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.runningin.IRunningInHandler;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RunningInHandler implements IRunningInHandler {

	/**
	 * The ConcurrentHashMap-backed set lets different threads add, remove and iterate without
	 * throwing, and a team registered twice is held once.
	 */
	private final Set<UUID> runningInList = ConcurrentHashMap.newKeySet();

	@Override
	public void registerRunningIn(UUID teamUniqueId) {
		runningInList.add(teamUniqueId);
	}

	@Override
	public void unregisterRunningIn(UUID teamUniqueId) {
		runningInList.remove(teamUniqueId);
	}

	@Override
	public boolean isRunningIn(UUID teamUniqueId) {
		return runningInList.contains(teamUniqueId);
	}

	@Override
	public Collection<UUID> getRunningInTeams() {
		// Returns the live set, not a copy, so an iteration may reflect registrations or removals
		// made while it runs.
		return runningInList;
	}

	@Override
	public void registerBindings(DamascusAPI damascusAPI) {
		damascusAPI.bind(IRunningInHandler.class, this);
	}

	@Override
	public String getId() {
		return "RunningInHandler";
	}
}
