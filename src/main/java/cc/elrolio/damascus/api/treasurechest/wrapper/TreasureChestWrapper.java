package cc.elrolio.damascus.api.treasurechest.wrapper;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * TreasureChestWrapper.
 *
 * A chest placed in the world, tied to one location.
 */
@Getter
public class TreasureChestWrapper {

    private final String id;
    private final Location location;

    @Setter private long respawnSeconds;
    @Setter private long openedAt; // 0 when ready, otherwise the millis it was last opened.
    /**
     * Final list, so the loot is changed in place rather than replaced.
     */
    private final List<ItemStack> loot = new ArrayList<>();

    public TreasureChestWrapper(String id, Location location) {
        this.id = id;
        this.location = location;
    }

    /**
     * Ready only when openedAt is 0, even if the respawn time has already run out.
     */
    public boolean isReady() {
        return this.openedAt == 0L;
    }

    public long getRemainingMillis() {
        if (this.openedAt == 0L) return 0L;
        // Seconds are turned into millis before adding; for example opened at 10000 with 30
        // seconds gives 40000, clamped at 0 once passed.
        return Math.max(0L, this.openedAt + (this.respawnSeconds * 1000L) - System.currentTimeMillis());
    }

}
