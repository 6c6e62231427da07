package cc.elrolio.damascus.api.fury.wrapper;

import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * A named fury zone area and the player controlling it.
 */
public class FuryZone {

    @Getter
    private final String name;

    @Getter
    private final CuboidWrapper area;

    /**
     * Player holding the zone; null until someone takes it, as the constructor leaves it unset.
     */
    @Getter
    @Setter
    private UUID controller;

    /**
     * Name and area are fixed for the zone's lifetime; only the controller changes.
     */
    public FuryZone(String name, CuboidWrapper area) {
        this.name = name;
        this.area = area;
    }

}
