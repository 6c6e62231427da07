/*
 * Tracks per-player, per-kit upgrade levels bought with tokens or gems and turns them into max
 * health, potion effects and a damage multiplier. Upgrade definitions are parsed lazily from a
 * config list and reparsed when that list is replaced. A player's levels are loaded from the
 * record store on first access, cached in memory and saved whole after each purchase. applyBonuses
 * records the active kit that getDamageMultiplier and clearBonuses rely on, while unloadPlayer and
 * unload drop the cached state.
 */
package cc.elrolio.damascus.bukkit.kitmap.kitmastery.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.kitmastery.handler.IKitMasteryHandler;
import cc.elrolio.damascus.api.kitmastery.repository.IKitMasteryRepository;
import cc.elrolio.damascus.api.kitmastery.type.KitUpgradeType;
import cc.elrolio.damascus.api.kitmastery.wrapper.KitUpgradeDefinition;
import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KitMasteryConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/**
 * Manager for loading upgrades, reading/writing levels and applying player effects.
 */
@RequiredArgsConstructor
public class KitMasteryHandler implements IKitMasteryHandler {

    public static final String LOG_PREFIX = "[KitMasteryHandler]";

    /**
     * Half of Integer.MAX_VALUE, used as the effect duration so mastery effects last until
     * removed; not more than half, so a class's removal of its permanent effects leaves them on.
     */
    private static final int INFINITE_DURATION = Integer.MAX_VALUE / 2;

    private final DamascusPlugin instance;
    private final RecordStore<UUID> recordStore;
    private final Logger logger;

    /**
     * Outer key is the player; inner key is the lowercased "kit:upgrade" string from key(), mapped
     * to the bought level, where a missing key means level 0.
     */
    private final Map<UUID, Map<String, Integer>> levels = new ConcurrentHashMap<>();
    /**
     * Holds the lowercased kit whose bonuses are currently applied; an entry exists only between
     * applyBonuses and clearBonuses or an unload.
     */
    private final Map<UUID, String> activeKits = new ConcurrentHashMap<>();

    /**
     * The config list instance last parsed, compared by reference to detect a reload.
     */
    private List<String> upgradeSource;
    private List<KitUpgradeDefinition> upgrades = Collections.emptyList();

    /**
     * Wraps the repository in a RecordStore that shares this handler's logger.
     */
    public KitMasteryHandler(DamascusPlugin instance, IKitMasteryRepository repository, Logger logger) {
        this(instance, new RecordStore<>(repository, logger), logger);
    }

    @Override
    public Collection<KitUpgradeDefinition> getUpgrades() {
        // Only a different list object triggers a reparse, so the first call (source still null)
        // parses, and later changes made inside the same list are not picked up.
        if (upgradeSource != KitMasteryConfig.UPGRADES) {
            upgradeSource = KitMasteryConfig.UPGRADES;
            List<KitUpgradeDefinition> parsed = new ArrayList<>();
            for (String line : upgradeSource) {
                // Limit -1 keeps trailing empty fields; a line needs at least eight pipe-separated
                // fields, and a ninth is optional and defaults to "".
                String[] split = line.split("\\|", -1);
                if (split.length < 8) {
                    LogUtility.warn(logger, "{} Invalid upgrade definition: {}", LOG_PREFIX, line);
                    continue;
                }

                // Both an unknown type name from valueOf and a NumberFormatException are
                // IllegalArgumentExceptions, so either skips the line with a warning; the sixth
                // field is clamped so "0" or "-3" becomes 1.
                try {
                    parsed.add(new KitUpgradeDefinition(
                            split[0].trim(),
                            KitUpgradeType.valueOf(split[1].trim().toUpperCase()),
                            split[2],
                            split[3],
                            Long.parseLong(split[4].trim()),
                            Math.max(1, Integer.parseInt(split[5].trim())),
                            Double.parseDouble(split[6].trim()),
                            split[7].trim(),
                            split.length > 8 ? split[8].trim() : ""
                    ));
                } catch (IllegalArgumentException exception) {
                    LogUtility.warn(logger, "{} Invalid upgrade definition: {}", LOG_PREFIX, line);
                }
            }
            // The new list replaces the old one whole, so readers see either the previous or the
            // new definitions.
            upgrades = parsed;
        }

        return upgrades;
    }

    @Override
    public Optional<KitUpgradeDefinition> findUpgrade(String id) {
        // Ids match case-insensitively, and with duplicate ids the first parsed definition wins.
        return getUpgrades().stream().filter(upgrade -> upgrade.getId().equalsIgnoreCase(id)).findFirst();
    }

    /**
     * The stored record's "levels" map is copied in once per player, and a player without a record
     * starts empty; the cache stays until unloadPlayer or unload.
     */
    private Map<String, Integer> levels(UUID uniqueId) {
        return this.levels.computeIfAbsent(uniqueId, key -> {
            Map<String, Integer> loaded = new ConcurrentHashMap<>();
            this.recordStore.get(key).ifPresent(record -> loaded.putAll(record.getIntMap("levels")));
            return loaded;
        });
    }

    @Override
    public int getLevel(UUID uniqueId, String kit, String upgradeId) {
        return this.levels(uniqueId).getOrDefault(this.key(kit, upgradeId), 0);
    }

    private String key(String kit, String upgradeId) {
        // Both parts are lowercased, so ("Archer", "Speed") and ("archer", "SPEED") share the key
        // "archer:speed".
        return kit.toLowerCase() + ":" + upgradeId.toLowerCase();
    }

    @Override
    public UpgradeResult upgrade(Player player, String kit, String upgradeId) {
        Optional<KitUpgradeDefinition> optional = this.findUpgrade(upgradeId);
        if (!optional.isPresent()) {
            return UpgradeResult.UNKNOWN;
        }

        KitUpgradeDefinition upgrade = optional.get();
        int level = this.getLevel(player.getUniqueId(), kit, upgrade.getId());
        if (level >= upgrade.getMaxLevel()) {
            return UpgradeResult.MAX_LEVEL;
        }

        // The price grows linearly: with costPerLevel 100 and current level 2, buying level 3
        // costs 100 * 3 = 300, and 1L keeps the product in long arithmetic.
        long cost = upgrade.getCostPerLevel() * (level + 1L);
        if (!this.withdraw(player.getUniqueId(), cost)) {
            // A failed withdrawal counts as insufficient funds when the configured currency
            // service exists and as no currency when it does not, since withdraw also returns
            // false then.
            return this.hasCurrency() ? UpgradeResult.INSUFFICIENT_FUNDS : UpgradeResult.NO_CURRENCY;
        }

        Map<String, Integer> map = this.levels(player.getUniqueId());
        map.put(this.key(kit, upgrade.getId()), level + 1);
        // A copy of the player's whole level map is saved, not only the changed key.
        this.recordStore.save(player.getUniqueId(), DataRecord.create().setIntMap("levels", new HashMap<>(map)));

        // %upgrade% becomes the colourised upgrade name, %level% the new level and %kit% the kit
        // name as passed in.
        player.sendMessage(CC.chat(KitMasteryConfig.UPGRADE_SUCCESS_MESSAGE.replace("%upgrade%", CC.chat(upgrade.getName())).replace("%level%", Integer.toString(level + 1)).replace("%kit%", kit)));

        return UpgradeResult.UPGRADED;
    }

    private boolean hasCurrency() {
        DamascusAPI api = this.instance.getDamascusAPI();
        // Any CURRENCY value other than "TOKENS", in any case, selects gems here and in the three
        // methods below.
        return KitMasteryConfig.CURRENCY.equalsIgnoreCase("TOKENS") ?
                api.maybe(ITokensHandler.class).isPresent() :
                api.maybe(IGemHandler.class).isPresent();
    }

    private boolean withdraw(UUID uniqueId, long cost) {
        DamascusAPI api = this.instance.getDamascusAPI();
        if (KitMasteryConfig.CURRENCY.equalsIgnoreCase("TOKENS")) {
            return api.maybe(ITokensHandler.class).map(handler -> handler.remove(uniqueId, cost)).orElse(false);
        }

        return api.maybe(IGemHandler.class).map(handler -> handler.remove(uniqueId, cost)).orElse(false);
    }

    @Override
    public long getBalance(UUID uniqueId) {
        DamascusAPI api = this.instance.getDamascusAPI();
        if (KitMasteryConfig.CURRENCY.equalsIgnoreCase("TOKENS")) {
            return api.maybe(ITokensHandler.class).map(handler -> handler.getBalance(uniqueId)).orElse(0L);
        }

        return api.maybe(IGemHandler.class).map(handler -> handler.getBalance(uniqueId)).orElse(0L);
    }

    @Override
    public String getCurrencyName() {
        DamascusAPI api = this.instance.getDamascusAPI();
        if (KitMasteryConfig.CURRENCY.equalsIgnoreCase("TOKENS")) {
            // Fixed fallback names are shown when the matching currency service is not bound.
            return api.maybe(ITokensHandler.class).map(ITokensHandler::getDisplayName).orElse("Tokens");
        }

        return api.maybe(IGemHandler.class).map(IGemHandler::getDisplayName).orElse("Gems");
    }

    @Override
    public Optional<String> getActiveKit(UUID uniqueId) {
        return Optional.ofNullable(this.activeKits.get(uniqueId));
    }

    public void applyBonuses(Player player, String kit) {
        // Clearing first resets max health to the base and removes the previous kit's effects, so
        // bonuses from a previous kit do not stack or stay.
        this.clearBonuses(player);
        this.activeKits.put(player.getUniqueId(), kit.toLowerCase());

        for (KitUpgradeDefinition upgrade : this.getUpgrades()) {
            int level = this.getLevel(player.getUniqueId(), kit, upgrade.getId());
            // Upgrades not yet bought for this kit add nothing.
            if (level < 1) {
                continue;
            }

            switch (upgrade.getType()) {
                case HEALTH:
                    // Example: base 20, value 2 per level and level 3 give a max health of 26,
                    // then the player is healed to full; each HEALTH upgrade sets the value
                    // outright, so with several the last one processed wins.
                    player.setMaxHealth(KitMasteryConfig.BASE_HEALTH + (upgrade.getValuePerLevel() * level));
                    player.setHealth(player.getMaxHealth());
                    break;
                case EFFECT:
                    // The string joins the configured effect, level minus one and
                    // INFINITE_DURATION with colons; if it cannot be parsed, no effect is added.
                    XSeriesUtil.parseEffect(upgrade.getEffect() + ":" + (level - 1) + ":" + INFINITE_DURATION)
                            .ifPresent(effect -> this.addEffect(player, effect));
                    break;
                // DAMAGE upgrades change nothing on the player and are only read through
                // getDamageMultiplier.
                case DAMAGE:
                default:
                    break;
            }
        }
    }

    private void addEffect(Player player, PotionEffect effect) {
        // Passing true forces Bukkit to replace an existing effect of the same type.
        player.addPotionEffect(effect, true);
    }

    /**
     * Sums valuePerLevel * level over DAMAGE upgrades for the active kit as a percentage: 5 per
     * level at level 2 plus 3 per level at level 1 gives 13%, so 1.13; with no active kit the
     * result is 1.0.
     */
    public double getDamageMultiplier(UUID uniqueId) {
        String kit = this.activeKits.get(uniqueId);
        if (kit == null) {
            return 1.0D;
        }

        double percent = 0.0D;
        for (KitUpgradeDefinition upgrade : this.getUpgrades()) {
            if (upgrade.getType() == KitUpgradeType.DAMAGE) {
                percent += upgrade.getValuePerLevel() * this.getLevel(uniqueId, kit, upgrade.getId());
            }
        }

        return 1.0D + (percent / 100.0D);
    }

    public void clearBonuses(Player player) {
        // Max health and the effects applyBonuses gave are reset only when the player had an
        // active kit.
        String kit = this.activeKits.remove(player.getUniqueId());
        if (kit == null) {
            return;
        }

        if (player.getMaxHealth() != KitMasteryConfig.BASE_HEALTH) {
            player.setMaxHealth(KitMasteryConfig.BASE_HEALTH);
        }

        for (KitUpgradeDefinition upgrade : this.getUpgrades()) {
            if (upgrade.getType() == KitUpgradeType.EFFECT && this.getLevel(player.getUniqueId(), kit, upgrade.getId()) > 0) {
                // The ":0:0" string only serves to resolve the effect type, and every effect of
                // that type is removed, whatever gave it.
                XSeriesUtil.parseEffect(upgrade.getEffect() + ":0:0").ifPresent(effect -> player.removePotionEffect(effect.getType()));
            }
        }
    }

    /**
     * Only cached state is dropped and the player's current bonuses are left as they are; the next
     * level lookup reloads from the record store.
     */
    public void unloadPlayer(UUID uniqueId) {
        this.levels.remove(uniqueId);
        this.activeKits.remove(uniqueId);
    }

    @Override
    public void load() {
        // Calling getUpgrades here forces the first parse during load, so bad definition lines are
        // warned about at startup.
        LogUtility.info(logger, "{} loaded {} upgrades.", LOG_PREFIX, this.getUpgrades().size());
    }

    @Override
    public void unload() {
        // Bonuses are cleared while activeKits is still filled, because clearBonuses only resets
        // bonuses for players it finds there.
        this.instance.getServer().getOnlinePlayers().forEach(this::clearBonuses);
        this.levels.clear();
        this.activeKits.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Binding lets other components fetch this instance through the IKitMasteryHandler
        // interface.
        damascusAPI.bind(IKitMasteryHandler.class, this);
    }

    @Override
    public String getId() {
        return "KitMasteryHandler";
    }

}
