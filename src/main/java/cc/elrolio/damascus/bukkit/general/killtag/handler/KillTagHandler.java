/*
 * Tracks which kill tag tier each player has equipped and the highest tier they have been told
 * about. Whether a tier is unlocked is derived from the total kills in the cached profile. Tiers
 * are parsed on demand from KillTagConfig.TIERS. Per-player state loads on first use into two
 * concurrent maps and is written back through the record store after every change. Both stored
 * values are indices into the sorted tier list, and -1 means none.
 */
package cc.elrolio.damascus.bukkit.general.killtag.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.killtag.handler.IKillTagHandler;
import cc.elrolio.damascus.api.killtag.repository.IKillTagRepository;
import cc.elrolio.damascus.api.killtag.wrapper.KillTagTier;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KillTagConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Kill tags are unlocked by a player's total kills as read from the cached profile. Only the
 * per-player selection (and the last tier a player was told about) is persisted, via {@link RecordStore}.
 */
@RequiredArgsConstructor
public class KillTagHandler implements IKillTagHandler {

    private final DamascusPlugin instance;
    private final RecordStore<UUID> recordStore;

    /**
     * The stored values are positions in getTiers(), so reordering the tier config changes which
     * tier a stored index points to.
     */
    private final Map<UUID, Integer> selected  = new ConcurrentHashMap<>();
    /**
     * Holds the highest tier index already announced by checkUnlocks.
     */
    private final Map<UUID, Integer> announced = new ConcurrentHashMap<>();

    private List<String> tierSource;
    private List<KillTagTier> tiers = new ArrayList<>();

    public KillTagHandler(DamascusPlugin instance, IKillTagRepository repository) {
        this(instance, new RecordStore<>(repository, instance.getLogger()));
    }

    @Override
    public List<KillTagTier> getTiers() {
        // Reload the parsed tier table whenever the loaded tier config changes.
        if (tierSource != KillTagConfig.TIERS) {
            // The check compares references, not contents. Only a replaced list object triggers a
            // reparse; edits made inside the same list are not picked up.
            tierSource = KillTagConfig.TIERS;

            List<KillTagTier> parsed = new ArrayList<>();
            for (String entry : tierSource) {
                // The limit of 3 keeps any further '|' inside the display part. For example,
                // "100|Slayer|a|b" yields kills 100, name "Slayer" and display "a|b". Entries with
                // fewer than three parts are dropped, and only the kills part is trimmed.
                String[] parts = entry.split("\\|", 3);
                if (parts.length < 3) {
                    continue;
                }

                try {
                    // The 0 is a placeholder index; real indices are assigned after sorting.
                    parsed.add(new KillTagTier(0, Integer.parseInt(parts[0].trim()), parts[1], parts[2]));
                } catch (NumberFormatException exception) {
                    // skip malformed entries
                }
            }

            // The sort is stable, so tiers with equal requirements keep their config order.
            parsed.sort(Comparator.comparingInt(KillTagTier::getKillsRequired));

            List<KillTagTier> indexed = new ArrayList<>();
            // Each tier is rebuilt with its sorted position as its index, so getSelected can use
            // all.get(index) directly.
            for (int i = 0; i < parsed.size(); i++) {
                KillTagTier tier = parsed.get(i);
                indexed.add(new KillTagTier(i, tier.getKillsRequired(), tier.getName(), tier.getDisplay()));
            }

            tiers = indexed;
        }
        return tiers;
    }

    @Override
    public int getKills(UUID uniqueId) {
        // Returns 0 when no IProfileHandler is bound or the profile is not in the cache.
        return instance.getDamascusAPI().maybe(IProfileHandler.class)
                .flatMap(handler -> handler.getProfileCacheHandler().getFromCache(uniqueId))
                .map(ProfileWrapper::getTotalKills)
                .orElse(0);
    }

    @Override
    public boolean isUnlocked(UUID uniqueId, KillTagTier tier) {
        return getKills(uniqueId) >= tier.getKillsRequired();
    }

    private void load(UUID uniqueId) {
        // A key present in selected marks the player as loaded. Both maps are filled together, and
        // a missing record or field becomes -1.
        if (selected.containsKey(uniqueId)) {
            return;
        }

        Optional<DataRecord> record = recordStore.get(uniqueId);
        selected.put(uniqueId, record.map(r -> r.getInt("selected", -1)).orElse(-1));
        announced.put(uniqueId, record.map(r -> r.getInt("announced", -1)).orElse(-1));
    }

    /**
     * Both fields are always written together, so saving one value never drops the other.
     */
    private void save(UUID uniqueId) {
        recordStore.save(uniqueId, DataRecord.create()
                .setInt("selected", selected.getOrDefault(uniqueId, -1))
                .setInt("announced", announced.getOrDefault(uniqueId, -1)));
    }

    @Override
    public Optional<KillTagTier> getSelected(UUID uniqueId) {
        load(uniqueId);

        int index = selected.getOrDefault(uniqueId, -1);
        List<KillTagTier> all = getTiers();
        // An index can be out of range when the tier config now has fewer entries than when it was
        // stored.
        if (index < 0 || index >= all.size()) {
            return Optional.empty();
        }

        KillTagTier tier = all.get(index);
        // If a stored selection is no longer unlocked, this returns empty but leaves the selection
        // in the map.
        return isUnlocked(uniqueId, tier) ? Optional.of(tier) : Optional.empty();
    }

    @Override
    public boolean toggle(UUID uniqueId, KillTagTier tier) {
        load(uniqueId);
        if (!isUnlocked(uniqueId, tier)) {
            return false;
        }

        // Example: with 2 selected, toggling tier 2 gives equipping false, so the selection clears
        // to -1 and false is returned. A locked tier also returns false, with nothing changed.
        boolean equipping = selected.getOrDefault(uniqueId, -1) != tier.getIndex();
        selected.put(uniqueId, equipping ? tier.getIndex() : -1);
        save(uniqueId);
        return equipping;
    }

    @Override
    public String getChatPrefix(UUID uniqueId) {
        return getSelected(uniqueId)
                .map(tier -> CC.chat(KillTagConfig.CHAT_PREFIX_FORMAT.replace("%tag%", tier.getDisplay())))
                .orElse("");
    }

    @Override
    public void checkUnlocks(Player player) {
        UUID uniqueId = player.getUniqueId();
        load(uniqueId);

        int last = announced.getOrDefault(uniqueId, -1);
        int kills = getKills(uniqueId);
        int highest = last;

        // Tiers come in ascending kill order, so highest ends up as the largest newly unlocked
        // index. Example: last 0, kills 250, requirements 0/100/200/500 announces tiers 1 and 2
        // and sets highest to 2.
        for (KillTagTier tier : getTiers()) {
            if (tier.getIndex() <= last || kills < tier.getKillsRequired()) {
                continue;
            }

            highest = tier.getIndex();
            player.sendMessage(CC.chat(KillTagConfig.UNLOCKED_MESSAGE.replace("%tag%", CC.chat(tier.getDisplay()))));
        }

        // Saves only when at least one new tier was announced.
        if (highest != last) {
            announced.put(uniqueId, highest);
            save(uniqueId);
        }
    }

    @Override
    public void unloadPlayer(UUID uniqueId) {
        // Drops the cached state, so the next access reloads it from the record store. Nothing
        // unsaved is lost, because every change is saved immediately.
        selected.remove(uniqueId);
        announced.remove(uniqueId);
    }

    @Override
    public void load() {
        // data is loaded lazily per player
    }

    @Override
    public void unload() {
        // Clears every player's cached state.
        selected.clear();
        announced.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IKillTagHandler.class, this);
    }

    @Override
    public String getId() {
        return "KillTagHandler";
    }

}
