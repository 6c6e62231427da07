/*
 * Enumerates the six kinds of team upgrade, each paired with a team ID.
 */
package cc.elrolio.damascus.api.teamupgrades;

public enum UpgradeType {
    REDUCED_DTR_REGEN,
    INCREASED_MAX_BARD,
    DOUBLE_GEMS,
    DOUBLE_DROPS,
    DOUBLE_XP,
    POTION_EFFECTS,
}
