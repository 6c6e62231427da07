package cc.elrolio.damascus.bukkit.general.brewer.menu;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Where the brewer menu puts its slots, read from the "menu" section: the inventory size, the
 * seven input slots (three bottle slots, then wart, effect, modifier and splash, parallel to
 * AutoBrewer.inputs) and the control slots named by {@link #CONTROL_NAMES}. A layout that does not
 * fit the inventory is refused with an IllegalArgumentException, so a bad config never replaces a
 * working one.
 */
public final class AutoBrewerLayout {

    /**
     * Control slots in the order of {@link #controls}: 1 starts or pauses, 2 collects the storage
     * and 4 toggles the hopper output; info and preview only show.
     */
    public static final String[] CONTROL_NAMES = {"info", "start", "storage", "preview", "transfer"};

    /**
     * The single-slot inputs after the three bottle slots, by their menu.slots key.
     */
    private static final String[] INGREDIENT_NAMES = {"wart", "effect", "modifier", "splash"};

    /**
     * The controls array follows CONTROL_NAMES: controls[1] is the start slot.
     */
    public final int size;
    public final int[] controls = new int[CONTROL_NAMES.length];
    /**
     * Seven entries: indices 0 to 2 are bottles, 3 to 6 follow INGREDIENT_NAMES.
     */
    private final int[] inputs = new int[7];

    public AutoBrewerLayout(ConfigurationSection config) {
        this.size = config.getInt("menu.size");
        // A chest menu has whole rows of nine, and at most six of them.
        if (this.size < 9 || this.size > 54 || this.size % 9 != 0) {
            throw new IllegalArgumentException("menu.size must be a multiple of 9 between 9 and 54");
        }

        // A missing list reads as null and is refused like a wrong length.
        List<?> bottles = config.getList("menu.slots.bottles");
        if (bottles == null || bottles.size() != 3) {
            throw new IllegalArgumentException("menu.slots.bottles must list 3 slots");
        }

        // One set covers inputs and controls alike, so no input may share a slot with a control
        // either.
        Set<Integer> used = new HashSet<>();

        for (int i = 0; i < 3; i++) {
            // Anything that is not a number is refused; a decimal such as 2.7 is cut to slot 2.
            if (!(bottles.get(i) instanceof Number)) {
                throw new IllegalArgumentException("menu.slots.bottles must list slot numbers");
            }
            this.inputs[i] = this.checked("menu.slots.bottles", ((Number) bottles.get(i)).intValue(), used);
        }

        for (int i = 0; i < INGREDIENT_NAMES.length; i++) {
            this.inputs[3 + i] = this.checked("menu.slots." + INGREDIENT_NAMES[i], used, config);
        }

        for (int i = 0; i < CONTROL_NAMES.length; i++) {
            this.controls[i] = this.checked("menu.slots." + CONTROL_NAMES[i], used, config);
        }
    }

    /**
     * @return the AutoBrewer input index (0 to 6) shown in the slot, or -1 when the slot is not an
     * input slot.
     */
    public int inputIndex(int slot) {
        // The constructor keeps slots unique, so at most one index matches.
        for (int i = 0; i < this.inputs.length; i++) {
            if (this.inputs[i] == slot) {
                return i;
            }
        }
        return -1;
    }

    private int checked(String path, Set<Integer> used, ConfigurationSection config) {
        // A missing slot reads as -1, which the range check refuses.
        return this.checked(path, config.getInt(path, -1), used);
    }

    private int checked(String path, int slot, Set<Integer> used) {
        // For a size of 27, slots 0 to 26 are allowed.
        if (slot < 0 || slot >= this.size) {
            throw new IllegalArgumentException(path + " must be a slot between 0 and " + (this.size - 1));
        }
        // Two inputs or controls in one slot would hide one of them.
        if (!used.add(slot)) {
            throw new IllegalArgumentException(path + " uses slot " + slot + " twice");
        }
        return slot;
    }
}
