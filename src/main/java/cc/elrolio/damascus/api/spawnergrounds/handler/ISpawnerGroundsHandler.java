/*
 * Declares named cuboid areas: create and delete report success as a boolean, findArea maps a
 * Location to an area name or empty, and getAreas exposes the name-to-cuboid map.
 */
package cc.elrolio.damascus.api.spawnergrounds.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;

import org.bukkit.Location;

public interface ISpawnerGroundsHandler extends IBoundModule, ILoadable, IUnloadable {

  Map<String, CuboidWrapper> getAreas();

  Optional<String> findArea(Location location);

  boolean create(String name, CuboidWrapper cuboid);

  boolean delete(String name);

  Collection<String> getNames();
}
