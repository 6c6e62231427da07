/*
 * Maps each BossType to its values in BossConfig. Every getter switches on the three types GIANT,
 * MAGNUM and SURTUR, and returns a fixed fallback for any other constant. The config fields are
 * read on each call, so later changes to them show up in later calls. Switching on a null type
 * throws NullPointerException.
 */
package cc.elrolio.damascus.bukkit.general.boss.util;

import cc.elrolio.damascus.api.boss.type.BossType;
import cc.elrolio.damascus.bukkit.config.BossConfig;

import java.util.Collections;
import java.util.List;

import lombok.experimental.UtilityClass;

@UtilityClass
public class BossSettings {
    /**
     * For other types the enum constant's own name is the fallback, so an unmapped type still gets
     * a non-null name.
     */
    public static String getName(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_NAME;
            case MAGNUM:
                return BossConfig.MAGNUM_NAME;
            case SURTUR:
                return BossConfig.SURTUR_NAME;
            default:
                return type.name();
        }
    }

    /**
     * Returns a type name as a string. The fallback is the literal "ZOMBIE", so any type without
     * its own config gets that string.
     */
    public static String getMobType(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_MOB_TYPE;
            case MAGNUM:
                return BossConfig.MAGNUM_MOB_TYPE;
            case SURTUR:
                return BossConfig.SURTUR_MOB_TYPE;
            default:
                return "ZOMBIE";
        }
    }

    /**
     * Unmapped types fall back to 100.0.
     */
    public static double getHealth(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_HEALTH;
            case MAGNUM:
                return BossConfig.MAGNUM_HEALTH;
            case SURTUR:
                return BossConfig.SURTUR_HEALTH;
            default:
                return 100.0D;
        }
    }

    /**
     * Used by BossListener.onAttack to scale the damage a boss deals. The fallback of 1.0 leaves
     * damage unchanged.
     */
    public static double getDamageMultiplier(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_DAMAGE_MULTIPLIER;
            case MAGNUM:
                return BossConfig.MAGNUM_DAMAGE_MULTIPLIER;
            case SURTUR:
                return BossConfig.SURTUR_DAMAGE_MULTIPLIER;
            default:
                return 1.0D;
        }
    }

    /**
     * The fallback of 1.0 serves unmapped types, the same as the damage multiplier's.
     */
    public static double getSpeedMultiplier(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_SPEED_MULTIPLIER;
            case MAGNUM:
                return BossConfig.MAGNUM_SPEED_MULTIPLIER;
            case SURTUR:
                return BossConfig.SURTUR_SPEED_MULTIPLIER;
            default:
                return 1.0D;
        }
    }

    /**
     * Unmapped types get Collections.emptyList(), which is immutable, so callers must not add to
     * the result.
     */
    public static List<String> getDropTable(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_DROP_TABLE;
            case MAGNUM:
                return BossConfig.MAGNUM_DROP_TABLE;
            case SURTUR:
                return BossConfig.SURTUR_DROP_TABLE;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Unmapped types fall back to a single roll.
     */
    public static int getDropRolls(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_DROP_ROLLS;
            case MAGNUM:
                return BossConfig.MAGNUM_DROP_ROLLS;
            case SURTUR:
                return BossConfig.SURTUR_DROP_ROLLS;
            default:
                return 1;
        }
    }

    /**
     * Unmapped types get an immutable empty list.
     */
    public static List<String> getSpawnCommands(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_SPAWN_COMMANDS;
            case MAGNUM:
                return BossConfig.MAGNUM_SPAWN_COMMANDS;
            case SURTUR:
                return BossConfig.SURTUR_SPAWN_COMMANDS;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Same mapping as getSpawnCommands, but for the lists configured for death.
     */
    public static List<String> getDeathCommands(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_DEATH_COMMANDS;
            case MAGNUM:
                return BossConfig.MAGNUM_DEATH_COMMANDS;
            case SURTUR:
                return BossConfig.SURTUR_DEATH_COMMANDS;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Unmapped types get an immutable empty list.
     */
    public static List<String> getPassiveEffects(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_PASSIVE_EFFECTS;
            case MAGNUM:
                return BossConfig.MAGNUM_PASSIVE_EFFECTS;
            case SURTUR:
                return BossConfig.SURTUR_PASSIVE_EFFECTS;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Unmapped types get an empty string.
     */
    public static String getSpawnSound(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_SPAWN_SOUND;
            case MAGNUM:
                return BossConfig.MAGNUM_SPAWN_SOUND;
            case SURTUR:
                return BossConfig.SURTUR_SPAWN_SOUND;
            default:
                return "";
        }
    }

    /**
     * Mirrors getSpawnSound with the death sound fields; unmapped types get an empty string.
     */
    public static String getDeathSound(BossType type) {
        switch (type) {
            case GIANT:
                return BossConfig.GIANT_DEATH_SOUND;
            case MAGNUM:
                return BossConfig.MAGNUM_DEATH_SOUND;
            case SURTUR:
                return BossConfig.SURTUR_DEATH_SOUND;
            default:
                return "";
        }
    }
}
