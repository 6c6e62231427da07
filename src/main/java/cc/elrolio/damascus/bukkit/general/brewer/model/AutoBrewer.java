/*
 * Holds the state of one brewer at a block position: seven input slots, a tally of stored potions,
 * and the current batch's stage list with its timing. bottles adds up the first three input
 * stacks, and stored adds up the storage with overflow checking. A batch exists while stages is
 * not empty. finishBatch credits the last stage's potion with batchAmount and resets every batch
 * field.
 */
package cc.elrolio.damascus.bukkit.general.brewer.model;

import cc.elrolio.damascus.bukkit.general.brewer.potion.BrewerPotion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.inventory.ItemStack;

@Getter
@RequiredArgsConstructor
public final class AutoBrewer {

    private final UUID id;
    private final UUID owner;
    private final UUID world;
    private final int x;
    private final int y;
    private final int z;
    /**
     * bottles counts indices 0 to 2 as bottle slots; null marks an empty slot.
     */
    private final ItemStack[] inputs = new ItemStack[7];
    /**
     * A linked map keeps potions in insertion order, so listings stay stable.
     */
    private final Map<BrewerPotion, Integer> storage = new LinkedHashMap<>();
    private final List<BrewerPotion> stages = new ArrayList<>();
    private final List<ItemStack> reserved = new ArrayList<>();
    @Setter private boolean running;
    @Setter private boolean transferPaused;
    @Setter private int stage;
    @Setter private int batchAmount;
    @Setter private long remainingTicks;
    @Setter private long hopperTicks;

    public int bottles() {
        int count = 0;
        for (int i = 0; i < 3; i++) {
            if (this.inputs[i] != null) {
                count += this.inputs[i].getAmount();
            }
        }
        return count;
    }

    public int stored() {
        int count = 0;
        for (int amount : this.storage.values()) {
            // Overflow throws ArithmeticException instead of wrapping to a negative total.
            count = Math.addExact(count, amount);
        }
        return count;
    }

    public boolean hasBatch() {
        return !this.stages.isEmpty();
    }

    public void finishBatch() {
        // Adds batchAmount to any existing count for the final stage's potion, for example 6
        // stored plus a batch of 3 gives 9. The stages list must not be empty.
        this.storage.merge(this.stages.get(this.stages.size() - 1), this.batchAmount, Math::addExact);
        this.stages.clear();
        this.reserved.clear();
        this.stage = 0;
        this.batchAmount = 0;
        this.remainingTicks = 0L;
    }

    public String locationKey() {
        return locationKey(this.world, this.x, this.y, this.z);
    }

    public static String locationKey(UUID world, int x, int y, int z) {
        // Example: the world UUID followed by ":10:64:-3".
        return world + ":" + x + ":" + y + ":" + z;
    }
}
