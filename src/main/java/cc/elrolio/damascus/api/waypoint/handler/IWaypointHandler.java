/*
 * Declares the persistent side of waypoints: saving, removing and fetching wrappers by id in a
 * database, one at a time or in bulk. Lookups hand their result to a callback rather than
 * returning it. The handler also exposes the cache handler that keeps waypoints in memory, and it
 * can be loaded and unloaded as a bound module.
 */
package cc.elrolio.damascus.api.waypoint.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.waypoint.wrapper.WaypointWrapper;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Consumer;

public interface IWaypointHandler extends IBoundModule, ILoadable, IUnloadable {

    void saveToDatabase(WaypointWrapper waypointWrapper);

    void saveAllToDatabase(Collection<WaypointWrapper> waypointWrapperCollection);

    void removeFromDatabase(String waypointId);

    void removeAllFromDatabase(Collection<String> waypointIdCollection);

    void getFromDatabase(String waypointId, Consumer<Optional<WaypointWrapper>> callback);

    void getAllFromDatabase(Consumer<Collection<WaypointWrapper>> callback);

    IWaypointCacheHandler getWaypointCacheHandler();
}
