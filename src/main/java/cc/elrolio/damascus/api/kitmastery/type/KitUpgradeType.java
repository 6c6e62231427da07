package cc.elrolio.damascus.api.kitmastery.type;

/**
 * What a kit upgrade improves: maximum health, dealt damage, or a permanent potion effect.
 */
public enum KitUpgradeType {

    HEALTH,
    DAMAGE,
    /**
     * Only EFFECT upgrades carry an effect name in their definition.
     */
    EFFECT
}
