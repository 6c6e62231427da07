/*
 * Builds a paginated inventory menu with one button per dtc known to the handler. The paginated
 * menu base asks this class for a title and for the full map of buttons. Buttons are keyed from
 * zero in the order the handler's collection yields them. Each button shows the dtc's name, the
 * block coordinates of its core, its active status and its health, filled into the configured item
 * name and lore templates.
 */
package cc.elrolio.damascus.bukkit.hcf.dtc.menu;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.bukkit.config.DTCConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.val;

import org.bukkit.entity.Player;

/**
 * Displaying all dtcs.
 */
@AllArgsConstructor
public class DTCMenu extends PaginatedMenu {

    /**
     * Handler that supplies the dtcs; it is read again on every call to getAllPagesButtons, so the
     * buttons show the dtc state at the time they are built.
     */
    private final IDTCHandler dtcHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(DTCConfig.MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        // Data
        val map = new HashMap<Integer, Button>();
        // Running button key, incremented once per dtc; after the loop it equals the number of
        // dtcs, and with no dtcs the map comes back empty.
        int index = 0;

        // Insert buttons
        for (val dtc : dtcHandler.getDTCs()) {
            // Get core location
            val core = dtc.getCoreLocation();

            // Get the location as string
            val location = core.getBlockX() + ", " + core.getBlockY() + ", " + core.getBlockZ();

            // Get the lore
            val lore = new ArrayList<String>();
            // Each configured lore line has its placeholders replaced; for example, a core at
            // block 10, 64, -5 turns "%location%" into "10, 64, -5", and lines without
            // placeholders are copied unchanged.
            for (val line : DTCConfig.MENU_ITEM_LORE)
                lore.add(line
                        .replace("%location%", location)
                        .replace("%status%", dtc.isActive() ? DTCConfig.STATUS_ACTIVE : DTCConfig.STATUS_INACTIVE)
                        .replace("%health%", Integer.toString(dtc.getHealth())));

            // Button data
            val item = new ItemButton(ItemUtils.build(
                    DTCConfig.MENU_ITEM_TYPE,
                    XMaterial.OBSIDIAN,
                    DTCConfig.MENU_ITEM_NAME.replace("%dtc%", dtc.getName()),
                    lore),
                    null);

            // Insert
            map.put(index++, item);
        }

        // Return map
        return map;
    }
}
