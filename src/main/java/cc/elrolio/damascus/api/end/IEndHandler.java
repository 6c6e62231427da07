package cc.elrolio.damascus.api.end;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import org.bukkit.Location;

/**
 * Interface for the End handler module/manager.
 */
public interface IEndHandler extends IBoundModule, ILoadable {

    /**
     * Opens the END world.
     */
    void openEnd();

    /**
     * Closes the END world.
     */
    void closeEnd();

    /**
     * @return true if the END is open
     *
     * @see IEndHandler#openEnd()
     */
    boolean isEndOpen();

    /**
     * Sets the spawn location in the End.
     *
     * @param endSpawn the new End's spawn Location.
     */
    void setEndSpawn(Location endSpawn);

    /**
     * @return the current end's spawn location.
     */
    Location getEndSpawn();

    /**
     * Sets the end exit location.
     *
     * @param endExit the new End's exit Location.
     */
    void setEndExit(Location endExit);

    /**
     * @return the current end's exit location.
     */
    Location getEndExit();

    /**
     * Redeclared so the End handler names its own load step.
     */
    @Override
    void load();
}
