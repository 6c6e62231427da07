/*
 * Displays one snapshot's items in a menu laid out like a player inventory. Regular contents use
 * their array index as their slot, and armor pieces follow in the slots after them. Closing the
 * menu reopens the snapshot list for the same profile one tick later, so the viewer returns to the
 * list instead of leaving the menus.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.snapshot.preview;

import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreSnapshotWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.snapshot.list.InventorySnapshotListMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class InventorySnapshotPreviewMenu extends Menu {

    private final DamascusPlugin instance;
    private final InventoryRestoreProfileWrapper wrapper;
    private final InventoryRestoreSnapshotWrapper snapshot;

    @Override
    public String getTitle(Player player) {
        return CC.chat(StaffModeConfig.INVENTORY_SNAPSHOT_PREVIEW_MENU_TITLE
                .replace("%player%", PlayerUtils.getPlayerName(wrapper.getUniqueId())));
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();

        ItemStack[] contents = snapshot.getContents();
        // Null entries are skipped, which leaves that slot empty rather than filling it with a
        // placeholder button.
        for (int index = 0; index < contents.length; index++) {
            ItemStack item = contents[index];
            if (item == null) {
                continue;
            }

            buttons.put(index, new InventorySnapshotPreviewButton(item));
        }

        // Armor pieces are shown in slots 36-39
        ItemStack[] armor = snapshot.getArmorContents();
        // arrayIndex walks the armor array while index walks the slots, and the loop stops at
        // whichever runs out first. For example, a two-element armor array fills only slots 36 and
        // 37.
        int maxIndex = armor.length - 1;
        int arrayIndex = 0;
        for (int index = 36; index < 40; index++) {
            if (maxIndex < arrayIndex) {
                break;
            }

            ItemStack item = armor[arrayIndex];
            // A null piece still advances arrayIndex, so its slot stays empty and the later pieces
            // keep their positions.
            if (item == null) {
                arrayIndex++;
                continue;
            }

            buttons.put(index, new InventorySnapshotPreviewButton(item));
            arrayIndex++;
        }

        return buttons;
    }

    @Override
    public void onClose(Player player) {
        // The list menu is built with the plugin's own date format and opened a tick after the
        // close, so it does not run inside the close handling.
        Runnable runnable = () -> new InventorySnapshotListMenu(instance, wrapper, instance.getDateFormat()).openMenu(player);
        instance.getServer().getScheduler().runTaskLater(instance, runnable, 1L);
    }
}
