/*
 * Builds a paginated menu that lists every cached citadel event, one CitadelListButton per event,
 * under a title taken from CitadelConfig. The claim and team handlers are passed through to each
 * button for its location lookup.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.menu;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class CitadelListMenu extends PaginatedMenu {
    
    private final ICitadelEventHandler citadelEventHandler;
    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;
    
    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(CitadelConfig.CITADEL_LIST_MENU_TITLE);
    }
    
    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        // With no citadel handler or no event cache, the menu shows no buttons instead of failing.
        if (citadelEventHandler == null) {
            return Collections.emptyMap();
        }
        IEventCacheHandler eventCacheHandler = citadelEventHandler.getEventCacheHandler();
        if (eventCacheHandler == null) {
            return Collections.emptyMap();
        }
        Map<Integer, Button> map = new HashMap<>();
        // Keys run 0, 1, 2 and so on in the order getAllEvents returns the events, so three events
        // get keys 0, 1 and 2.
        int index = 0;
        for (EventWrapper eventWrapper : eventCacheHandler.getAllEvents()) {
            map.put(index++, new CitadelListButton(claimHandler, teamHandler, eventWrapper));
        }
        return map;
    }
    
}
