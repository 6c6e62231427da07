// Stand-in for Bukkit 1.8.8's org.bukkit.potion.Potion: reads a potion item's data value
// (type in the low bits, tier, extended and splash flags).
package org.bukkit.potion;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {

    private static final int EXTENDED_BIT = 0x40;
    private static final int POTION_BIT = 0xF;
    private static final int SPLASH_BIT = 0x4000;
    private static final int TIER_BIT = 0x20;
    private static final int TIER_SHIFT = 5;
    private static final int NAME_BIT = 0x3F;

    private boolean extended = false;
    private boolean splash = false;
    private int level = 1;
    private int name = -1;
    private PotionType type;

    public Potion(PotionType type) {
        this.type = type;
        if (type != null) {
            this.name = type.getDamageValue();
        }
        if (type == null || type == PotionType.WATER) {
            this.level = 0;
        }
    }

    public Potion(PotionType type, int level) {
        this(type);
        if (type == null || type == PotionType.WATER) {
            throw new IllegalArgumentException("Type cannot be null or water");
        }
        if (level <= 0 || level >= 3) {
            throw new IllegalArgumentException("Level must be 1 or 2");
        }
        this.level = level;
    }

    @Deprecated
    public Potion(int name) {
        this(PotionType.getByDamageValue(name & POTION_BIT));
        this.name = name & NAME_BIT;
        if ((name & POTION_BIT) == 0) {
            this.type = null;
        }
    }

    public PotionType getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSplash() {
        return splash;
    }

    /**
     * The effects a drinker gets: the type's effect at amplifier level - 1 for the 1.8 duration of the type, level
     * and extension (a splash potion gives three quarters of it).
     */
    public Collection<PotionEffect> getEffects() {
        // Bukkit gets these effects from the PotionBrewer that the server sets; this stub needs no
        // brewer and works them out itself from the fixed duration table below.
        if (type == null || type.getEffectType() == null) {
            return Collections.emptyList();
        }
        PotionEffectType effectType = type.getEffectType();
        int duration;
        if (effectType.isInstant()) {
            duration = 1;
        } else {
            duration = switch (type) {
                case REGEN, POISON -> extended ? 1800 : (level > 1 ? 440 : 900);
                case WEAKNESS, SLOWNESS -> extended ? 4800 : 1800;
                default -> extended ? 9600 : (level > 1 ? 1800 : 3600);
            };
            if (splash) {
                duration = duration * 3 / 4;
            }
        }
        return Collections.singletonList(new PotionEffect(effectType, duration, level - 1));
    }

    @Deprecated
    public static Potion fromDamage(int damage) {
        PotionType type = PotionType.getByDamageValue(damage & POTION_BIT);
        Potion potion;
        if (type == null || type == PotionType.WATER) {
            potion = new Potion(damage & NAME_BIT);
        } else {
            int level = ((damage & TIER_BIT) >> TIER_SHIFT) + 1;
            potion = new Potion(type, level);
        }
        if ((damage & SPLASH_BIT) > 0) {
            potion.splash = true;
        }
        if ((damage & EXTENDED_BIT) > 0) {
            potion.extended = true;
        }
        return potion;
    }

    public static Potion fromItemStack(ItemStack item) {
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        if (item.getType() != Material.POTION) {
            throw new IllegalArgumentException("item is not a potion");
        }
        return fromDamage(item.getDurability());
    }
}
