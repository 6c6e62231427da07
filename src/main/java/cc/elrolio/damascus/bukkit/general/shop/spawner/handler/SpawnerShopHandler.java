/*
 * Parses configured spawner listings into SpawnerShopEntry objects and caches them. It builds
 * tagged spawner items and runs purchases against the economy cache. The menu calls getEntries to
 * list the stock, createSpawner to draw each item and buy on click. buy calls createSpawner to
 * build the item it gives. Parsing is lazy and repeats only when SpawnerShopConfig.SPAWNERS points
 * to a different list object.
 */
package cc.elrolio.damascus.bukkit.general.shop.spawner.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.quest.event.QuestActionEvent;
import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.spawnershop.handler.ISpawnerShopHandler;
import cc.elrolio.damascus.api.spawnershop.wrapper.SpawnerShopEntry;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.bukkit.config.SpawnerShopConfig;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XEntityType;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.text.WordUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class SpawnerShopHandler implements ISpawnerShopHandler {

  public static final String LOG_PREFIX = "[SpawnerShopHandler]";

  private final DamascusPlugin instance;
  private final Logger logger;
  /**
   * Holds the list that the cached entries were parsed from. It starts as null, so if SPAWNERS is
   * also null no parse happens and no entries are returned.
   */
  private List<String> entrySource;
  /**
   * Holds every parsed entry, disabled ones included. The enabled filter is applied on each read.
   */
  private List<SpawnerShopEntry> entries = Collections.emptyList();

  @Override
  public Collection<SpawnerShopEntry> getEntries() {
    // Re-parse only when the configured list instance has been replaced
    if (this.entrySource != SpawnerShopConfig.SPAWNERS) {
      // The source is recorded before parsing, so a list with bad lines is still parsed only once
      // and is not retried on every call.
      this.entrySource = SpawnerShopConfig.SPAWNERS;

      final List<SpawnerShopEntry> parsed = new ArrayList<>();
      for (final String line : this.entrySource) {
        // Each line has the form type|price|enabled|displayName. The -1 limit keeps trailing empty
        // fields, so "ZOMBIE|500|true|" splits into four fields and the last one is "".
        final String[] split = line.split("\\|", -1);

        // A line with fewer than three fields is skipped. Only the display name may be left out.
        if (split.length < 3) {
          LogUtility.warn(this.logger, "{} Invalid spawner definition: {}", LOG_PREFIX, line);
          continue;
        }

        // The type name is trimmed, and unknown types or types the running server does not support
        // are skipped.
        final Optional<XEntityType> type = XEntityType.of(split[0].trim());
        if (!type.isPresent() || !type.get().isSupported()) {
          LogUtility.warn(this.logger, "{} Unknown spawner type: {}", LOG_PREFIX, split[0]);
          continue;
        }

        try {
          // "CAVE_SPIDER | 2500 | TRUE" parses to type CAVE_SPIDER, price 2500, enabled, with an
          // empty display name. parseBoolean gives false for any value other than "true" in any
          // case. The display name is not trimmed.
          parsed.add(new SpawnerShopEntry(type.get().name(), Long.parseLong(split[1].trim()),
              Boolean.parseBoolean(split[2].trim()), split.length > 3 ? split[3] : ""));
        } catch (final NumberFormatException exception) {
          LogUtility.warn(this.logger, "{} Invalid spawner price: {}", LOG_PREFIX, line);
        }
      }

      // The whole cache is replaced, so entries removed from the configuration disappear.
      this.entries = parsed;
    }

    // Each call returns a new list that holds only the enabled entries.
    return this.entries.stream()
        .filter(SpawnerShopEntry::isEnabled)
        .collect(Collectors.toList());
  }

  @Override
  public ItemStack createSpawner(final SpawnerShopEntry entry) {
    // "CAVE_SPIDER" becomes "Cave Spider" and fills the %entityType% placeholder in the lore.
    final String typeName = WordUtils.capitalizeFully(entry.getType().replace("_", " "));

    final ItemStack item = new ItemBuilder(XMaterial.SPAWNER)
        .setName(entry.getDisplayName().isEmpty()
            ? CC.chat(MobConfig.SPAWNER_ITEM_NAME)
            : CC.chat(entry.getDisplayName()))
        .setLore(MobConfig.SPAWNER_ITEM_LORE.stream()
            .map(string -> CC.chat(string.replace("%entityType%", typeName)))
            .collect(Collectors.toList()))
        .build();

    // Stores the raw type name on the item so that code reading the item later can tell which mob
    // the spawner is for.
    ItemTagUtil.write(item, "damascus-spawner-type", entry.getType());
    return item;
  }

  @Override
  public PurchaseResult buy(final Player player, final SpawnerShopEntry entry) {
    if (!entry.isEnabled()) {
      return PurchaseResult.DISABLED;
    }

    final Optional<IEconomyHandler> economyHandler = this.instance.getDamascusAPI()
        .maybe(IEconomyHandler.class);
    // A bound economy handler without a cache is treated the same as no economy at all.
    if (!economyHandler.isPresent() || economyHandler.get().getEconomyCacheHandler() == null) {
      return PurchaseResult.NO_ECONOMY;
    }

    final IEconomyCacheHandler cache = economyHandler.get().getEconomyCacheHandler();
    final UUID uniqueId = player.getUniqueId();
    final long balance = cache.getBalance(uniqueId);

    // A balance equal to the price is enough, so 500 buys a 500 listing. Only this failure sends
    // the player a message.
    if (balance < entry.getPrice()) {
      player.sendMessage(CC.chat(SpawnerShopConfig.INSUFFICIENT_FUNDS_MESSAGE
          .replace("%price%", CurrencyUtil.formatMoney(entry.getPrice()))
          .replace("%balance%", CurrencyUtil.formatMoney(balance))));
      return PurchaseResult.INSUFFICIENT_FUNDS;
    }

    // The balance is taken before the item is given and the quest event is fired. Each purchase
    // counts as one SHOP_PURCHASE action.
    cache.subtractFromBalance(uniqueId, entry.getPrice());
    ItemUtil.giveItem(player, this.createSpawner(entry));
    Bukkit.getPluginManager().callEvent(new QuestActionEvent(player, QuestAction.SHOP_PURCHASE, 1L));
    player.sendMessage(CC.chat(SpawnerShopConfig.PURCHASE_MESSAGE
        .replace("%spawner_type%", WordUtils.capitalizeFully(entry.getType().replace("_", " ")))
        .replace("%price%", CurrencyUtil.formatMoney(entry.getPrice()))));
    return PurchaseResult.BOUGHT;
  }

  @Override
  public void load() {
    // Calling getEntries here runs the first parse. The logged count includes only enabled
    // entries.
    LogUtility.info(this.logger, "{} loaded {} spawners.", LOG_PREFIX, this.getEntries().size());
  }

  @Override
  public void unload() {
  }

  @Override
  public void registerBindings(final DamascusAPI damascusAPI) {
    damascusAPI.bind(ISpawnerShopHandler.class, this);
  }

  @Override
  public String getId() {
    return "SpawnerShopHandler";
  }
}
