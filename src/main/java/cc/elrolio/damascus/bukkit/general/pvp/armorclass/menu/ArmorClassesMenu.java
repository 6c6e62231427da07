/*
 * Paginated list of every registered armor class, placed at consecutive indices in the handler's
 * iteration order and left to PaginatedMenu to split across pages. Each entry uses the same
 * per-viewer icon and the same preview-on-click behaviour as the main menu.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.menu;

import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ArmorClassesMenu extends PaginatedMenu {

    private final IArmorClassHandler armorClassHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(ArmorClassConfig.CLASSES_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        // Indices ignore each class's configured slot and count up from 0, so the third class
        // returned sits at index 2 whatever its own slot is.
        int index = 0;

        for (AbstractArmorClass armorClass : armorClassHandler.getArmorClasses()) {
            buttons.put(index++, new ItemButton(
                    viewer -> ArmorClassItems.display(armorClassHandler, viewer, armorClass),
                    (viewer, click) -> new ArmorClassPreviewMenu(armorClassHandler, armorClass).openMenu(viewer)));
        }

        return buttons;
    }

}
