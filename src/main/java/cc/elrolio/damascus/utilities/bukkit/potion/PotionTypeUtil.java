package cc.elrolio.damascus.utilities.bukkit.potion;

import java.util.Locale;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.bukkit.potion.PotionType;

/**
 * Potion type helpers for cross-version Bukkit compatibility.
 *
 * <p>This class resolves a modern-or-legacy potion name to the {@link PotionType} constant
 * available at runtime.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public final class PotionTypeUtil {

    /**
     * Converts a potion name to the modern canonical enum name.
     *
     * @param name the potion name to convert
     * @return the canonical modern potion name
     */
    public static String canonical(String name) {
        // Matching ignores case, and aliases collapse to one name; "jump_boost" becomes "LEAPING".
        // A null name throws NullPointerException.
        switch (name.toUpperCase(Locale.ROOT)) {
            case "SPEED":
                return "SWIFTNESS";
            case "JUMP":
            case "JUMP_BOOST":
                return "LEAPING";
            case "REGEN":
                return "REGENERATION";
            case "INSTANT_HEAL":
            case "INSTANT_HEALTH":
                return "HEALING";
            case "INSTANT_DAMAGE":
                return "HARMING";
            default:
                return name.toUpperCase(Locale.ROOT);
        }
    }

    /**
     * Converts a potion name to its legacy enum name.
     *
     * @param name the potion name to convert
     * @return the legacy potion name
     */
    public static String legacyName(String name) {
        // Going through canonical first lets every alias reach the same legacy name: "JUMP_BOOST"
        // becomes "LEAPING", then "JUMP". Unlisted names come back upper-cased.
        switch (canonical(name)) {
            case "SWIFTNESS":
                return "SPEED";
            case "LEAPING":
                return "JUMP";
            case "REGENERATION":
                return "REGEN";
            case "HEALING":
                return "INSTANT_HEAL";
            case "HARMING":
                return "INSTANT_DAMAGE";
            default:
                return canonical(name);
        }
    }

    /**
     * Resolves the {@link PotionType} for a modern or legacy potion name.
     *
     * @param name the potion name in either modern or legacy form
     * @return the resolved potion type, or null when the runtime does not support it
     */
    public static PotionType resolve(String name) {
        try {
            // The modern name is tried first, and the legacy name only when this runtime's enum
            // lacks it. Null means neither exists, and a null name is not caught.
            return PotionType.valueOf(canonical(name));
        } catch (IllegalArgumentException ignored) {
            try {
                return PotionType.valueOf(legacyName(name));
            } catch (IllegalArgumentException unsupported) {
                return null;
            }
        }
    }
}
