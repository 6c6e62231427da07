/*
 * Parses voucher definitions from config strings, turns them into tagged items, and tracks, per
 * player, which vouchers were redeemed and which wait for free inventory space. give and
 * claimPending create items through createItem. redeem finds and consumes a tagged item through
 * takeItem and getVoucherId, then records the redemption and runs the definition's commands from
 * the console. Player state is reached only through data, which loads it from the record store
 * into the cache on first use. Every method that changes that state calls save straight after, so
 * the full lists are rewritten on each change.
 */
package cc.elrolio.damascus.bukkit.general.voucher.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.api.voucher.repository.IVoucherRepository;
import cc.elrolio.damascus.api.voucher.wrapper.VoucherDefinition;
import cc.elrolio.damascus.api.voucher.wrapper.VoucherRedemption;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.VoucherConfig;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Default {@link IVoucherHandler} implementation.
 * <p>
 * Voucher definitions come from {@link VoucherConfig#VOUCHERS}. Issued
 * vouchers are ordinary named items stamped with a tag by {@link #createItem}
 * (via {@link ItemTagUtil}).
 * <p>
 * Vouchers given while a player's inventory is full are stored as pending
 * definition ids and delivered on demand through {@link #claimPending}.
 * Per player data (redemptions and the pending vouchers) is cached in memory
 * and persisted through a {@link RecordStore}.
 */
@RequiredArgsConstructor // Lombok
public class VoucherHandler implements IVoucherHandler {

    public static final String LOG_PREFIX = "[VoucherHandler]";

    /**
     * Supplies the server used to dispatch redemption commands as the console.
     */
    private final DamascusPlugin instance;
    /**
     * Persists per player data as a DataRecord keyed by player UUID.
     */
    private final RecordStore<UUID> recordStore;
    private final Logger logger;

    /** In memory cache of player voucher data. */
    private final Map<UUID, PlayerVouchers> cache = new ConcurrentHashMap<>();

    /** Last definition source parsed from config, compared by reference. */
    private List<String> definitionSource;

    /** Definitions parsed from config, rebuilt whenever the config list changes. */
    private List<VoucherDefinition> definitions = Collections.emptyList();

    /**
     * Wraps the repository in a RecordStore that shares this handler's logger.
     */
    public VoucherHandler(DamascusPlugin instance, IVoucherRepository repository, Logger logger) {
        this(instance, new RecordStore<>(repository, logger), logger);
    }

    @Override
    public Collection<VoucherDefinition> getDefinitions() {
        // Rebuild the cached definitions only when the config list changed
        if (this.definitionSource != VoucherConfig.VOUCHERS) {
            // The check is by reference, so assigning a new list to VoucherConfig.VOUCHERS
            // triggers a rebuild but changing the same list in place does not. The first call
            // parses a non-null list because definitionSource starts null.
            this.definitionSource = VoucherConfig.VOUCHERS;

            List<VoucherDefinition> parsed = new ArrayList<>();

            for (String raw : this.definitionSource) {
                // The -1 limit keeps trailing empty fields, so an entry such as "a|b|c|true|"
                // yields five parts with an empty last field, rather than four, and is accepted
                // with an empty list.
                String[] parts = raw.split("\\|", -1);

                // Entries with fewer than five fields are logged and skipped instead of failing
                // the whole parse; fields after the sixth are ignored.
                if (parts.length < 5) {
                    LogUtility.warn(this.logger, "{} Invalid voucher definition: {}", LOG_PREFIX, raw);
                    continue;
                }

                // Fields 0, 1, 4 and 5 are trimmed while field 2 is passed as written. Field 3 is
                // true only for the text true in any case, so "yes" gives false. Field 5 is
                // optional and defaults to an empty list.
                parsed.add(new VoucherDefinition(
                        parts[0].trim(),
                        parts[2],
                        parts[1].trim(),
                        Boolean.parseBoolean(parts[3].trim()),
                        this.split(parts[4]),
                        parts.length > 5 ? this.split(parts[5]) : Collections.emptyList()
                ));
            }

            // The rebuilt list replaces the old one in one assignment, so callers holding the
            // previous collection keep the previous list.
            this.definitions = parsed;
        }

        return this.definitions;
    }

    /**
     * Splits a semicolon separated field, trimming each entry and dropping blanks; for example "
     * a; ;b;" gives [a, b], and an empty field gives an empty list.
     */
    private List<String> split(String value) {
        return Arrays.stream(value.split(";"))
                .map(String::trim)
                .filter(entry -> !entry.isEmpty())
                .collect(Collectors.toList());
    }

    @Override
    public Optional<VoucherDefinition> findDefinition(String id) {
        // Matching ignores case and the first match in config order wins, so two ids differing
        // only in case resolve to the earlier one.
        return this.getDefinitions().stream()
                .filter(definition -> definition.getId().equalsIgnoreCase(id))
                .findFirst();
    }

    @Override
    public ItemStack createItem(VoucherDefinition definition) {
        // The material name is resolved through XSeriesUtil with PAPER passed alongside it, and
        // the name and lore are colour translated through CC.chat.
        ItemStack item = new ItemBuilder(XSeriesUtil.material(definition.getMaterial(), XMaterial.PAPER))
                .setName(CC.chat(definition.getDisplayName()))
                .setLore(new ArrayList<>(CC.chat(definition.getLore())))
                .build();

        // The tag holds the definition id; getVoucherId reads the same key, so both strings must
        // stay identical or issued vouchers are no longer recognised.
        ItemTagUtil.write(item, "damascus_voucher", definition.getId());
        return item;
    }

    @Override
    public Optional<String> getVoucherId(ItemStack item) {
        // ofNullable turns a null tag read into an empty Optional.
        return Optional.ofNullable(ItemTagUtil.read(item, "damascus_voucher"));
    }

    @Override
    public boolean give(Player player, VoucherDefinition definition) {
        String displayName = CC.chat(definition.getDisplayName());

        // firstEmpty returns -1 only when no slot is empty. In that case only the definition id is
        // queued, not an item, and false tells the caller nothing was delivered.
        if (player.getInventory().firstEmpty() == -1) {
            PlayerVouchers data = this.data(player.getUniqueId());
            data.pending.add(definition.getId());
            this.save(player.getUniqueId());

            player.sendMessage(CC.chat(VoucherConfig.QUEUED_MESSAGE
                    .replace("%voucher_name%", displayName)));
            return false;
        }

        // true is returned once the item has been handed to addItem.
        player.getInventory().addItem(this.createItem(definition));
        player.sendMessage(CC.chat(VoucherConfig.RECEIVED_MESSAGE
                .replace("%voucher_name%", displayName)));
        return true;
    }

    @Override
    public RedeemResult redeem(Player player, String id) {
        Optional<VoucherDefinition> definitionOpt = this.findDefinition(id);

        if (!definitionOpt.isPresent()) {
            return RedeemResult.UNKNOWN;
        }

        VoucherDefinition definition = definitionOpt.get();

        // History is checked only for one time vouchers; repeatable ones are still recorded below
        // but never blocked.
        if (definition.isOneTime() && this.hasRedeemed(player.getUniqueId(), definition.getId())) {
            return RedeemResult.ALREADY_REDEEMED;
        }

        // The item is removed before anything is recorded or run, so commands fire only after a
        // matching voucher item was consumed.
        if (!this.takeItem(player, definition.getId())) {
            return RedeemResult.NO_VOUCHER_ITEM;
        }

        PlayerVouchers data = this.data(player.getUniqueId());
        // The timestamp is in milliseconds since the epoch and is stored as text by save.
        data.redemptions.add(new VoucherRedemption(player.getUniqueId(), definition.getId(), System.currentTimeMillis()));
        this.save(player.getUniqueId());

        // Each command runs as the console with %player% replaced, so "give %player% diamond 1"
        // for a player named p1 becomes "give p1 diamond 1".
        for (String command : definition.getCommands()) {
            this.instance.getServer().dispatchCommand(
                    this.instance.getServer().getConsoleSender(),
                    command.replace("%player%", player.getName())
            );
        }

        player.sendMessage(CC.chat(VoucherConfig.REDEEM_SUCCESS_MESSAGE
                .replace("%voucher_name%", CC.chat(definition.getDisplayName()))));

        XSeriesUtil.playSound(player, VoucherConfig.REDEEM_SOUND);
        return RedeemResult.REDEEMED;
    }

    /**
     * Removes a single voucher item with the given id from the player inventory.
     *
     * @param player      target player object
     * @param definitionId voucher definition id
     * @return true when a voucher item was removed
     */
    private boolean takeItem(Player player, String definitionId) {
        PlayerInventory inventory = player.getInventory();

        // Slots are scanned in index order, and only the first one whose tag matches the id,
        // ignoring case, is changed.
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            Optional<String> id = this.getVoucherId(item);

            if (!id.isPresent() || !id.get().equalsIgnoreCase(definitionId)) {
                continue;
            }

            // A stack of one is cleared; a larger stack loses one, for example 3 becomes 2, and is
            // written back to its slot.
            if (item.getAmount() <= 1) {
                inventory.setItem(slot, null);
            } else {
                item.setAmount(item.getAmount() - 1);
                inventory.setItem(slot, item);
            }

            // Resends the inventory to the client so the change shows.
            player.updateInventory();
            return true;
        }

        return false;
    }

    @Override
    public boolean hasRedeemed(UUID uuid, String definitionId) {
        // Loads the player's data if it is not cached; ids are compared ignoring case.
        return this.data(uuid).redemptions.stream()
                .anyMatch(redemption -> redemption.getVoucherId().equalsIgnoreCase(definitionId));
    }

    @Override
    public List<VoucherRedemption> getRedemptions(UUID uuid) {
        // Returns a copy so callers cannot change the cached list.
        return new ArrayList<>(this.data(uuid).redemptions);
    }

    @Override
    public List<String> getPending(UUID uuid) {
        // The copy keeps queue order, and claimPending takes its index against this order.
        return new ArrayList<>(this.data(uuid).pending);
    }

    @Override
    public boolean claimPending(Player player, int index) {
        PlayerVouchers data = this.data(player.getUniqueId());

        // Out of range indexes, including any index on an empty queue, fail without changing
        // anything.
        if (index < 0 || index >= data.pending.size()) {
            return false;
        }

        Optional<VoucherDefinition> definitionOpt = this.findDefinition(data.pending.get(index));

        // An id whose definition has left the config is dropped from the queue and saved, and the
        // claim still returns false.
        if (!definitionOpt.isPresent()) {
            data.pending.remove(index);
            this.save(player.getUniqueId());
            return false;
        }

        // A full inventory leaves the queue untouched so the claim can be retried.
        if (player.getInventory().firstEmpty() == -1) {
            player.sendMessage(CC.chat(VoucherConfig.CLAIM_FULL_MESSAGE));
            return false;
        }

        // Removing by index shifts later entries down: claiming index 1 from [a, b, c] leaves [a,
        // c], so an index held earlier for c now points past it.
        data.pending.remove(index);
        player.getInventory().addItem(this.createItem(definitionOpt.get()));
        this.save(player.getUniqueId());

        player.sendMessage(CC.chat(VoucherConfig.CLAIMED_MESSAGE
                .replace("%voucher_name%", CC.chat(definitionOpt.get().getDisplayName()))));
        return true;
    }

    private PlayerVouchers data(UUID uuid) {
        // computeIfAbsent loads each player at most once until unloadPlayer or unload removes the
        // entry; a player with no record starts with empty lists.
        return this.cache.computeIfAbsent(uuid, key -> {
            PlayerVouchers data = new PlayerVouchers();

            this.recordStore.get(key).ifPresent(record -> {
                data.pending.addAll(record.getStringList("pending"));

                List<String> ids = record.getStringList("redeemed_ids");
                List<String> times = record.getStringList("redeemed_times");

                // Ids and times are parallel lists paired by position. The loop stops at the
                // shorter list and skips any time that is not a valid long, so a bad entry drops
                // only that redemption.
                for (int i = 0; i < ids.size() && i < times.size(); i++) {
                    try {
                        data.redemptions.add(new VoucherRedemption(key, ids.get(i), Long.parseLong(times.get(i))));
                    } catch (NumberFormatException ignored) {
                        // corrupt entry, skip it
                    }
                }
            });

            return data;
        });
    }

    private void save(UUID uuid) {
        PlayerVouchers data = this.data(uuid);

        // The whole state is rewritten on each call, with ids and times in the same redemption
        // order so data can pair them by position; for example, redemptions (a, 100) and (b, 200)
        // become ids [a, b] and times [100, 200].
        this.recordStore.save(uuid, DataRecord.create()
                .setStringList("pending", data.pending)
                .setStringList("redeemed_ids", data.redemptions.stream()
                        .map(VoucherRedemption::getVoucherId)
                        .collect(Collectors.toList()))
                .setStringList("redeemed_times", data.redemptions.stream()
                        .map(redemption -> Long.toString(redemption.getRedeemedAt()))
                        .collect(Collectors.toList()))
        );
    }

    /**
     * Evicts a single player from the cache.
     *
     * @param uuid player uuid
     */
    public void unloadPlayer(UUID uuid) {
        // Eviction loses nothing, since each change is saved when made; the next access reloads
        // from the record store.
        this.cache.remove(uuid);
    }

    @Override
    public void load() {
        // getDefinitions parses the config here before the count is logged.
        LogUtility.info(this.logger, "{} loaded {} vouchers.", LOG_PREFIX, this.getDefinitions().size());
    }

    @Override
    public void unload() {
        // Only player data is cleared; the parsed definitions stay cached.
        this.cache.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Registers this instance with the API under the IVoucherHandler type.
        damascusAPI.bind(IVoucherHandler.class, this);
    }

    @Override
    public String getId() {
        return "VoucherHandler";
    }

    /** Internal player voucher data holder. */
    private static class PlayerVouchers {

        /**
         * Kept in the order made or loaded; save writes ids and times from this one list so their
         * positions match.
         */
        private final List<VoucherRedemption> redemptions = new ArrayList<>();
        /**
         * Pending definition ids in queue order; duplicates are allowed, one entry per queued
         * give.
         */
        private final List<String> pending = new ArrayList<>();
    }
}
