/*
 * Lists every stored inventory snapshot of one player as buttons in a paginated menu. The title
 * replaces %player% with the player's name, resolved from the profile's UUID. Each button gets the
 * same plugin, profile and date format, so its clicks can refund or preview its own snapshot.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.restore.menu.snapshot.list;

import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreProfileWrapper;
import cc.elrolio.damascus.api.staffmode.restore.wrapper.InventoryRestoreSnapshotWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class InventorySnapshotListMenu extends PaginatedMenu {

    private final DamascusPlugin instance;

    private final InventoryRestoreProfileWrapper wrapper;
    private final DateFormat dateFormat;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(StaffModeConfig.INVENTORY_SNAPSHOT_LIST_MENU_TITLE
                .replace("%player%", PlayerUtils.getPlayerName(wrapper.getUniqueId())));
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        // Keys run from 0 to n-1 in the iteration order of getRestoreSnapshots, so three snapshots
        // give keys 0, 1 and 2, and an empty list gives an empty map.
        int index = 0;

        for (InventoryRestoreSnapshotWrapper snapshot : wrapper.getRestoreSnapshots()) {
            buttons.put(index, new InventorySnapshotListButton(instance, wrapper, snapshot, dateFormat));
            index++;
        }

        return buttons;
    }
}
