/*
 * Shows a three-row menu of playable arenas for the game type currently being hosted, so players
 * can vote for the map. Each arena item shows its current vote count, and clicking it passes the
 * player and arena to gameHandler.vote.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.menu;

import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

public class MapVoteMenu extends Menu {

  private final GameHandler gameHandler;

  public MapVoteMenu(GameHandler gameHandler) {
    this.gameHandler = gameHandler;
    // Update-after-click makes the menu rebuild after each click, so vote counts refresh straight
    // after a vote.
    this.setUpdateAfterClick(true);
  }

  @Override
  public String getTitle(Player player) {
    return CC.chat(MiniGameConfig.MAP_VOTE_MENU_TITLE);
  }

  @Override
  public String getStaticTitle() {
    return CC.chat(MiniGameConfig.MAP_VOTE_MENU_TITLE);
  }

  @Override
  public int size(Map<Integer, Button> map) {
    return 3 * 9;
  }

  @Override
  public Map<Integer, Button> getButtons(Player player) {
    final Map<Integer, Button> buttons = new HashMap<>();

    int slot = 0;

    for (final GameArena arena : this.gameHandler.getArenas(this.gameHandler.getHostedType().orElse(null))) {
      // Every arena is skipped when no type is hosted, as are non-playable arenas and any arena
      // once all 27 slots are filled. Slots are therefore filled from 0 upward with no gaps.
      if (!arena.isPlayable() || slot >= 3 * 9 || !this.gameHandler.getHostedType().isPresent()) {
        continue;
      }

      final List<String> lore = new ArrayList<>();

      for (final String line : MiniGameConfig.VOTE_ITEM_LORE) {
        // The vote count is fetched again for each lore line, and each occurrence of %votes% is
        // replaced.
        lore.add(line.replace("%votes%", Integer.toString(this.gameHandler.getVotes(arena))));
      }

      buttons.put(slot++, new ItemButton(ItemUtils.build(XSeriesUtil.material(MiniGameConfig.VOTE_ITEM_MATERIAL, XMaterial.MAP), MiniGameConfig.VOTE_ITEM_NAME.replace("%map%", arena.getName()), lore, 1), (p, click) -> this.gameHandler.vote(p, arena)));
    }

    return buttons;
  }
}
