/*
 * Keeps key-alls in an in-memory map keyed by lower-cased id, mirrors each create, delete and save
 * into a record store, and hands out key-all items to online players. Commands and menus call
 * create, delete, save and give. load fills the map from stored records at startup, and unload
 * writes every entry back before clearing. The class also runs one-shot chat prompts: awaitChat
 * stores a callback for a player, and handleChat consumes it on that player's next message. Ids
 * match without regard to case, but each wrapper keeps its id in the case it was typed.
 */
package cc.elrolio.damascus.bukkit.general.keyall.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.api.keyall.repository.IKeyAllRepository;
import cc.elrolio.damascus.api.keyall.wrapper.KeyAllWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KeyAllConfig;
import cc.elrolio.damascus.bukkit.general.loot.LootItemCodec;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class KeyAllHandler implements IKeyAllHandler {
    public static final String LOG_PREFIX = "[KeyAllHandler]";

    private final DamascusPlugin instance;
    private final RecordStore<String> recordStore;
    private final Logger logger;
    private final LootItemCodec lootItemCodec;

    /**
     * Wraps the repository in a RecordStore that shares the same logger, then delegates to the
     * main constructor.
     */
    public KeyAllHandler(final DamascusPlugin instance, final IKeyAllRepository repository, final Logger logger) {
        this(instance, new RecordStore<>(repository, logger), logger);
    }

    /**
     * Keys are lower-cased ids, and insertion order is kept, so getKeyAlls lists key-alls in the
     * order they were created or loaded.
     */
    private final Map<String, KeyAllWrapper> keyAlls = new LinkedHashMap<>();
    /**
     * Holds at most one pending prompt callback per player, so a later awaitChat replaces an
     * earlier one. The map is concurrent because handleChat may run on the chat thread.
     */
    private final Map<UUID, Consumer<String>> prompts = new ConcurrentHashMap<>();

    public KeyAllHandler(final DamascusPlugin instance, final RecordStore<String> recordStore, final Logger logger) {
        this.instance = instance;
        this.recordStore = recordStore;
        this.logger = logger;
        // The codec converts item lists to and from the single string stored in each record.
        this.lootItemCodec = new LootItemCodec(instance.getItemStackArraySerializer());
    }

    @Override
    public Collection<KeyAllWrapper> getKeyAlls() {
        // Returns a copy, so callers can iterate over it while key-alls are created or deleted.
        return new ArrayList<>(this.keyAlls.values());
    }

    @Override
    public Optional<KeyAllWrapper> findKeyAll(final String id) {
        // The id is lower-cased, so findKeyAll("VOTE") finds a key-all created as "Vote".
        return Optional.ofNullable(this.keyAlls.get(id.toLowerCase()));
    }

    @Override
    public Optional<KeyAllWrapper> create(final String id) {
        // The duplicate check ignores case: after create("Vote"), create("vote") returns empty and
        // changes nothing.
        if (this.keyAlls.containsKey(id.toLowerCase())) {
            return Optional.empty();
        }

        // The wrapper keeps the id as typed, and that same form is put into %id% in the default
        // display name.
        final KeyAllWrapper keyAll = new KeyAllWrapper(id);
        keyAll.setDisplayName(KeyAllConfig.DEFAULT_DISPLAY_NAME.replace("%id%", id));
        // The material comes from config, with a tripwire hook passed to XSeriesUtil.material as
        // the fallback.
        keyAll.setItem(new ItemBuilder(XSeriesUtil.material(KeyAllConfig.DEFAULT_ITEM_MATERIAL, XMaterial.TRIPWIRE_HOOK))
                .setName(CC.chat(KeyAllConfig.DEFAULT_ITEM_NAME))
                .build());
        this.keyAlls.put(id.toLowerCase(), keyAll);
        // The new key-all is saved at once, so it is in the store even if unload never runs.
        this.save(keyAll);

        return Optional.of(keyAll);
    }

    @Override
    public boolean delete(final String id) {
        // The map is checked first, so the store is touched only when the key-all existed. A false
        // result tells callers that nothing was removed.
        if (this.keyAlls.remove(id.toLowerCase()) == null) {
            return false;
        }

        this.recordStore.remove(id.toLowerCase());
        return true;
    }

    @Override
    public void save(final KeyAllWrapper keyAll) {
        // The record is stored under the lower-cased id to match the map key, while its id field
        // keeps the original case. The single item is encoded as a one-element list because the
        // codec works on lists.
        this.recordStore.save(keyAll.getId().toLowerCase(), DataRecord.create()
                .setString("id", keyAll.getId())
                .setString("display_name", keyAll.getDisplayName())
                .setString("permission", keyAll.getPermissionRequirement())
                .setString("item", this.lootItemCodec.encode(Collections.singletonList(keyAll.getItem()))));
    }

    @Override
    public int give(final KeyAllWrapper keyAll) {
        int received = 0;
        // The display name is passed through CC.chat once, outside the loop, and reused in every
        // receive message.
        final String name = CC.chat(keyAll.getDisplayName());

        for (final Player player : this.instance.getServer().getOnlinePlayers()) {
            // An empty permission means everyone online qualifies. Otherwise, players without it
            // are skipped and not counted: with three players online and two of them holding the
            // permission, the result is 2.
            final String permission = keyAll.getPermissionRequirement();
            if (!permission.isEmpty() && !player.hasPermission(permission)) {
                continue;
            }

            // Each player gets a clone, so no two inventories share the stored ItemStack.
            ItemUtil.giveItem(player, keyAll.getItem().clone());
            player.sendMessage(CC.chat(KeyAllConfig.RECEIVE_MESSAGE.replace("%key_name%", name)));
            received++;
        }

        return received;
    }

    @Override
    public void awaitChat(final Player player, final Consumer<String> consumer) {
        // The inventory is closed before the prompt message is sent. The stored callback waits for
        // the player's next chat message.
        this.prompts.put(player.getUniqueId(), consumer);
        player.closeInventory();
        player.sendMessage(CC.chat(KeyAllConfig.PROMPT_MESSAGE));
    }

    @Override
    public boolean handleChat(final Player player, final String message) {
        // Removing the callback first makes the prompt one-shot: whatever the message, the player
        // is no longer waiting afterwards. A false result means no prompt was pending for this
        // player.
        final Consumer<String> consumer = this.prompts.remove(player.getUniqueId());
        if (consumer == null) {
            return false;
        }

        // The cancel word matches after trimming and ignoring case, and in that case the callback
        // is dropped without running.
        if (message.trim().equalsIgnoreCase(KeyAllConfig.PROMPT_CANCEL_WORD)) {
            player.sendMessage(CC.chat(KeyAllConfig.PROMPT_CANCELLED_MESSAGE));
            return true;
        }

        // chat may arrive off the main thread, so the answer is handled on the next server tick
        this.instance.getServer().getScheduler().runTask(this.instance, () -> consumer.accept(message));
        return true;
    }

    /**
     * Drops a pending prompt without running its callback.
     */
    public void clearPrompt(final UUID uniqueId) {
        this.prompts.remove(uniqueId);
    }

    @Override
    public void load() {
        for (final DataRecord record : this.recordStore.loadAll()) {
            // Records with no id, or whose item string decodes to no items, are skipped. Only the
            // first decoded item is kept.
            final String id = record.getString("id", null);
            final List<ItemStack> items = this.lootItemCodec.decode(record.getString("item", ""));
            if (id == null || items.isEmpty()) {
                continue;
            }

            final KeyAllWrapper keyAll = new KeyAllWrapper(id);
            // A missing display name defaults to the id, and a missing permission defaults to
            // empty, which give treats as no requirement.
            keyAll.setDisplayName(record.getString("display_name", id));
            keyAll.setPermissionRequirement(record.getString("permission", ""));
            keyAll.setItem(items.get(0));
            this.keyAlls.put(id.toLowerCase(), keyAll);
        }

        LogUtility.info(this.logger, "{} loaded {} key alls.", LOG_PREFIX, this.keyAlls.size());
    }

    @Override
    public void unload() {
        // Saving must come before clear, or nothing would be written. Pending prompts are dropped
        // and their callbacks never run.
        this.keyAlls.values().forEach(this::save);
        this.keyAlls.clear();
        this.prompts.clear();
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        // Exposes this instance through the API under the IKeyAllHandler type.
        damascusAPI.bind(IKeyAllHandler.class, this);
    }

    @Override
    public String getId() {
        return "KeyAllHandler";
    }
}
