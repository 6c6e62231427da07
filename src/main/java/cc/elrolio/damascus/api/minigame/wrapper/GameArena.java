/*
 * Holds a minigame arena's name, type, spawn points and optional bounds, region and finish, and
 * derives its lowest height and whether it is ready to play. The spawn list is filled in place by
 * callers, since it has no setter.
 */
package cc.elrolio.damascus.api.minigame.wrapper;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;

@RequiredArgsConstructor
public class GameArena {

    @Getter private final String name;
    @Getter private final GameType type;
    @Getter private final List<Location> spawns = new ArrayList<>();

    @Getter @Setter private CuboidWrapper bounds;
    @Getter @Setter private CuboidWrapper region;
    @Getter @Setter private Location finish;

    public double getMinY() {
        if (bounds != null) {
            return bounds.getLowerY();
        }

        // Without bounds, fall back to 15 blocks below the lowest spawn
        double lowest = Double.MAX_VALUE;
        for (var spawn : spawns) {
            lowest = Math.min(lowest, spawn.getY());
        }

        // Example: spawns at y 70 and 64 with no bounds give 49; no spawns and no bounds give 0.
        return lowest == Double.MAX_VALUE ? 0 : lowest - 15;
    }

    public boolean isPlayable() {
        if (spawns.isEmpty()) {
            return false;
        }

        // Parkour needs a finish; spleef, thimble and tntrun need a region.
        switch (type) {
            case PARKOUR -> {
                return finish != null;
            }
            case SPLEEF, THIMBLE, TNTRUN -> {
                return region != null;
            }
            default -> {
                return true;
            }
        }
    }

}
