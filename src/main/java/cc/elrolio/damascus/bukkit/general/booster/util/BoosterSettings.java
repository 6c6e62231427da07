/*
 * Maps each BoosterType to its configured name, description, duration, permission and icon, all
 * read from BoosterConfig. Each lookup switches over DOUBLE_POINTS, REDUCED_ENDERPEARL and FRENZY.
 * Any other type gets a fallback value, so callers such as the booster menu always receive a
 * value.
 */
package cc.elrolio.damascus.bukkit.general.booster.util;

import cc.elrolio.damascus.api.booster.type.BoosterType;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;

import java.util.Collections;
import java.util.List;

import lombok.experimental.UtilityClass;

@UtilityClass
public class BoosterSettings {

    /**
     * Returns the configured display name. A type without a case falls back to its enum constant
     * name.
     */
    public String getName(BoosterType type) {
        switch (type) {
            case DOUBLE_POINTS:
                return BoosterConfig.DOUBLE_POINTS_NAME;
            case REDUCED_ENDERPEARL:
                return BoosterConfig.REDUCED_ENDERPEARL_NAME;
            case FRENZY:
                return BoosterConfig.FRENZY_NAME;
            default:
                return type.name();
        }
    }

    /**
     * Returns the configured description lines. The menu splices these into lore in place of
     * %description%. A type without a case gets an immutable empty list, so nothing is inserted.
     */
    public List<String> getDescription(BoosterType type) {
        switch (type) {
            case DOUBLE_POINTS:
                return BoosterConfig.DOUBLE_POINTS_DESCRIPTION;
            case REDUCED_ENDERPEARL:
                return BoosterConfig.REDUCED_ENDERPEARL_DESCRIPTION;
            case FRENZY:
                return BoosterConfig.FRENZY_DESCRIPTION;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Returns the duration in seconds. The menu divides it by 60 for its minutes display, so a
     * type without a case, which gets 0, shows 0 minutes.
     */
    public long getDurationSeconds(BoosterType type) {
        switch (type) {
            case DOUBLE_POINTS:
                return BoosterConfig.DOUBLE_POINTS_DURATION_SECONDS;
            case REDUCED_ENDERPEARL:
                return BoosterConfig.REDUCED_ENDERPEARL_DURATION_SECONDS;
            case FRENZY:
                return BoosterConfig.FRENZY_DURATION_SECONDS;
            default:
                return 0L;
        }
    }

    /**
     * Returns the permission node for activating the type. A type without a case gets an empty
     * string.
     */
    public String getPermission(BoosterType type) {
        switch (type) {
            case DOUBLE_POINTS:
                return BoosterConfig.DOUBLE_POINTS_PERMISSION;
            case REDUCED_ENDERPEARL:
                return BoosterConfig.REDUCED_ENDERPEARL_PERMISSION;
            case FRENZY:
                return BoosterConfig.FRENZY_PERMISSION;
            default:
                return "";
        }
    }

    /**
     * Returns a material name as a string. A type without a case gets PAPER, the same material the
     * menu uses when the name does not resolve.
     */
    public String getIcon(BoosterType type) {
        switch (type) {
            case DOUBLE_POINTS:
                return BoosterConfig.DOUBLE_POINTS_ICON;
            case REDUCED_ENDERPEARL:
                return BoosterConfig.REDUCED_ENDERPEARL_ICON;
            case FRENZY:
                return BoosterConfig.FRENZY_ICON;
            default:
                return "PAPER";
        }
    }
}
