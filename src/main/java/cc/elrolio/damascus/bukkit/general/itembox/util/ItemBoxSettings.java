/*
 * Gathers one box type's configured name, lore, material, open message, reward count range and raw
 * loot lines into a single value, so callers read them the same way for every type. The values are
 * read from ItemBoxConfig's static fields each time of is called, so a fresh call reflects their
 * current state.
 */
package cc.elrolio.damascus.bukkit.general.itembox.util;

import cc.elrolio.damascus.api.itembox.type.ItemBoxType;
import cc.elrolio.damascus.bukkit.config.ItemBoxConfig;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ItemBoxSettings {

    private final String name;
    private final List<String> lore;
    private final String material;
    private final String openMessage;
    /**
     * These are the raw configured bounds; open clamps them so at least one reward is drawn.
     */
    private final int rewardCountMin;
    private final int rewardCountMax;
    /**
     * Unparsed loot lines, later passed to ItemBoxLoot.parse.
     */
    private final List<String> loot;

    public static ItemBoxSettings of(ItemBoxType type) {
        // A null type throws NullPointerException from the enum switch.
        switch (type) {
            case ABILITY_BOX:
                return new ItemBoxSettings(
                        ItemBoxConfig.ABILITY_BOX_NAME,
                        ItemBoxConfig.ABILITY_BOX_LORE,
                        ItemBoxConfig.ABILITY_BOX_MATERIAL,
                        ItemBoxConfig.ABILITY_BOX_OPEN_MESSAGE,
                        ItemBoxConfig.ABILITY_BOX_REWARD_COUNT_MIN,
                        ItemBoxConfig.ABILITY_BOX_REWARD_COUNT_MAX,
                        ItemBoxConfig.ABILITY_BOX_LOOT
                );
            case BOOKS_BOX:
                return new ItemBoxSettings(
                        ItemBoxConfig.BOOKS_BOX_NAME,
                        ItemBoxConfig.BOOKS_BOX_LORE,
                        ItemBoxConfig.BOOKS_BOX_MATERIAL,
                        ItemBoxConfig.BOOKS_BOX_OPEN_MESSAGE,
                        ItemBoxConfig.BOOKS_BOX_REWARD_COUNT_MIN,
                        ItemBoxConfig.BOOKS_BOX_REWARD_COUNT_MAX,
                        ItemBoxConfig.BOOKS_BOX_LOOT
                );
            // Every type other than ABILITY_BOX and BOOKS_BOX lands here, not only the clickable
            // kit box, and gets the clickable kit settings.
            default:
                return new ItemBoxSettings(
                        ItemBoxConfig.CLICKABLE_KIT_BOX_NAME,
                        ItemBoxConfig.CLICKABLE_KIT_BOX_LORE,
                        ItemBoxConfig.CLICKABLE_KIT_BOX_MATERIAL,
                        ItemBoxConfig.CLICKABLE_KIT_BOX_OPEN_MESSAGE,
                        ItemBoxConfig.CLICKABLE_KIT_BOX_REWARD_COUNT_MIN,
                        ItemBoxConfig.CLICKABLE_KIT_BOX_REWARD_COUNT_MAX,
                        ItemBoxConfig.CLICKABLE_KIT_BOX_LOOT
                );
        }
    }

}
