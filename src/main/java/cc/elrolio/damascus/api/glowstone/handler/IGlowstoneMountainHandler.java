/*
 * Contract for one glowstone mountain region held as a cuboid: set, read, clear and reset it, and
 * report whether one is set. It also exposes the selection and wand-item sub-handlers and joins
 * the module load and unload lifecycle.
 */
package cc.elrolio.damascus.api.glowstone.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

public interface IGlowstoneMountainHandler
        extends IBoundModule, ILoadable, IUnloadable {

    void setGlowstoneMountain(CuboidWrapper area);


    CuboidWrapper getGlowstoneMountainArea();


    void clearGlowstoneMountain();


    void resetGlowstoneMountain();


    boolean isMountainSet();


    IGlowstoneMountainSelectionHandler getGlowstoneMountainSelectionHandler();


    IGlowstoneMountainItemHandler getGlowstoneMountainItemHandler();
}
