/*
 * Builds a four-row inventory menu with one clickable item per game type, and lets a player host a
 * game by clicking one. getButtons walks GameType.values() in declaration order and places each
 * type's icon at the next position from SLOTS. Its lore depends on whether the handler has that
 * type enabled, with the count of playable arenas filled in. Every other slot gets an inert filler
 * pane. A click closes the inventory and hands the handler's host result to host(), which turns
 * failure results into configured chat messages.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.menu;

import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.GameTypeSettings;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class GameHostMenu extends Menu {

  /**
   * There are only 12 positions: row two, columns 1–7, and row three, columns 2–6. At most 12 game
   * types can be shown, because a 13th would index past the array.
   */
  private final static int[] SLOTS = {10, 11, 12, 13, 14, 15, 16,
      20, 21, 22, 23, 24};

  private final IGameHandler gameHandler;

  @Override
  public String getTitle(Player player) {
    return CC.chat(MiniGameConfig.HOST_MENU_TITLE);
  }

  @Override
  public String getStaticTitle() {
    return CC.chat(MiniGameConfig.HOST_MENU_TITLE);
  }

  @Override
  public int size(Map<Integer, Button> map) {
    // 36 slots, which matches the bound of the filler loop below.
    return 4 * 9;
  }

  @Override
  public Map<Integer, Button> getButtons(Player player) {
    final Map<Integer, Button> buttons = new HashMap<>();

    int index = 0;

    for (final GameType type : GameType.values()) {
      final boolean enabled = this.gameHandler.isEnabled(type);
      final List<String> lore = new ArrayList<>();

      // Only arenas reporting isPlayable are counted. For example, 3 arenas with 2 playable put
      // "2" in place of %maps%.
      final String maps = Integer.toString((int) this.gameHandler.getArenas(type)
          .stream().filter(GameArena::isPlayable).count());

      // Disabled types still get a button, only with the disabled lore, so clicking one still
      // reaches host() and its DISABLED message.
      for (final String line : enabled ? MiniGameConfig.HOST_ITEM_LORE :
          MiniGameConfig.HOST_ITEM_DISABLED_LORE) {
        lore.add(line.replace("%maps%", maps));
      }

      // The configured icon falls back to PAPER when XSeriesUtil cannot resolve it. The lambda
      // captures the loop's type, so each button hosts its own game type.
      buttons.put(SLOTS[index++], new ItemButton(ItemUtils.build(XSeriesUtil.material(GameTypeSettings.getIcon(type), XMaterial.PAPER), GameTypeSettings.getName(type), lore, 1), (p, click) -> {
        p.closeInventory();
        this.host(p, type);
      }));
    }

    final ItemStack filler = ItemUtils.build(MiniGameConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());

    for (int slot = 0; slot < 36; slot++) {
      if (buttons.containsKey(slot)) {
        continue;
      }

      // The null action makes filler panes do nothing when clicked.
      buttons.put(slot, new ItemButton(filler, null));
    }

    return buttons;
  }

  private void host(Player player, GameType type) {
    // Results without a case, such as a successful host, send nothing from this menu.
    switch (this.gameHandler.host(player, type)) {
      case DISABLED:
        player.sendMessage(CC.chat(MiniGameConfig.DISABLED_MESSAGE));
        break;
      case ALREADY_RUNNING:
        player.sendMessage(CC.chat(MiniGameConfig.ALREADY_RUNNING_MESSAGE));
        break;
      case NO_ARENA:
        player.sendMessage(CC.chat(MiniGameConfig.NO_ARENA_MESSAGE));
        break;
      default:
        break;
    }
  }
}
