package cc.elrolio.damascus.bukkit.general.booster.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.api.booster.repository.IBoosterRepository;
import cc.elrolio.damascus.api.booster.type.BoosterType;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.general.booster.runnable.BoosterService;
import cc.elrolio.damascus.bukkit.general.booster.util.BoosterSettings;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

/**
 * Server-wide boosters: one of each type runs at a time, started by a player who owns one (given
 * with /booster give) or holds the type's permission. The running boosters are stored under their
 * type name and each player's owned counts under their UUID, through a {@link RecordStore}.
 */
public class BoosterHandler implements IBoosterHandler {

    private final DamascusPlugin instance;
    private final RecordStore<String> recordStore;

    /**
     * Only running boosters have an entry; the value is when the booster runs out, in epoch ms.
     */
    private final Map<BoosterType, Long> expiresAt = new EnumMap<>(BoosterType.class);
    /**
     * Keyed like expiresAt; both are set together on activation and removed together on expiry.
     */
    private final Map<BoosterType, String> activators = new EnumMap<>(BoosterType.class);
    /**
     * Owned counts by player, loaded from storage on first access and dropped on quit.
     */
    private final Map<UUID, Map<String, Integer>> owned = new ConcurrentHashMap<>();

    /**
     * Null before load and after unload.
     */
    private BoosterService service;

    public BoosterHandler(DamascusPlugin instance, IBoosterRepository repository) {
        this.instance = instance;
        this.recordStore = new RecordStore<>(repository, instance.getLogger());
    }

    @Override
    public boolean isActive(BoosterType type) {
        return getRemainingMillis(type) > 0;
    }

    @Override
    public long getRemainingMillis(BoosterType type) {
        Long expiry = expiresAt.get(type);
        // Past expiry reads as 0, never negative. An expiry 1000 ms ago gives 0, not -1000.
        return expiry == null ? 0L : Math.max(0L, expiry - System.currentTimeMillis());
    }

    @Override
    public String getActivator(BoosterType type) {
        // Empty rather than null, so menu and list placeholders can always be replaced.
        return activators.getOrDefault(type, "");
    }

    @Override
    public ActivateResult activate(Player player, BoosterType type) {
        // A type whose time is up but that tick has not cleared yet counts as inactive. It can be
        // started again, which overwrites its entry.
        if (isActive(type)) {
            return ActivateResult.ALREADY_ACTIVE;
        }

        // An owned booster is used up first; the permission lets a player start the type without
        // owning one.
        UUID uniqueId = player.getUniqueId();
        int count = getOwned(uniqueId, type);
        if (count > 0) {
            // The owned count is decremented and saved before the booster starts. No path below
            // returns a refusal after this point.
            ownedOf(uniqueId).put(type.name(), count - 1);
            savePlayer(uniqueId);
        } else if (!player.hasPermission(BoosterSettings.getPermission(type))) {
            return ActivateResult.NO_PERMISSION;
        }

        long duration = BoosterSettings.getDurationSeconds(type);
        // Example: a duration of 3600 s gives an expiry of now + 3,600,000 ms.
        expiresAt.put(type, System.currentTimeMillis() + duration * 1000L);
        activators.put(type, player.getName());
        saveActive(type);

        // Minutes are truncated: 90 s shows as 1.
        instance.getServer().broadcastMessage(CC.chat(BoosterConfig.ACTIVATED_MESSAGE
                .replace("%activator%", player.getName())
                .replace("%type%", BoosterSettings.getName(type))
                .replace("%duration_minutes%", Long.toString(duration / 60))));
        return ActivateResult.ACTIVATED;
    }

    @Override
    public void give(UUID playerId, BoosterType type, int amount) {
        Map<String, Integer> counts = ownedOf(playerId);
        // A negative amount takes boosters away, never below zero.
        counts.put(type.name(), Math.max(0, counts.getOrDefault(type.name(), 0) + amount));
        // Every give writes the player's whole owned map at once.
        savePlayer(playerId);
    }

    @Override
    public int getOwned(UUID playerId, BoosterType type) {
        return ownedOf(playerId).getOrDefault(type.name(), 0);
    }

    private Map<String, Integer> ownedOf(UUID playerId) {
        // The stored map is copied into a new LinkedHashMap, and changes reach storage only
        // through savePlayer. A player with no record starts with an empty map.
        return owned.computeIfAbsent(playerId, uniqueId -> new LinkedHashMap<>(recordStore.get(uniqueId.toString())
                .map(record -> record.getIntMap("owned"))
                .orElseGet(LinkedHashMap::new)));
    }

    private void savePlayer(UUID playerId) {
        // Stored under the UUID string with type names as keys. The store also holds running
        // boosters under type names.
        recordStore.save(playerId.toString(), DataRecord.create().setIntMap("owned", ownedOf(playerId)));
    }

    private void saveActive(BoosterType type) {
        // Kept under the type name. The same store holds player counts under UUID strings.
        recordStore.save(type.name(), DataRecord.create()
                .setLong("expires_at", expiresAt.getOrDefault(type, 0L))
                .setString("activator", activators.getOrDefault(type, "")));
    }

    /**
     * Only the cache is dropped; the stored counts are read again on the next access.
     */
    public void unloadPlayer(UUID playerId) {
        owned.remove(playerId);
    }

    /**
     * Called once a second by the service; ends the boosters whose time has run out.
     */
    public void tick() {
        for (BoosterType type : BoosterType.values()) {
            // Skips types never started and types still running. An expired entry is ended once,
            // and its entry is then gone.
            if (!expiresAt.containsKey(type) || isActive(type)) {
                continue;
            }

            expiresAt.remove(type);
            activators.remove(type);
            // The stored record is removed as well, so a restart does not bring the booster back.
            recordStore.remove(type.name());

            instance.getServer().broadcastMessage(CC.chat(BoosterConfig.EXPIRED_MESSAGE
                    .replace("%type%", BoosterSettings.getName(type))));
        }
    }

    @Override
    public void load() {
        // A booster keeps running across restarts; one that ran out while the server was down is
        // announced as expired on the first tick.
        for (BoosterType type : BoosterType.values()) {
            Optional<DataRecord> record = recordStore.get(type.name());
            if (!record.isPresent()) {
                continue;
            }

            // A record without expires_at loads as 0, so tick ends it on its first pass.
            expiresAt.put(type, record.get().getLong("expires_at", 0L));
            activators.put(type, record.get().getString("activator", ""));
        }

        // Created only after the stored boosters are in the maps.
        this.service = new BoosterService(instance, this);
    }

    @Override
    public void unload() {
        // Guarded, so calling unload before load, or twice, leaves the service alone.
        if (service != null) {
            service.cancel();
            service = null;
        }

        // Every change is saved when it happens, so only the caches are cleared.
        expiresAt.clear();
        activators.clear();
        // Owned counts are read from storage again on the next access.
        owned.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IBoosterHandler.class, this);
    }

    @Override
    public String getId() {
        return "BoosterHandler";
    }

}
