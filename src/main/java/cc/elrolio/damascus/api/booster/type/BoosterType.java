/*
 * The three kinds of booster the plugin tells apart.
 */
package cc.elrolio.damascus.api.booster.type;

public enum BoosterType {
    DOUBLE_POINTS,
    FRENZY,
    REDUCED_ENDERPEARL;
}
