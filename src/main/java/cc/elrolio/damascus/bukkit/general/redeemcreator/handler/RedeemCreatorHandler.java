/*
 * Keeps redeem codes in an in-memory map keyed by the lower-cased code and writes each change
 * through to a record store under that same key, so lookups ignore case while each wrapper keeps
 * the casing it was created with. load fills the map from stored records. The create, delete,
 * addCommand and redeem calls then change the map and write one record at a time. unload writes
 * everything back before emptying the map. Redeeming stores the player's UUID on the code,
 * persists it, then runs the code's commands from the console.
 */
package cc.elrolio.damascus.bukkit.general.redeemcreator.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.redeemcreator.handler.IRedeemCreatorHandler;
import cc.elrolio.damascus.api.redeemcreator.repository.IRedeemCreatorRepository;
import cc.elrolio.damascus.api.redeemcreator.wrapper.RedeemCodeWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.RedeemCreatorConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class RedeemCreatorHandler implements IRedeemCreatorHandler {

    public static final String LOG_PREFIX = "[RedeemCreatorHandler]";

    private final DamascusPlugin instance;
    private final RecordStore<String> recordStore;
    private final Logger logger;

    /**
     * Wraps the given repository in a new RecordStore and passes it to the Lombok constructor,
     * which takes only plugin, store and logger because the codes map is already initialised.
     */
    public RedeemCreatorHandler(DamascusPlugin instance, IRedeemCreatorRepository redeemCreatorRepository, Logger logger) {
        this(instance, new RecordStore<>(redeemCreatorRepository, logger), logger);
    }

    /**
     * LinkedHashMap keeps insertion order, so getCodes lists codes in the order they were created
     * or loaded; putting a key again keeps its first position.
     */
    private final Map<String, RedeemCodeWrapper> codes = new LinkedHashMap<>();

    @Override
    public Collection<RedeemCodeWrapper> getCodes() {
        // Returns a copy, so callers can iterate or change the list without touching the map.
        return new ArrayList<>(codes.values());
    }

    @Override
    public Optional<RedeemCodeWrapper> findCode(String code) {
        // Lower-cases the input to match the map keys, so "SUMMER", "Summer" and "summer" all find
        // the same wrapper.
        return Optional.ofNullable(codes.get(code.toLowerCase()));
    }

    @Override
    public Optional<RedeemCodeWrapper> create(String code, int maxUses) {
        // A code that differs from an existing one only in case counts as a duplicate and gives an
        // empty result without saving anything.
        if (codes.containsKey(code.toLowerCase())) return Optional.empty();
        RedeemCodeWrapper wrapper = new RedeemCodeWrapper(code);
        // Negative limits are clamped, so -5 is stored as 0.
        wrapper.setMaxUses(Math.max(0, maxUses));
        codes.put(code.toLowerCase(), wrapper);
        save(wrapper);
        return Optional.of(wrapper);
    }

    @Override
    public boolean delete(String code) {
        if (codes.remove(code.toLowerCase()) == null) return false;
        // Removes the stored record by the same lower-cased key that save writes under.
        recordStore.remove(code.toLowerCase());
        return true;
    }

    @Override
    public boolean addCommand(String code, String command) {
        Optional<RedeemCodeWrapper> wrapper = findCode(code);
        if (!wrapper.isPresent()) return false;
        wrapper.get().getCommands().add(command);
        save(wrapper.get());
        return true;
    }

    @Override
    public RedeemResult redeem(Player player, String code) {
        Optional<RedeemCodeWrapper> optionalWrapper = findCode(code);
        if (!optionalWrapper.isPresent()) return RedeemResult.INVALID;
        RedeemCodeWrapper wrapper = optionalWrapper.get();
        // The already-used check comes first, so a player who already redeemed gets ALREADY_USED
        // even after the code is exhausted.
        if (wrapper.getUsedBy().contains(player.getUniqueId())) return RedeemResult.ALREADY_USED;
        if (wrapper.isExhausted()) return RedeemResult.MAX_USES_REACHED;

        // The use is recorded and persisted before any command runs, so it is already stored if a
        // dispatched command throws.
        wrapper.getUsedBy().add(player.getUniqueId());
        save(wrapper);

        for (String command : wrapper.getCommands()) {
            // Each command runs as the console with every "%player%" replaced by the player's
            // name, so "give %player% diamond 1" for Steve runs "give Steve diamond 1".
            instance.getServer().dispatchCommand(
                    instance.getServer().getConsoleSender(),
                    command.replace("%player%", player.getName()));
        }

        player.sendMessage(CC.chat(RedeemCreatorConfig.SUCCESS_MESSAGE.replace("%code%", wrapper.getCode())));
        XSeriesUtil.playSound(player, RedeemCreatorConfig.REDEEM_SOUND);
        return RedeemResult.SUCCESS;
    }

    private void save(RedeemCodeWrapper wrapper) {
        // Writes the wrapper's full state each time under the lower-cased key, keeping the
        // original casing in "code" and the UUIDs as strings.
        recordStore.save(wrapper.getCode().toLowerCase(), DataRecord.create()
                .setString("code", wrapper.getCode())
                .setInt("max_uses", wrapper.getMaxUses())
                .setStringList("commands", wrapper.getCommands())
                .setStringList("used_by", wrapper.getUsedBy().stream().map(UUID::toString).collect(Collectors.toList())));
    }

    @Override
    public void load() {
        for (DataRecord record : recordStore.loadAll()) {
            // Records without a "code" field are skipped, and a missing "max_uses" becomes 0.
            String code = record.getString("code", null);
            if (code == null) continue;
            RedeemCodeWrapper wrapper = new RedeemCodeWrapper(code);
            wrapper.setMaxUses(record.getInt("max_uses", 0));
            wrapper.getCommands().addAll(record.getStringList("commands"));
            for (String used : record.getStringList("used_by")) {
                // Entries that are not valid UUIDs are dropped without logging, and the rest of
                // the record still loads.
                try {
                    wrapper.getUsedBy().add(UUID.fromString(used));
                } catch (IllegalArgumentException ignored) {
                }
            }
            // A later record whose code matches an earlier one ignoring case replaces it in the
            // map.
            codes.put(code.toLowerCase(), wrapper);
        }

        LogUtility.info(logger, "{} loaded {} redeem codes.", LOG_PREFIX, codes.size());
    }

    @Override
    public void unload() {
        // Saves every code before clearing, so any change since the last write is flushed; after
        // this, findCode finds nothing until load runs again.
        codes.values().forEach(this::save);
        codes.clear();
    }

    @Override
    public void registerBindings(DamascusAPI api) {
        // Makes this instance the one the API returns for IRedeemCreatorHandler, which is how the
        // command registration reaches it.
        api.bind(IRedeemCreatorHandler.class, this);
    }

    @Override
    public String getId() {
        return "RedeemCreatorHandler";
    }
}
