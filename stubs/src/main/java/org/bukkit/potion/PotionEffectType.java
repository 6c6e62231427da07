// Stand-in for Bukkit 1.8.8's org.bukkit.potion.PotionEffectType: the 1.8 effects with their ids and whether
// they are instant, looked up by id or name.
package org.bukkit.potion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class PotionEffectType {

    private static final PotionEffectType[] byId = new PotionEffectType[24];
    private static final Map<String, PotionEffectType> byName = new HashMap<>();

    /**
     * In this stub each constant registers itself with a fixed name and instant flag as the class
     * loads, so getByName and getById work with no server; in Bukkit these constants are wrappers,
     * and the server implementation registers the real types.
     */
    public static final PotionEffectType SPEED = new Known(1, "SPEED", false);
    public static final PotionEffectType SLOW = new Known(2, "SLOW", false);
    public static final PotionEffectType FAST_DIGGING = new Known(3, "FAST_DIGGING", false);
    public static final PotionEffectType SLOW_DIGGING = new Known(4, "SLOW_DIGGING", false);
    public static final PotionEffectType INCREASE_DAMAGE = new Known(5, "INCREASE_DAMAGE", false);
    public static final PotionEffectType HEAL = new Known(6, "HEAL", true);
    public static final PotionEffectType HARM = new Known(7, "HARM", true);
    public static final PotionEffectType JUMP = new Known(8, "JUMP", false);
    public static final PotionEffectType CONFUSION = new Known(9, "CONFUSION", false);
    public static final PotionEffectType REGENERATION = new Known(10, "REGENERATION", false);
    public static final PotionEffectType DAMAGE_RESISTANCE = new Known(11, "DAMAGE_RESISTANCE", false);
    public static final PotionEffectType FIRE_RESISTANCE = new Known(12, "FIRE_RESISTANCE", false);
    public static final PotionEffectType WATER_BREATHING = new Known(13, "WATER_BREATHING", false);
    public static final PotionEffectType INVISIBILITY = new Known(14, "INVISIBILITY", false);
    public static final PotionEffectType BLINDNESS = new Known(15, "BLINDNESS", false);
    public static final PotionEffectType NIGHT_VISION = new Known(16, "NIGHT_VISION", false);
    public static final PotionEffectType HUNGER = new Known(17, "HUNGER", false);
    public static final PotionEffectType WEAKNESS = new Known(18, "WEAKNESS", false);
    public static final PotionEffectType POISON = new Known(19, "POISON", false);
    public static final PotionEffectType WITHER = new Known(20, "WITHER", false);
    public static final PotionEffectType HEALTH_BOOST = new Known(21, "HEALTH_BOOST", false);
    public static final PotionEffectType ABSORPTION = new Known(22, "ABSORPTION", false);
    public static final PotionEffectType SATURATION = new Known(23, "SATURATION", true);

    private final int id;

    protected PotionEffectType(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    public abstract String getName();

    public abstract boolean isInstant();

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PotionEffectType other && id == other.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + id + ", " + getName() + "]";
    }

    @Deprecated
    public static PotionEffectType getById(int id) {
        if (id >= byId.length || id < 0) {
            return null;
        }
        return byId[id];
    }

    public static PotionEffectType getByName(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        return byName.get(name.toLowerCase(java.util.Locale.ENGLISH));
    }

    /**
     * This stub never stops taking registrations, unlike Bukkit, which throws
     * IllegalStateException once the server has closed registration.
     */
    public static void registerPotionEffectType(PotionEffectType type) {
        if (byId[type.id] != null || byName.containsKey(type.getName().toLowerCase(java.util.Locale.ENGLISH))) {
            throw new IllegalArgumentException("Cannot set already-set type");
        }
        byId[type.id] = type;
        byName.put(type.getName().toLowerCase(java.util.Locale.ENGLISH), type);
    }

    public static PotionEffectType[] values() {
        return Arrays.copyOf(byId, byId.length);
    }

    /** The effects the 1.8 server knows, each registered as it is made. */
    private static final class Known extends PotionEffectType {

        private final String name;
        private final boolean instant;

        private Known(int id, String name, boolean instant) {
            super(id);
            this.name = name;
            this.instant = instant;
            registerPotionEffectType(this);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isInstant() {
            return instant;
        }
    }
}
