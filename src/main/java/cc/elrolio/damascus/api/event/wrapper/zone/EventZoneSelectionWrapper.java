/*
 * Holds a two-corner location selection tied to one UUID. The corners can be set in either order,
 * and the selection counts as complete only once both are non-null.
 */
package cc.elrolio.damascus.api.event.wrapper.zone;

import java.util.UUID;

import lombok.Getter;

import org.bukkit.Location;

public class EventZoneSelectionWrapper {

    /**
     * Setting either corner back to null makes the selection incomplete again.
     */
    public boolean isComplete() {
        return firstLocation != null && secondLocation != null;
    }

    @Getter
    private final UUID uniqueId;

    @Getter
    private Location firstLocation;

    @Getter
    private Location secondLocation;

    public EventZoneSelectionWrapper(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setFirstLocation(Location firstLocation) {
        this.firstLocation = firstLocation;
    }

    public void setSecondLocation(Location secondLocation) {
        this.secondLocation = secondLocation;
    }
}
