/*
 * Bound, loadable module contract for a nether area that can be opened and closed, with stored
 * spawn and exit locations and load and unload hooks.
 */
package cc.elrolio.damascus.api.nether;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import org.bukkit.Location;

public interface INetherHandler extends IBoundModule, ILoadable {

    void openNether();
    void closeNether();

    boolean isNetherOpen();

    void setNetherSpawn(Location location);
    Location getNetherSpawn();

    void setNetherExit(Location location);
    Location getNetherExit();

    @Override
    void load();
    void unload();
}
