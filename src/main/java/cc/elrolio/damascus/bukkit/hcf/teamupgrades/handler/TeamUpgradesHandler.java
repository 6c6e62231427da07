/*
 * Keeps each team's upgrade levels and disabled potion-effect slots in memory, keyed by team UUID,
 * and persists them through a record store. load parses the configured effect list, fills the map
 * from stored records and creates a TeamUpgradesRunnable. unload cancels that runnable, saves
 * every team in one batch and empties the map. setLevel saves the affected team immediately.
 * purchase checks the max level and the team balance, deducts the cost through the team cache,
 * then raises the level by one. The bonus getters multiply a team's level by per-level config
 * values.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.teamupgrades.UpgradePurchaseResult;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.api.teamupgrades.repository.ITeamUpgradesRepository;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;
import cc.elrolio.damascus.bukkit.hcf.teamupgrades.runnable.TeamUpgradesRunnable;
import cc.elrolio.damascus.bukkit.hcf.teamupgrades.wrapper.TeamUpgradesWrapper;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.potion.PotionEffect;

@RequiredArgsConstructor
public class TeamUpgradesHandler implements ITeamUpgradesHandler {

    private final DamascusPlugin instance;
    private final RecordStore<UUID> recordStore;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamUpgradesHandler]";

    /**
     * computeIfAbsent on this ConcurrentHashMap creates at most one wrapper per team, even under
     * concurrent calls. A team with no entry reads as level 0 for every type.
     */
    private final Map<UUID, TeamUpgradesWrapper> upgrades = new ConcurrentHashMap<>();
    /**
     * Replaced wholesale in load. Positions in this list are the effect indexes used by
     * isEffectEnabled and toggleEffect, so reordering the config changes which effects a team has
     * disabled.
     */
    @Getter
    private List<PotionEffect> configuredEffects = new ArrayList<>();
    /**
     * Created in load and set back to null in unload.
     */
    private TeamUpgradesRunnable runnable;

    public TeamUpgradesHandler(DamascusPlugin instance, ITeamUpgradesRepository repository, Logger logger) {
        // Wraps the repository in a RecordStore that logs to the same logger.
        this(instance, new RecordStore<UUID>(repository, logger), logger);
    }

    @Override
    public int getLevel(UUID teamId, UpgradeType type) {
        TeamUpgradesWrapper wrapper = upgrades.get(teamId);
        return wrapper == null ? 0 : wrapper.getLevel(type);
    }

    @Override
    public void setLevel(UUID teamId, UpgradeType type, int level) {
        // A negative level is stored as 0. The team's whole record is saved on every change, not
        // just the changed type.
        TeamUpgradesWrapper wrapper = upgrades.computeIfAbsent(teamId, key -> new TeamUpgradesWrapper(teamId));
        wrapper.getLevels().put(type, Math.max(0, level));
        recordStore.save(teamId, wrapper.toRecord());
    }

    @Override
    public long getCost(UpgradeType type, int level) {
        // Cost grows linearly. With 1000 per level, buying level 3 costs 3000, and any level below
        // 1 is priced as level 1.
        return TeamUpgradesConfig.getCostPerLevel(type) * Math.max(1, level);
    }

    @Override
    public UpgradePurchaseResult purchase(TeamWrapper team, UpgradeType type) {
        int level = getLevel(team.getTeamId(), type);
        // With a maximum of 3, a team already at level 3 gets MAX_LEVEL and nothing is charged.
        if (level >= TeamUpgradesConfig.getMaxLevel(type)) {
            return UpgradePurchaseResult.MAX_LEVEL;
        }

        long cost = getCost(type, level + 1);
        if (team.getBalance() < cost) {
            return UpgradePurchaseResult.INSUFFICIENT_FUNDS;
        }

        // If no team handler is bound, the error is logged and the purchase is refused as
        // INSUFFICIENT_FUNDS, with no balance or level change.
        Optional<ITeamHandler> teamHandler = instance.getDamascusAPI().maybe(ITeamHandler.class);
        if (!teamHandler.isPresent()) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return UpgradePurchaseResult.INSUFFICIENT_FUNDS;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.get().getTeamCacheHandler();
        // The reduced balance goes back into the team cache, flagged as changed, before the new
        // level is set and saved.
        teamCacheHandler.addToCache(team.subtractBalance(cost).setChanged(true));
        setLevel(team.getTeamId(), type, level + 1);
        return UpgradePurchaseResult.SUCCESS;
    }

    @Override
    public double getDoubleChance(UUID teamId, UpgradeType type) {
        // Capped at 100. For example, level 4 at 30 per level gives 100 rather than 120.
        return Math.min(100.0, getLevel(teamId, type) * TeamUpgradesConfig.DOUBLE_CHANCE_PER_LEVEL);
    }

    @Override
    public double getDtrRegenBonus(UUID teamId) {
        // Linear in the level, so a team with no entry gets 0.
        return getLevel(teamId, UpgradeType.REDUCED_DTR_REGEN) * TeamUpgradesConfig.DTR_REGEN_BONUS_PER_LEVEL;
    }

    @Override
    public int getBardEnergyBonus(UUID teamId) {
        return getLevel(teamId, UpgradeType.INCREASED_MAX_BARD) * TeamUpgradesConfig.BARD_ENERGY_BONUS_PER_LEVEL;
    }

    @Override
    public boolean isEffectEnabled(UUID teamId, int index) {
        // Effects past the purchased level are never active
        if (index >= getLevel(teamId, UpgradeType.POTION_EFFECTS)) {
            return false;
        }

        TeamUpgradesWrapper wrapper = upgrades.get(teamId);
        // Inside the purchased range an effect is on unless its index is in the disabled set. For
        // example, level 2 allows indexes 0 and 1.
        return wrapper == null || !wrapper.getDisabledEffects().contains(index);
    }

    @Override
    public void toggleEffect(UUID teamId, int index) {
        TeamUpgradesWrapper wrapper = upgrades.computeIfAbsent(teamId, key -> new TeamUpgradesWrapper(teamId));
        // remove returns false when the index was not disabled, so each call flips the state. An
        // index above the purchased level is still recorded and applies once the level reaches it.
        if (!wrapper.getDisabledEffects().remove(index)) {
            wrapper.getDisabledEffects().add(index);
        }
        recordStore.save(teamId, wrapper.toRecord());
    }

    @Override
    public List<PotionEffect> getActiveEffects(UUID teamId) {
        List<PotionEffect> active = new ArrayList<>();
        // Walks the configured effects in order, so the result keeps config order and holds no
        // more entries than the team's level.
        for (int index = 0; index < configuredEffects.size(); index++) {
            if (isEffectEnabled(teamId, index)) {
                active.add(configuredEffects.get(index));
            }
        }
        return active;
    }

    @Override
    public void load() {
        // Effects are parsed before records load, and the runnable is created only after the map
        // is filled.
        configuredEffects = XSeriesUtil.parseEffects(TeamUpgradesConfig.POTION_EFFECTS_LIST);
        for (DataRecord record : recordStore.loadAll()) {
            TeamUpgradesWrapper wrapper = TeamUpgradesWrapper.fromRecord(record);
            // Records that fromRecord turns into null are skipped.
            if (wrapper != null) {
                upgrades.put(wrapper.getTeamId(), wrapper);
            }
        }

        LogUtility.info(logger, "{} loaded upgrades for {} teams.", LOG_PREFIX, upgrades.size());
        runnable = new TeamUpgradesRunnable(instance, this);
    }

    @Override
    public void unload() {
        // Cancelled first, so the runnable no longer holds a reference while the map is saved and
        // cleared.
        if (runnable != null) {
            runnable.cancel();
            runnable = null;
        }

        // Every team goes into one map for a single saveAll call. After the clear, reads return
        // level 0 until load runs again.
        Map<UUID, DataRecord> records = new HashMap<>();
        upgrades.forEach((teamId, wrapper) -> records.put(teamId, wrapper.toRecord()));
        recordStore.saveAll(records);
        upgrades.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Binds this instance on the given API under the ITeamUpgradesHandler interface.
        damascusAPI.bind(ITeamUpgradesHandler.class, this);
    }

    @Override
    public String getId() {
        return "TeamUpgradesHandler";
    }
}
