/*
 * Builds the menu icon for one armor class, shared by the main menu and the paginated classes
 * menu, with lore assembled top to bottom and the item built with a quantity of one.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.menu;

import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@UtilityClass
public class ArmorClassItems {

    public ItemStack display(final IArmorClassHandler armorClassHandler, final Player player, AbstractArmorClass armorClass) {
        final List<String> lore = new ArrayList<>();
        lore.add("");
        lore.add(armorClass.getDescription());
        lore.add("");

        // Each perk becomes one lore line from the configured template, with %color% and %perk%
        // substituted, so a class with no perks leaves just the blank separators.
        for (String perk : armorClass.getPerks()) {
            lore.add(ArmorClassConfig.PERK_LINE
                    .replace("%color%", armorClass.getColor())
                    .replace("%perk%", perk));
        }

        lore.add("");

        // The active line appears only when the player has an active class and it equals this one;
        // an empty Optional adds nothing.
        if (armorClassHandler.getActiveClass(player.getUniqueId()).filter(armorClass::equals).isPresent()) {
            lore.add(ArmorClassConfig.ACTIVE_LINE);
        }

        lore.add(ArmorClassConfig.CLICK_TO_PREVIEW);

        return ItemUtils.build(armorClass.getDisplayMaterial(), armorClass.getDisplayName(), lore, 1);
    }

}
