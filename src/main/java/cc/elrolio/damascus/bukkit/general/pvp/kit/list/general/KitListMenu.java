/*
 * Builds a menu with one KitListButton per cached kit and takes its title from the kit list title
 * in KitConfig. The handler's cache is read on each call to getButtons, so kits added or removed
 * since the last call are reflected.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.list.general;

import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class KitListMenu extends Menu {

    private final IKitHandler kitHandler;

    @Override
    public String getTitle(Player player) {
        return CC.chat(KitConfig.KIT_LIST_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(KitConfig.KIT_LIST_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        // A missing handler or cache gives an empty menu instead of a NullPointerException.
        if (this.kitHandler == null) return Collections.emptyMap();

        IKitCacheHandler kitCacheHandler = this.kitHandler.getKitCacheHandler();
        if (kitCacheHandler == null) return Collections.emptyMap();

        Map<Integer, Button> buttonMap = new HashMap<>();

        // Slots are numbered 0, 1, 2 and so on, in whatever order the cache's collection iterates,
        // so three kits fill slots 0 to 2.
        int index = 0;
        for (KitWrapper kitWrapper : kitCacheHandler.getAllFromCache()) {
            buttonMap.put(index++, new KitListButton(kitWrapper));
        }

        return buttonMap;
    }

}
