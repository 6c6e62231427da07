package cc.elrolio.damascus.bukkit.general.reclaim.menu;

import cc.elrolio.damascus.api.reclaim.handler.IReclaimCacheHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Paginated list with one button per cached reclaim.
 */
@RequiredArgsConstructor
public class ReclaimListMenu extends PaginatedMenu {

    private final IReclaimHandler reclaimHandler;

    /**
     * Retrieves pre paginated title for {@link Player}
     *
     * @param player player viewing the menu
     * @return title of inv {@link Player}
     */
    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(ReclaimConfig.RECLAIM_LIST_MENU_TITLE);
    }

    /**
     * Retrieve Buttons for inv of {@link Player}, one per cached reclaim
     *
     * @param player player viewing the menu
     * @return {@link Map} of index to {@link Button}, empty if the handlers are missing
     */
    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        // A missing handler or cache handler produces an empty menu rather than an error.
        if (this.reclaimHandler == null) {
            return Collections.emptyMap();
        }

        IReclaimCacheHandler reclaimCacheHandler = this.reclaimHandler.getReclaimCacheHandler();
        if (reclaimCacheHandler == null) {
            return Collections.emptyMap();
        }

        Map<Integer, Button> buttonMap = new HashMap<>();

        // Indices run from zero without gaps, in the cache's iteration order, which is not sorted,
        // so order may differ between openings.
        int index = 0;
        for (ReclaimWrapper reclaimWrapper : reclaimCacheHandler.getAllFromCache()) {
            buttonMap.put(index++, new ReclaimListButton(reclaimWrapper));
        }


        return buttonMap;
    }

}
