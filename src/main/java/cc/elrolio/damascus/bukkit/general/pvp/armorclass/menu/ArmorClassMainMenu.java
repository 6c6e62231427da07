/*
 * Top-level six-row armor class menu with an info item in the middle of the top row, one icon per
 * registered class shifted down a row, and a bottom-row button that opens the paginated list.
 * Icons are rendered per viewer through ArmorClassItems, and clicking one opens
 * ArmorClassPreviewMenu for that class with the same handler.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.menu;

import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ArmorClassMainMenu extends Menu {

    private final IArmorClassHandler armorClassHandler;

    @Override
    public String getTitle(Player player) {
        return CC.chat(ArmorClassConfig.MAIN_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(ArmorClassConfig.MAIN_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        // Six rows of nine give slots 0 to 53, so slot 4 is the top-row middle and slot 49 the
        // bottom-row middle.
        return 9 * 6;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        buttons.put(4, new ItemButton(ItemUtils.build(ArmorClassConfig.MAIN_INFO_MATERIAL, XMaterial.BOOK, ArmorClassConfig.MAIN_INFO_NAME, ArmorClassConfig.MAIN_INFO_LORE), null));

        // Class slots are offset by one row to sit below the info item
        for (AbstractArmorClass armorClass : armorClassHandler.getArmorClasses()) {
            // A class slot of 0 lands at 9, the first slot of row two; classes sharing a slot
            // overwrite each other, and the later one in iteration order wins.
            buttons.put(armorClass.getSlot() + 9, new ItemButton(
                    viewer -> ArmorClassItems.display(armorClassHandler, viewer, armorClass),
                    (viewer, click) -> new ArmorClassPreviewMenu(armorClassHandler, armorClass).openMenu(viewer)));
        }

        // Because this is put after the loop, the button keeps slot 49 over any class whose offset
        // lands there.
        buttons.put(49, new ItemButton(ItemUtils.build(ArmorClassConfig.MAIN_CLASSES_BUTTON_MATERIAL, XMaterial.DIAMOND_HELMET, ArmorClassConfig.MAIN_CLASSES_BUTTON_NAME, null), (viewer, click) -> new ArmorClassesMenu(armorClassHandler).openMenu(viewer)));

        return buttons;
    }

}
