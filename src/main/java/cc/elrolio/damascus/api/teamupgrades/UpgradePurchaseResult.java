/*
 * Lists the three outcomes that a team upgrade purchase can report.
 */
package cc.elrolio.damascus.api.teamupgrades;

public enum UpgradePurchaseResult {
    SUCCESS,
    INSUFFICIENT_FUNDS,
    MAX_LEVEL,
}
