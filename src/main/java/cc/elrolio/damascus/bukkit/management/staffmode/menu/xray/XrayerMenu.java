/*
 * Lists online players who lack the damascus.staffmode permission and stand at block Y 20 or
 * lower, each as an XrayerButton in a paginated menu. The constructor turns on auto-update.
 * getAllPagesButtons scans the online players again on each call, so players who climb above Y 20
 * drop out of the list.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.menu.xray;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class XrayerMenu extends PaginatedMenu {

    private final IRankHandler rankHandler;
    private final Server server;

    public XrayerMenu(IRankHandler rankHandler, Server server) {
        this.rankHandler = rankHandler;
        this.server = server;
        setAutoUpdate(true);
    }

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(StaffModeConfig.XRAYER_GUI_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        // Each button needs the rank handler, so a null handler gives no buttons.
        if (rankHandler == null) return Collections.emptyMap();

        Map<Integer, Button> buttonMap = new HashMap<>();

        // A separate counter goes up only for listed players, so the keys have no gaps. For
        // example, if the 2nd and 4th of five players are skipped, the keys are 0, 1 and 2.
        int itemPosition = 0;
        for (Player target : server.getOnlinePlayers()) {
            // Staff are left out of their own x-ray list.
            if (target.hasPermission("damascus.staffmode")) continue;

            // Only players at y-coordinate 20 or below are listed
            if (target.getLocation().getBlockY() > 20) continue;

            buttonMap.put(itemPosition++, new XrayerButton(rankHandler, target));
        }

        return buttonMap;
    }
}
