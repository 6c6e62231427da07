package cc.elrolio.damascus.api.kitmastery.wrapper;

import cc.elrolio.damascus.api.kitmastery.type.KitUpgradeType;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * One configured kit upgrade, read from a kit_mastery_upgrades entry. Buying a level costs the
 * cost per level times that level; each level adds the value per level (health points, damage
 * percent, or effect amplifier). The effect name is empty for non-effect upgrades.
 */
@Getter
@RequiredArgsConstructor
public class KitUpgradeDefinition {

    private final String id;
    private final KitUpgradeType type;
    private final String name;
    private final String description;
    /**
     * Level n costs costPerLevel × n. With 100 per level, level 3 costs 300, and levels 1 to 3
     * together cost 600.
     */
    private final long costPerLevel;
    private final int maxLevel;
    /**
     * Each level adds this amount. With 2.0 health per level, level 3 gives 6.0.
     */
    private final double valuePerLevel;
    private final String material;
    private final String effect;
}
