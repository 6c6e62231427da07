package cc.elrolio.damascus.api.totem.wrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;

/**
 * TotemWrapper.
 *
 * A totem placed in the world, tied to one team and one location.
 */
@Getter
public class TotemWrapper {

    private final UUID id;
    private final UUID teamId;
    private final Location location;

    /**
     * Remaining charge in ticks, the unit that refuel adds to.
     */
    @Setter private long chargeTicks;
    /**
     * New totems start active; toggle flips this.
     */
    @Setter private boolean active = true;
    /**
     * Keeps the low-charge notice from being sent more than once until it is cleared.
     */
    @Setter private boolean lowChargeNotified;

    public TotemWrapper(UUID id, UUID teamId, Location location) {
        this.id = id;
        this.teamId = teamId;
        this.location = location;
    }

}
