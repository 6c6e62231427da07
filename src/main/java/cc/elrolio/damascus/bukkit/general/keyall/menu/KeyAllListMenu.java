/*
 * Pages through all key-alls, showing each as a copy of its item with the configured name and
 * lore. Right-clicking an entry opens KeyAllEditMenu for it. Any other click sends that key-all at
 * once and reports how many players received it.
 */
package cc.elrolio.damascus.bukkit.general.keyall.menu;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.api.keyall.wrapper.KeyAllWrapper;
import cc.elrolio.damascus.bukkit.config.KeyAllConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@RequiredArgsConstructor
public class KeyAllListMenu extends PaginatedMenu {

    private final IKeyAllHandler keyAllHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(KeyAllConfig.LIST_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        // Slots are numbered from 0 in the handler's order, and PaginatedMenu splits them into
        // pages.
        int index = 0;
        for (KeyAllWrapper keyAll : keyAllHandler.getKeyAlls()) {
            // Each lambda captures its own keyAll, so a click acts on the entry that was clicked.
            buttons.put(index++, new ItemButton(render(keyAll), (clicker, click) -> click(clicker, click, keyAll)));
        }
        return buttons;
    }

    private void click(Player player, ClickType click, KeyAllWrapper keyAll) {
        // Shift-right also counts as a right click, so it opens the editor too.
        if (click.isRightClick()) {
            new KeyAllEditMenu(keyAllHandler, keyAll).openMenu(player);
            return;
        }
        // Left, middle and other clicks send the key-all with no confirmation step.
        int received = keyAllHandler.give(keyAll);
        player.sendMessage(CC.chat(KeyAllConfig.SENT_MESSAGE
                .replace("%key_name%", CC.chat(keyAll.getDisplayName()))
                .replace("%player_count%", Integer.toString(received))));
    }

    private ItemStack render(KeyAllWrapper keyAll) {
        // Works on a clone, so replacing the name and lore here leaves the stored item as it is.
        ItemStack item = keyAll.getItem().clone();
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(CC.chat(KeyAllConfig.LIST_LINE_NAME.replace("%id%", keyAll.getId())));

        // Unlike the edit preview, the item's own lore is dropped and only the configured lines
        // are shown.
        List<String> lore = new ArrayList<>();
        for (String line : KeyAllConfig.LIST_LINE_LORE) {
            lore.add(CC.chat(line
                    .replace("%name%", CC.chat(keyAll.getDisplayName()))
                    .replace("%permission%", keyAll.getPermissionRequirement().isEmpty()
                            ? KeyAllConfig.LIST_EMPTY_PERMISSION : keyAll.getPermissionRequirement())));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

}
