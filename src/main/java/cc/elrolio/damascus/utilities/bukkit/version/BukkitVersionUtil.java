package cc.elrolio.damascus.utilities.bukkit.version;

import lombok.experimental.UtilityClass;

import org.bukkit.Bukkit;

/**
 * Bukkit version helpers.
 */
@UtilityClass
public class BukkitVersionUtil {

    /**
     * First Bukkit version that is considered modern.
     */
    private static final int MODERN_MAJOR_VERSION = 1;
    /**
     * Together with the major constant, this sets the modern threshold at 1.13.
     */
    private static final int MODERN_MINOR_VERSION = 13;

    /**
     * Minor version from which hex RGB chat colors are considered supported.
     */
    private static final int RGB_COLOR_MINOR_VERSION = 16;

    /**
     * Returns whether the running Bukkit version is considered modern.
     *
     * @return true when the running version is at least 1.13, false otherwise
     */
    public static boolean isModernVersion() {
        return isModernVersion(Bukkit.getBukkitVersion());
    }

    /**
     * Returns whether the provided Bukkit version string is considered modern.
     *
     * @param version the Bukkit version string to inspect
     * @return true when the version is at least 1.13, false otherwise
     */
    public static boolean isModernVersion(String version) {
        return isVersionAtLeast(version, MODERN_MAJOR_VERSION, MODERN_MINOR_VERSION);
    }

    /**
     * Returns whether hex RGB chat colors are supported by the running server.
     *
     * @return true when the running version is at least 1.16, false otherwise
     */
    public static boolean isRgbColorSupported() {
        return isRgbColorSupported(Bukkit.getBukkitVersion());
    }

    /**
     * Returns whether the provided Bukkit version string supports hex RGB chat colors.
     *
     * @param version the Bukkit version string to inspect
     * @return true when the version is at least 1.16, false otherwise
     */
    public static boolean isRgbColorSupported(String version) {
        return isVersionAtLeast(version, MODERN_MAJOR_VERSION, RGB_COLOR_MINOR_VERSION);
    }

    private static boolean isVersionAtLeast(String version, int minimumMajor, int minimumMinor) {
        if (version == null) {
            return false;
        }

        // Everything after the first dash is dropped; "1.16.5-R0.1-SNAPSHOT" becomes "1.16.5",
        // giving parts "1", "16", "5". The patch part is ignored.
        String minecraftVersion = version.split("-", 2)[0].trim();
        String[] parts = minecraftVersion.split("\\.");
        // A version with no minor part, such as "1" or an empty string, counts as not supported.
        if (parts.length < 2) {
            return false;
        }

        Integer major = parseVersionPart(parts[0]);
        Integer minor = parseVersionPart(parts[1]);
        if (major == null || minor == null) {
            return false;
        }

        // A higher major passes whatever its minor; against 1.13, "2.0" and "1.13" are true while
        // "1.12" is false.
        return major > minimumMajor || (major == minimumMajor && minor >= minimumMinor);
    }

    private static Integer parseVersionPart(String value) {
        try {
            // A non-numeric part such as "x" in "1.x" yields null, so the check returns false
            // instead of throwing.
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }
}
