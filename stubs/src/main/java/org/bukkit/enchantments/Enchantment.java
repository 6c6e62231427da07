// Stand-in for Bukkit 1.8.8's org.bukkit.enchantments.Enchantment: the 1.8 enchantments with their ids,
// level bounds, targets and conflicts, looked up by id or name.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {

    private static final Map<Integer, Enchantment> byId = new HashMap<>();
    private static final Map<String, Enchantment> byName = new HashMap<>();

    /**
     * Each constant here is a working enchantment that registers itself as the class loads; in
     * Bukkit they are wrappers that resolve only once the server has registered its own
     * enchantments.
     */
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Known(0, "PROTECTION_ENVIRONMENTAL", 4, EnchantmentTarget.ARMOR);
    public static final Enchantment PROTECTION_FIRE = new Known(1, "PROTECTION_FIRE", 4, EnchantmentTarget.ARMOR);
    public static final Enchantment PROTECTION_FALL = new Known(2, "PROTECTION_FALL", 4, EnchantmentTarget.ARMOR_FEET);
    public static final Enchantment PROTECTION_EXPLOSIONS = new Known(3, "PROTECTION_EXPLOSIONS", 4, EnchantmentTarget.ARMOR);
    public static final Enchantment PROTECTION_PROJECTILE = new Known(4, "PROTECTION_PROJECTILE", 4, EnchantmentTarget.ARMOR);
    public static final Enchantment OXYGEN = new Known(5, "OXYGEN", 3, EnchantmentTarget.ARMOR_HEAD);
    public static final Enchantment WATER_WORKER = new Known(6, "WATER_WORKER", 1, EnchantmentTarget.ARMOR_HEAD);
    public static final Enchantment THORNS = new Known(7, "THORNS", 3, EnchantmentTarget.ARMOR_TORSO);
    public static final Enchantment DEPTH_STRIDER = new Known(8, "DEPTH_STRIDER", 3, EnchantmentTarget.ARMOR_FEET);
    public static final Enchantment DAMAGE_ALL = new Known(16, "DAMAGE_ALL", 5, EnchantmentTarget.WEAPON);
    public static final Enchantment DAMAGE_UNDEAD = new Known(17, "DAMAGE_UNDEAD", 5, EnchantmentTarget.WEAPON);
    public static final Enchantment DAMAGE_ARTHROPODS = new Known(18, "DAMAGE_ARTHROPODS", 5, EnchantmentTarget.WEAPON);
    public static final Enchantment KNOCKBACK = new Known(19, "KNOCKBACK", 2, EnchantmentTarget.WEAPON);
    public static final Enchantment FIRE_ASPECT = new Known(20, "FIRE_ASPECT", 2, EnchantmentTarget.WEAPON);
    public static final Enchantment LOOT_BONUS_MOBS = new Known(21, "LOOT_BONUS_MOBS", 3, EnchantmentTarget.WEAPON);
    public static final Enchantment DIG_SPEED = new Known(32, "DIG_SPEED", 5, EnchantmentTarget.TOOL);
    public static final Enchantment SILK_TOUCH = new Known(33, "SILK_TOUCH", 1, EnchantmentTarget.TOOL);
    public static final Enchantment DURABILITY = new Known(34, "DURABILITY", 3, EnchantmentTarget.TOOL);
    public static final Enchantment LOOT_BONUS_BLOCKS = new Known(35, "LOOT_BONUS_BLOCKS", 3, EnchantmentTarget.TOOL);
    public static final Enchantment ARROW_DAMAGE = new Known(48, "ARROW_DAMAGE", 5, EnchantmentTarget.BOW);
    public static final Enchantment ARROW_KNOCKBACK = new Known(49, "ARROW_KNOCKBACK", 2, EnchantmentTarget.BOW);
    public static final Enchantment ARROW_FIRE = new Known(50, "ARROW_FIRE", 1, EnchantmentTarget.BOW);
    public static final Enchantment ARROW_INFINITE = new Known(51, "ARROW_INFINITE", 1, EnchantmentTarget.BOW);
    public static final Enchantment LUCK = new Known(61, "LUCK", 3, EnchantmentTarget.FISHING_ROD);
    public static final Enchantment LURE = new Known(62, "LURE", 3, EnchantmentTarget.FISHING_ROD);

    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    public abstract String getName();

    public abstract int getMaxLevel();

    public abstract int getStartLevel();

    public abstract boolean canEnchantItem(ItemStack item);

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Enchantment other && id == other.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Enchantment[" + id + ", " + getName() + "]";
    }

    /**
     * Only duplicates are rejected here; Bukkit also throws IllegalStateException once the server
     * has stopped accepting registrations.
     */
    public static void registerEnchantment(Enchantment enchantment) {
        if (byId.containsKey(enchantment.id) || byName.containsKey(enchantment.getName())) {
            throw new IllegalArgumentException("Cannot set already-set enchantment");
        }
        byId.put(enchantment.id, enchantment);
        byName.put(enchantment.getName(), enchantment);
    }

    @Deprecated
    public static Enchantment getById(int id) {
        return byId.get(id);
    }

    public static Enchantment getByName(String name) {
        return name == null ? null : byName.get(name);
    }

    public static Enchantment[] values() {
        return byId.values().toArray(new Enchantment[0]);
    }

    /** The enchantments the 1.8 server knows, each registered as it is made. */
    private static final class Known extends Enchantment {

        private static final Set<Set<String>> CONFLICTS = Set.of(
                Set.of("PROTECTION_ENVIRONMENTAL", "PROTECTION_FIRE", "PROTECTION_FALL", "PROTECTION_EXPLOSIONS", "PROTECTION_PROJECTILE"),
                Set.of("DAMAGE_ALL", "DAMAGE_UNDEAD", "DAMAGE_ARTHROPODS"),
                Set.of("SILK_TOUCH", "LOOT_BONUS_BLOCKS"));

        private final String name;
        private final int maxLevel;
        private final EnchantmentTarget target;

        private Known(int id, String name, int maxLevel, EnchantmentTarget target) {
            super(id);
            this.name = name;
            this.maxLevel = maxLevel;
            this.target = target;
            registerEnchantment(this);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getMaxLevel() {
            return maxLevel;
        }

        @Override
        public int getStartLevel() {
            return 1;
        }

        @Override
        public boolean canEnchantItem(ItemStack item) {
            Material type = item.getType();
            return type == Material.BOOK || target.includes(type)
                    || (this.equals(DURABILITY) && type.getMaxDurability() > 0);
        }
    }
}
