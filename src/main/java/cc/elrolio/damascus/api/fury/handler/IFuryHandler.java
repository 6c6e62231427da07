package cc.elrolio.damascus.api.fury.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.fury.wrapper.FuryZone;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.Location;

/**
 * Controls the lifecycle of the fury event.
 */
public interface IFuryHandler extends IBoundModule, ILoadable, IUnloadable {

    /**
     * Whether the fury event is currently running.
     */
    boolean isActive();

    /**
     * Returns whether the event was started, letting callers report a refused start.
     */
    boolean start();

    boolean stop();

    /**
     * Zones known to the handler, each keyed by its name in storage.
     */
    Collection<FuryZone> getZones();

    /** Add a zone at the provided location. */
    Optional<FuryZone> addZone(String name, Location location);

    /** Remove a zone by name. */
    boolean removeZone(String zoneName);

    /** Current scores. */
    Map<UUID, Integer> getScores();

    /**
     * Sets a player's score outright rather than adding to it.
     */
    void setScore(UUID player, int scoreValue);

    /**
     * Seconds left in the running event.
     */
    long getRemainingSeconds();

}
