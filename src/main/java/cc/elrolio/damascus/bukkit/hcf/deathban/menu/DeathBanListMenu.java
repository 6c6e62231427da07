/*
 * Shows every cached death ban as a paged menu, with one DeathBanListButton per entry. The title
 * comes from config. The button map is rebuilt from the cache each time PaginatedMenu asks for it,
 * so new or removed bans appear on the next build.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.menu;

import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.bukkit.config.DeathBanConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class DeathBanListMenu extends PaginatedMenu {

    private final IDeathBanHandler deathBanHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(DeathBanConfig.DEATH_BAN_LIST_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {

        // A missing handler or cache handler yields an empty map, so the menu opens with no
        // entries instead of throwing.
        if (deathBanHandler == null) {
            return Collections.emptyMap();
        }

        final IDeathBanCacheHandler deathBanCacheHandler = deathBanHandler
                .getDeathBanCacheHandler();

        if (deathBanCacheHandler == null) {
            return Collections.emptyMap();
        }

        // Keys run 0, 1, 2 and so on in the order getAllFromCache returns entries, so that order
        // fixes each ban's position in the list.
        final Map<Integer, Button> integerButtonMap = new HashMap<>();

        int i = 0;

        for(final DeathbanWrapper deathBanWrapper : deathBanCacheHandler.getAllFromCache()) {
            integerButtonMap.put(i++, new DeathBanListButton(deathBanWrapper));
        }

        return integerButtonMap;
    }

}
