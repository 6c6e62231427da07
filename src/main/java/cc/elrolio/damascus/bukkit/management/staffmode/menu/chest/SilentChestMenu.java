/*
 * Mirrors a chest's contents as menu buttons. getButtons reads the chest inventory afresh on every
 * call and puts a SilentChestButton at each slot that holds an item, so empty slots stay empty.
 * The constructor turns on the base menu's auto-update and update-after-click flags, so each
 * rebuild shows the chest's current contents.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.menu.chest;

import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SilentChestMenu extends Menu {

    private final Chest chest;

    public SilentChestMenu(Chest chest) {
        this.chest = chest;
        setUpdateAfterClick(true);
        setAutoUpdate(true);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(StaffModeConfig.SILENT_CHEST_MENU_TITLE);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(StaffModeConfig.SILENT_CHEST_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        // A null chest, inventory or contents array gives an empty map, so the menu opens with no
        // buttons instead of failing.
        if (chest == null) return Collections.emptyMap();

        Map<Integer, Button> buttonMap = new HashMap<>();
        Inventory inventory = chest.getInventory();

        if (inventory == null) return Collections.emptyMap();

        ItemStack[] items = inventory.getContents();
        if (items == null) return Collections.emptyMap();

        // The button key is the chest slot index, so an item in chest slot 5 appears at menu slot
        // 5.
        for (int i = 0; i < items.length; i++) {
            ItemStack inventoryItem = items[i];
            if (inventoryItem == null) continue;
            buttonMap.put(i, new SilentChestButton(inventoryItem));
        }
        return buttonMap;
    }
}
