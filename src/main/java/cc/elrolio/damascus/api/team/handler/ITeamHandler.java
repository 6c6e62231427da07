/*
 * Team module contract that joins the load and unload lifecycle with database persistence and
 * access to the cache and display handlers. Reads take a callback instead of returning a value, so
 * results may arrive after the call returns.
 */
package cc.elrolio.damascus.api.team.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

public interface ITeamHandler extends IBoundModule, ILoadable, IUnloadable {

    void saveToDatabase(TeamWrapper team);
    void saveAllToDatabase(Collection<TeamWrapper> teams);
    void removeFromDatabase(UUID teamUuid);
    void removeAllFromDatabase(Collection<UUID> teamUuids);
    /**
     * The callback receives an Optional, so a team the database does not hold can be reported
     * without null.
     */
    void getFromDatabase(UUID teamUuid, Consumer<Optional<TeamWrapper>> callback);
    void getAllFromDatabase(Consumer<Collection<TeamWrapper>> callback);

    ITeamCacheHandler getTeamCacheHandler();
    ITeamDisplayHandler getTeamDisplayHandler();
}
