/*
 * Lists every online player with the damascus.staffmode permission as an OnlineStaffButton in a
 * paginated menu. getAllPagesButtons reads the online players again on each call and numbers the
 * buttons from 0 in the order the server returns them. PaginatedMenu splits that map into pages.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.menu.staff;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class OnlineStaffMenu extends PaginatedMenu {

    private final IRankHandler rankHandler;
    private final Server server;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(StaffModeConfig.STAFF_MODE_ITEMS_STAFF_GUI_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        // Each button needs the rank handler to get its prefix, so a null handler gives no
        // buttons.
        if (rankHandler == null) return Collections.emptyMap();

        Map<Integer, Button> buttonMap = new HashMap<>();
        List<Player> players = server.getOnlinePlayers().stream()
                .filter(s -> s.hasPermission("damascus.staffmode"))
                .collect(Collectors.toList());

        if (players.isEmpty()) return buttonMap;

        // Keys follow list positions, so three staff members get keys 0, 1 and 2. A skipped null
        // entry would leave a gap at its index.
        for (int i = 0; i < players.size(); i++) {
            Player item = players.get(i);
            if (item == null) continue;
            buttonMap.put(i, new OnlineStaffButton(rankHandler, item));
        }

        return buttonMap;
    }
}
