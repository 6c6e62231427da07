package cc.elrolio.damascus.bukkit.general.bottlexp.util;

import cc.elrolio.damascus.bukkit.config.BottleXpConfig;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import org.bukkit.inventory.ItemStack;

/**
 * Builds and reads experience bottles that carry their level value in an item tag.
 */
@UtilityClass
public class BottleXpUtil {

    /**
     * @return a bottle-o-XP item worth {@code levels} levels, displaying the
     * configured name and lore, in a stack of {@code amount}.
     */
    public static ItemStack create(final int levels, final int amount) {
        // Each configured lore line gets its %levels% placeholder replaced and is
        // colour-formatted.
        List<String> lore = new ArrayList<>();
        BottleXpConfig.ITEM_LORE.forEach(
                line -> lore.add(CC.chat(line.replace(
                                "%levels%",
                                Integer.toString(levels)
                        ))
                )
        );

        ItemStack stack = new ItemBuilder(XMaterial.EXPERIENCE_BOTTLE, amount)
                .setName(CC.chat(
                        BottleXpConfig.ITEM_NAME.replace(
                                "%levels%",
                                Integer.toString(levels)
                        )
                ))
                .setLore(lore)
                .build();

        // The tag key must match the one read in levelsOf; the display name and lore are not used
        // to read the value back.
        ItemTagUtil.write(
                stack,
                "damascus_bottle_xp",
                Integer.toString(levels)
        );

        return stack;
    }

    /**
     * @return the levels worth carried by the given item, or 0 if the item
     * is not one of our bottles.
     */
    public static int levelsOf(final ItemStack item) {
        // Items without the tag come back as null here and are treated as worth nothing.
        final String stored = ItemTagUtil.read(
                item,
                "damascus_bottle_xp"
        );

        if (stored == null) {
            return 0;
        }

        try {
            // Negative stored values are clamped to 0, and unparsable ones also give 0, so callers
            // never see a negative worth.
            return Math.max(0, Integer.parseInt(stored));
        } catch (NumberFormatException exception) {
            return 0;
        }
    }

}
