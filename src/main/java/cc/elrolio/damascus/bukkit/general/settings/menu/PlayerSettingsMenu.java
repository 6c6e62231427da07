/*
 * Builds a 27-slot menu with one toggle button for each setting type, each placed at the slot that
 * the settings config gives that type. Clicking a button toggles its setting, and the menu is
 * redrawn afterwards, so the rebuilt button shows the new state. Both title methods return the
 * same configured title passed through CC.chat.
 */
package cc.elrolio.damascus.bukkit.general.settings.menu;

import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;
import cc.elrolio.damascus.bukkit.config.PlayerSettingsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class PlayerSettingsMenu extends Menu {

    private final IPlayerSettingsHandler playerSettingsHandler;

    public PlayerSettingsMenu(IPlayerSettingsHandler playerSettingsHandler) {
        this.playerSettingsHandler = playerSettingsHandler;
        // Without the redraw after a click, the item would keep showing the old on or off state
        // until the menu is reopened.
        setUpdateAfterClick(true);
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(PlayerSettingsConfig.MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(PlayerSettingsConfig.MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        // Fixed at three rows of nine whatever the buttons are, so a configured slot outside 0 to
        // 26 falls outside the inventory.
        return 27;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> map = new HashMap<>();

        for (SettingType type : SettingType.values()) {
            // If the config gives two types the same slot, the later type in enum order overwrites
            // the earlier one in the map, and only one button appears there.
            map.put(PlayerSettingsConfig.getSlot(type), new SettingToggleButton(playerSettingsHandler, type));
        }

        return map;
    }

}
