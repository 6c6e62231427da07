/*
 * Builds a weighted random item table from config strings and rolls item stacks from it. parse
 * turns each colon-separated line into an Entry and adds its weight to a running total. roll picks
 * a number below that total and walks the entries, subtracting weights until the number goes
 * negative. Entry.create builds the stack and colours the optional display name.
 */
package cc.elrolio.damascus.bukkit.general.loot;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.val;

import org.bukkit.inventory.ItemStack;

/**
 * A weighted random loot table made of item entries with relative weights.
 */
public class WeightedLootTable {

    private final List<Entry> entries = new ArrayList<>();
    /**
     * Sum of all entry weights; parse updates it together with entries, and roll depends on the
     * two agreeing.
     */
    private int totalWeight;

    /**
     * Parses a list of "Material:Amount:Weight[:Displayname]" strings. Unknown materials
     * and entries with a weight below 1 are skipped.
     */
    public static WeightedLootTable parse(Collection<String> raw) {
        val table = new WeightedLootTable();
        if (raw == null) {
            return table;
        }

        for (String line : raw) {
            // The limit of 4 keeps any further colons inside the display name, so "STONE:1:5:a:b"
            // gives the name "a:b".
            val parts = line.split(":", 4);
            val materialPart = parts[0].trim();

            Optional<XMaterial> mat = XMaterial.matchXMaterial(materialPart).filter(XMaterial::isSupported);
            if (!mat.isPresent()) {
                continue;
            }

            // A missing or non-numeric amount or weight falls back to 1, and an amount below 1 is
            // raised to 1 when the entry is added.
            int amount = parts.length > 1 ? parseInt(parts[1], 1) : 1;
            int weight = parts.length > 2 ? parseInt(parts[2], 1) : 1;
            String name = parts.length > 3 ? parts[3] : null;
            // Skipping weights below 1 keeps totalWeight positive for a non-empty table, which
            // nextInt requires of its bound.
            if (weight < 1) {
                continue;
            }
            table.entries.add(new Entry(mat.get(), Math.max(1, amount), weight, name));
            table.totalWeight += weight;
        }
        return table;
    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    /**
     * Rolls a single item stack from the table, or null if the table is empty.
     */
    public ItemStack roll() {
        if (this.entries.isEmpty()) {
            return null;
        }
        int pick = ThreadLocalRandom.current().nextInt(this.totalWeight);
        for (Entry entry : this.entries) {
            // Example: weights 3 and 1 give a total of 4. Picks 0 to 2 go negative on the first
            // entry, and pick 3 reaches zero there and goes negative on the second.
            pick -= entry.getWeight();
            if (pick < 0) {
                return entry.create();
            }
        }
        // Reached only if totalWeight exceeds the entries' summed weights, which parse never
        // produces.
        return this.entries.get(0).create();
    }

    /**
     * Rolls {@code count} item stacks from the table.
     */
    public List<ItemStack> roll(int count) {
        List<ItemStack> rolled = new ArrayList<>();
        // Each roll is independent, so an entry can repeat; a count of zero or less returns an
        // empty list.
        for (int i = 0; i < count; i++) {
            val stack = this.roll();
            if (stack != null) {
                rolled.add(stack);
            }
        }
        return rolled;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException exception) {
            return fallback;
        }
    }

    /**
     * A single weighted loot entry.
     */
    @Getter
    @AllArgsConstructor
    public static class Entry {

        private final XMaterial material;
        private final int amount;
        private final int weight;
        private final String displayName;

        public ItemStack create() {
            ItemBuilder builder = new ItemBuilder(this.material, this.amount);
            if (this.displayName != null && !this.displayName.isEmpty()) {
                builder.setName(CC.chat(this.displayName));
            }
            return builder.build();
        }
    }
}
