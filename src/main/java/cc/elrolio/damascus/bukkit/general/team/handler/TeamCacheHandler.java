/*
 * Keeps every loaded team in two concurrent maps, one keyed by upper-cased team name and one by
 * team id, both holding the same wrapper. Adds and removals update both maps so either key finds
 * the team, and member lookups scan the name map's values.
 */
package cc.elrolio.damascus.bukkit.general.team.handler;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TeamCacheHandler implements ITeamCacheHandler {

	/**
	 * Keys are upper-cased names, so "Spawn" and "spawn" share one entry and name lookups ignore
	 * case.
	 */
	private final Map<String, TeamWrapper> teamNameCache;
	private final Map<UUID, TeamWrapper> teamIdCache;

	public TeamCacheHandler() {
		this.teamNameCache = new ConcurrentHashMap<>();
		this.teamIdCache = new ConcurrentHashMap<>();
	}

	@Override
	public void addToCache(TeamWrapper teamWrapper) {
		this.teamNameCache.put(teamWrapper.getTeamName().toUpperCase(), teamWrapper);
		this.teamIdCache.put(teamWrapper.getTeamId(), teamWrapper);
	}

	@Override
	public void removeFromCache(TeamWrapper teamWrapper) {
		this.teamNameCache.remove(teamWrapper.getTeamName().toUpperCase());
		this.teamIdCache.remove(teamWrapper.getTeamId());
	}

	@Override
	public void removeFromCache(String teamName) {
		// Looks the team up first so its id is known for the second map; nothing happens when the
		// name is not cached.
		this.getFromCache(teamName).ifPresent(teamWrapper -> {
			this.teamIdCache.remove(teamWrapper.getTeamId());
			this.teamNameCache.remove(teamName.toUpperCase());
		});
	}

	@Override
	public void removeFromCache(UUID teamId) {
		this.getFromCache(teamId).ifPresent(teamWrapper -> {
			this.teamNameCache.remove(teamWrapper.getTeamName().toUpperCase());
			this.teamIdCache.remove(teamId);
		});
	}

	@Override
	public Optional<TeamWrapper> getFromCache(String teamName) {
		return Optional.ofNullable(this.teamNameCache.get(teamName.toUpperCase()));
	}

	@Override
	public Optional<TeamWrapper> getFromCache(UUID teamId) {
		return Optional.ofNullable(this.teamIdCache.get(teamId));
	}

	@Override
	public Optional<TeamWrapper> getTeamByMember(UUID uuid) {
		// A null id throws NullPointerException with this message; otherwise a linear scan returns
		// the first team whose membership check matches, or empty.
		Objects.requireNonNull(uuid, "uniqueId must not be null");
		return this.getAllTeamsFromCache().stream()
		           .filter(team -> team.isInTeam(uuid))
		           .findFirst();
	}

	@Override
	public Collection<TeamWrapper> getAllTeamsFromCache() {
		// Returns the name map's live values view, so later cache changes show through it.
		return this.teamNameCache.values();
	}

}
