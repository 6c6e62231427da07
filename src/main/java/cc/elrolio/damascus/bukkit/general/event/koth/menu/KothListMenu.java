/*
 * Paginated menu that lists every cached KOTH event, one KothListButton per event. It hands each
 * button the team and claim handlers so the button can resolve its own location.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.menu;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class KothListMenu extends PaginatedMenu {
  private final IKothEventHandler kothEventHandler;
  private final ITeamHandler teamHandler;
  private final IClaimHandler claimHandler;

  @Override
  public String getPrePaginatedTitle(Player player) {
    // The title text comes from config and is passed through CC.chat before display.
    return CC.chat(KothConfig.KOTH_LIST_MENU_TITLE);
  }

  @Override
  public Map<Integer, Button> getAllPagesButtons(Player player) {
    // A missing event handler or cache handler yields an empty menu rather than a null pointer
    // failure.
    if (this.kothEventHandler == null) {
      return Collections.emptyMap();
    }

    IEventCacheHandler eventCacheHandler = this.kothEventHandler.getEventCacheHandler();

    if (eventCacheHandler == null) {
      return Collections.emptyMap();
    }

    // Keys run 0, 1, 2 in the iteration order of getAllEvents, so the display order follows that
    // collection's order.
    Map<Integer, Button> map = new HashMap<>();
    int index = 0;

    for (EventWrapper eventWrapper : eventCacheHandler.getAllEvents()) {
      map.put(index++, new KothListButton(this.claimHandler, this.teamHandler, eventWrapper));
    }

    return map;
  }
}
