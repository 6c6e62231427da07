/*
 * Cache contract for team wrappers, looked up three ways: by UUID, by name, or by a member
 * player's UUID. Lookups return an Optional, so a missing team is an empty result, not null.
 */
package cc.elrolio.damascus.api.team.handler;

import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

public interface ITeamCacheHandler {
    void addToCache(TeamWrapper team);

    void removeFromCache(TeamWrapper team);
    void removeFromCache(String teamName);
    void removeFromCache(UUID teamUuid);

    Optional<TeamWrapper> getFromCache(UUID teamUuid);
    Optional<TeamWrapper> getFromCache(String teamName);
    Optional<TeamWrapper> getTeamByMember(UUID player);

    Collection<TeamWrapper> getAllTeamsFromCache();
}
