/*
 * Shows a paged menu of spawners for sale, with the player's balance in the title. Each entry's
 * item comes from the handler's createSpawner, with the configured price lines added to its lore.
 * Clicking an item calls the handler's buy for that entry.
 */
package cc.elrolio.damascus.bukkit.general.shop.spawner.menu;

import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.spawnershop.handler.ISpawnerShopHandler;
import cc.elrolio.damascus.api.spawnershop.wrapper.SpawnerShopEntry;
import cc.elrolio.damascus.bukkit.config.SpawnerShopConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@AllArgsConstructor
public class SpawnerShopMenu extends PaginatedMenu {

  private final ISpawnerShopHandler spawnerShopHandler;
  private final Optional<IEconomyHandler> economyHandler;

  @Override
  public String getPrePaginatedTitle(final Player player) {
    // The balance falls back to 0 when no economy handler is present.
    final long balance = this.economyHandler
        .map(handler -> handler.getEconomyCacheHandler().getBalance(player.getUniqueId()))
        .orElse(0L);
    return CC.chat(SpawnerShopConfig.MENU_TITLE
        .replace("%balance%", CurrencyUtil.formatMoney(balance)));
  }

  @Override
  public Map<Integer, Button> getAllPagesButtons(final Player player) {
    // Slots are numbered from 0 in the order getEntries returns the entries. Disabled entries
    // never get a slot.
    final Map<Integer, Button> map = new HashMap<>();

    int index = 0;
    for (final SpawnerShopEntry entry : this.spawnerShopHandler.getEntries()) {
      final ItemStack item = this.spawnerShopHandler.createSpawner(entry);
      final ItemMeta meta = item.getItemMeta();
      // The lore is copied into a new list so the price lines can be appended after the spawner's
      // own lore.
      final List<String> lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();

      for (final String line : SpawnerShopConfig.PRICE_LORE) {
        lore.add(CC.chat(line.replace("%price%", CurrencyUtil.formatMoney(entry.getPrice()))));
      }

      meta.setLore(lore);
      item.setItemMeta(meta);
      // Each button captures its own entry. The click handler ignores buy's result, so any
      // feedback to the player comes from messages that buy sends.
      map.put(index++, new ItemButton(item, (clicker, click) -> this.spawnerShopHandler.buy(clicker, entry)));
    }

    return map;
  }
}
