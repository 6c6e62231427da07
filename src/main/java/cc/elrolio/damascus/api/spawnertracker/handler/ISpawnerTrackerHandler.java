/*
 * Declares a Location-keyed record of who placed something: track stores a placer UUID and name,
 * the getters return them or empty, and untrack drops the record.
 */
package cc.elrolio.damascus.api.spawnertracker.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;

public interface ISpawnerTrackerHandler extends IBoundModule, ILoadable, IUnloadable {

  void track(Location location, UUID placerUUID, String placerName);

  Optional<UUID> getPlacer(Location location);

  Optional<String> getPlacerName(Location location);

  void untrack(Location location);
}
