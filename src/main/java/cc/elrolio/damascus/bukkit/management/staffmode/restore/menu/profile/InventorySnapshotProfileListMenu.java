/*
 * Paginated menu listing every profile currently held in the restore cache, one button per
 * profile. Each button is labelled with a name looked up from the profile's UUID. Profiles that
 * are only in the database and not in the cache do not appear.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.profile;

import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreCacheHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class InventorySnapshotProfileListMenu extends PaginatedMenu {

    private final DamascusPlugin instance;
    private final IInventoryRestoreHandler inventoryRestoreHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(StaffModeConfig.INVENTORY_SNAPSHOT_PROFILE_LIST_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        // If either handler is missing, the result is an empty map, so the menu opens with no
        // entries instead of throwing.
        if (inventoryRestoreHandler == null) return Collections.emptyMap();

        IInventoryRestoreCacheHandler inventoryRestoreCacheHandler =
                inventoryRestoreHandler.getInventoryRestoreCacheHandler();
        if (inventoryRestoreCacheHandler == null) return Collections.emptyMap();

        // Keys run 0, 1, 2 and so on in the cache's iteration order, numbering the buttons across
        // all pages rather than within one page.
        int index = 0;
        Map<Integer, Button> buttons = new HashMap<>();

        for (InventoryRestoreProfileWrapper wrapper : inventoryRestoreCacheHandler.getAllFromCache()) {
            String playerName = PlayerUtils.getPlayerName(wrapper.getUniqueId());

            buttons.put(index++, new InventorySnapshotProfileListButton(instance, wrapper, playerName));
        }

        return buttons;
    }

}
