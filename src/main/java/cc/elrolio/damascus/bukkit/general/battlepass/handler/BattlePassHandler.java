/*
 * Tracks each player's battle pass progress, advances challenges from gameplay events, turns
 * experience into tiers and pays out tier rewards by running console commands. Progress lives in a
 * concurrent in-memory cache filled lazily from a record store; every read through getProgress
 * first clears challenges whose daily or weekly period has rolled over. Periods are derived from
 * the clock, the configured reset hour and day, and generation counters that resetDaily bumps.
 * Challenge and reward definitions are parsed from config string lists and re-parsed only when the
 * config list objects change. Changed progress is marked dirty and written back by flush,
 * unloadPlayer and unload, while generations and the pause flag are saved as one separate state
 * record.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.api.battlepass.repository.IBattlePassRepository;
import cc.elrolio.damascus.api.battlepass.type.ChallengeType;
import cc.elrolio.damascus.api.battlepass.wrapper.BattlePassProgress;
import cc.elrolio.damascus.api.battlepass.wrapper.BattlePassRewardWrapper;
import cc.elrolio.damascus.api.battlepass.wrapper.ChallengeDefinition;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BattlePassConfig;
import cc.elrolio.damascus.bukkit.general.battlepass.challenge.ChallengeRegistry;
import cc.elrolio.damascus.bukkit.general.battlepass.runnable.BattlePassDailyResetTask;
import cc.elrolio.damascus.bukkit.general.battlepass.runnable.BattlePassPlayTimeTask;
import cc.elrolio.damascus.bukkit.general.battlepass.runnable.BattlePassWeeklyResetTask;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZonedDateTime;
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

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;
import lombok.experimental.NonFinal;
import lombok.val;

import org.bukkit.entity.Player;

/**
 * Handler that keeps battle pass progress per player in memory, parses challenges
 * and rewards from the config, and persists progress and global state through a
 * record store.
 */
@RequiredArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class BattlePassHandler implements IBattlePassHandler {

    public static final String LOG_PREFIX = "[BattlePassHandler]";
    /**
     * Record key for the global state record written by saveState and read by load; it shares the
     * record store with per-player records.
     */
    private static final UUID STATE_KEY = new UUID(0L, 0L);

    /**
     * Lombok's required-args constructor takes this field, recordStore and logger, the final
     * fields with no initializer.
     */
    final DamascusPlugin instance;
    RecordStore<UUID> recordStore;
    Logger logger;
    ChallengeRegistry challengeRegistry = new ChallengeRegistry();
    /**
     * Concurrent map so cache reads and writes from the reset and play-time tasks and from event
     * handlers don't corrupt it; entries stay until unloadPlayer, reset, wipe or unload removes
     * them.
     */
    Map<UUID, BattlePassProgress> cache = new ConcurrentHashMap<>();
    /**
     * Appended to the daily period string, so raising it changes the current period without
     * waiting for the clock.
     */
    @NonFinal
    int dailyGeneration;
    @NonFinal
    int weeklyGeneration;
    @NonFinal
    @Getter
    boolean paused;
    /**
     * Last config list the daily challenges were parsed from, compared by reference to detect a
     * config reload.
     */
    @NonFinal
    List<String> dailySource;
    @NonFinal
    List<ChallengeDefinition> dailyChallenges = Collections.emptyList();
    @NonFinal
    List<String> weeklySource;
    @NonFinal
    List<ChallengeDefinition> weeklyChallenges = Collections.emptyList();
    @NonFinal
    List<String> freeSource;
    @NonFinal
    List<String> premiumSource;
    @NonFinal
    List<BattlePassRewardWrapper> rewards = Collections.emptyList();
    @NonFinal
    BattlePassDailyResetTask dailyResetTask;
    @NonFinal
    BattlePassWeeklyResetTask weeklyResetTask;
    @NonFinal
    BattlePassPlayTimeTask playTimeTask;

    /**
     * Wraps the repository in a record store and hands it to the Lombok-generated constructor.
     */
    public BattlePassHandler(DamascusPlugin instance, IBattlePassRepository repository, Logger logger) {
        this(instance, new RecordStore<>(repository, logger), logger);
    }

    @Override
    public BattlePassProgress getProgress(UUID uniqueId) {
        // The store is read only on a cache miss; later calls reuse the cached object, so changes
        // made to it are shared by every caller.
        val progress = this.cache.computeIfAbsent(uniqueId, this::loadProgress);
        // Rolled-over periods are cleared on every read, so a player whose progress sat in the
        // cache across a reset still sees fresh challenges.
        this.refreshPeriods(progress);
        return progress;
    }

    /**
     * Builds empty progress and fills it from the stored record if one exists; a missing record
     * yields a new player with zero experience and no premium flag.
     */
    private BattlePassProgress loadProgress(UUID uniqueId) {
        val progress = new BattlePassProgress(uniqueId);
        val optional = this.recordStore.get(uniqueId);
        if (optional.isPresent()) {
            val record = optional.get();
            progress.setExperience(record.getLong("xp", 0L));
            progress.setPremium(record.getBoolean("premium", false));
            progress.setDailyPeriod(record.getString("daily_period", ""));
            progress.setWeeklyPeriod(record.getString("weekly_period", ""));
            progress.getClaimed().addAll(record.getStringList("claimed"));
            progress.getCompleted().addAll(record.getStringList("completed"));
            progress.getProgress().putAll(record.getIntMap("progress"));
        }
        return progress;
    }

    /**
     * Clears only the challenges of the period that changed, so a daily rollover leaves weekly
     * progress intact; the new period is stored and the progress marked dirty so the clear is
     * persisted.
     */
    private void refreshPeriods(BattlePassProgress progress) {
        val daily = this.currentDailyPeriod();
        if (!daily.equals(progress.getDailyPeriod())) {
            this.clearChallenges(progress, this.getDailyChallenges());
            progress.setDailyPeriod(daily);
            progress.setDirty(true);
        }

        val weekly = this.currentWeeklyPeriod();
        if (!weekly.equals(progress.getWeeklyPeriod())) {
            this.clearChallenges(progress, this.getWeeklyChallenges());
            progress.setWeeklyPeriod(weekly);
            progress.setDirty(true);
        }
    }

    /**
     * Removes both the counter and the completed mark, so the challenge can be progressed and
     * completed again in the new period.
     */
    private void clearChallenges(BattlePassProgress progress, Collection<ChallengeDefinition> challenges) {
        for (val challenge : challenges) {
            progress.getProgress().remove(challenge.getId());
            progress.getCompleted().remove(challenge.getId());
        }
    }

    /**
     * Shifting back by the reset hour makes the day start at that hour; with a reset hour of 4,
     * the time 03:00 shifts to 23:00 on the previous day, so that day's date is still used.
     */
    public String currentDailyPeriod() {
        val date = this.shifted().toLocalDate();
        return date + "#" + this.dailyGeneration;
    }

    /**
     * An unrecognized reset-day name falls back to Monday instead of failing.
     */
    public String currentWeeklyPeriod() {
        DayOfWeek day;
        try {
            day = DayOfWeek.valueOf(BattlePassConfig.WEEKLY_RESET_DAY.trim().toUpperCase());
        } catch (IllegalArgumentException exception) {
            day = DayOfWeek.MONDAY;
        }

        LocalDate date = this.shifted().toLocalDate();
        // Walks back to the most recent reset day, counting today; with reset day Monday and a
        // shifted Thursday, it steps back three days, so every day of that week gives the same
        // period.
        while (date.getDayOfWeek() != day) {
            date = date.minusDays(1);
        }
        return date + "#" + this.weeklyGeneration;
    }

    private ZonedDateTime shifted() {
        // Clamps the configured hour to 0 to 23 so a bad config value can't shift by more than a
        // day.
        val hour = Math.max(0, Math.min(23, BattlePassConfig.DAILY_RESET_HOUR));
        return ZonedDateTime.now().minusHours(hour);
    }

    @Override
    public int getTier(BattlePassProgress progress) {
        // Tier is experience divided by XP per tier, capped at the maximum tier; with 1000 per
        // tier and 2500 XP the tier is 2. The divisor is at least 1 and the cap at least 0, so
        // neither division by zero nor a negative tier can occur.
        val perTier = Math.max(1L, BattlePassConfig.XP_PER_TIER);
        return (int) Math.min(Math.max(0, BattlePassConfig.MAX_TIERS), progress.getExperience() / perTier);
    }

    @Override
    public boolean isPremium(Player player) {
        // The stored premium flag or the configured permission is enough on its own.
        return this.getProgress(player.getUniqueId()).isPremium()
                || player.hasPermission(BattlePassConfig.PREMIUM_PERMISSION);
    }

    @Override
    public Collection<ChallengeDefinition> getDailyChallenges() {
        // Reference comparison: the list is re-parsed only when the config holds a different list
        // object, not when the same list's contents change.
        if (this.dailySource != BattlePassConfig.DAILY_CHALLENGES) {
            this.dailySource = BattlePassConfig.DAILY_CHALLENGES;
            this.dailyChallenges = this.parseChallenges(this.dailySource, false);
        }
        return this.dailyChallenges;
    }

    @Override
    public Collection<ChallengeDefinition> getWeeklyChallenges() {
        if (this.weeklySource != BattlePassConfig.WEEKLY_CHALLENGES) {
            this.weeklySource = BattlePassConfig.WEEKLY_CHALLENGES;
            this.weeklyChallenges = this.parseChallenges(this.weeklySource, true);
        }
        return this.weeklyChallenges;
    }

    private List<ChallengeDefinition> parseChallenges(List<String> lines, boolean weekly) {
        val parsed = new java.util.ArrayList<ChallengeDefinition>();
        for (val line : lines) {
            // Limit 6 keeps any further '|' inside the last field. Fields: id, challenge type
            // name, target, amount (clamped to at least 1), experience as a long, and the last
            // field untrimmed.
            val split = line.split("\\|", 6);
            if (split.length < 6) {
                LogUtility.warn(this.logger, "{} Invalid challenge definition: {}", LOG_PREFIX, line);
                continue;
            }

            // IllegalArgumentException covers both an unknown challenge type and a bad number,
            // since NumberFormatException extends it; the bad line is logged and skipped.
            try {
                parsed.add(new ChallengeDefinition(
                        split[0].trim(),
                        ChallengeType.valueOf(split[1].trim().toUpperCase()),
                        split[2].trim(),
                        Math.max(1, Integer.parseInt(split[3].trim())),
                        Long.parseLong(split[4].trim()),
                        split[5],
                        weekly));
            } catch (IllegalArgumentException exception) {
                LogUtility.warn(this.logger, "{} Invalid challenge definition: {}", LOG_PREFIX, line);
            }
        }
        return parsed;
    }

    @Override
    public Optional<BattlePassRewardWrapper> getReward(int tier, boolean premium) {
        // Free and premium lists are re-parsed together whenever either config list object
        // changes, so the combined list never mixes old and new sources.
        if (this.freeSource != BattlePassConfig.FREE_REWARDS
                || this.premiumSource != BattlePassConfig.PREMIUM_REWARDS) {
            this.freeSource = BattlePassConfig.FREE_REWARDS;
            this.premiumSource = BattlePassConfig.PREMIUM_REWARDS;

            val parsed = new java.util.ArrayList<BattlePassRewardWrapper>();
            this.parseRewards(this.freeSource, false, parsed);
            this.parseRewards(this.premiumSource, true, parsed);
            this.rewards = parsed;
        }
        // findFirst means the first definition for a tier and track wins if the config lists
        // duplicates.
        return this.rewards.stream()
                .filter(reward -> reward.getTier() == tier && reward.isPremium() == premium)
                .findFirst();
    }

    private void parseRewards(List<String> lines, boolean premium, List<BattlePassRewardWrapper> into) {
        for (val line : lines) {
            // Fields: tier, a trimmed string, an untrimmed string, and a ';'-separated command
            // list; blank commands are dropped, so "a; ;b" gives two commands.
            val split = line.split("\\|", 4);
            if (split.length < 4) {
                LogUtility.warn(this.logger, "{} Invalid reward definition: {}", LOG_PREFIX, line);
                continue;
            }

            try {
                val commands = Arrays.stream(split[3].split(";"))
                        .map(String::trim)
                        .filter(command -> !command.isEmpty())
                        .collect(Collectors.toList());
                into.add(new BattlePassRewardWrapper(
                        Integer.parseInt(split[0].trim()),
                        premium,
                        split[1].trim(),
                        split[2],
                        commands));
            } catch (NumberFormatException exception) {
                LogUtility.warn(this.logger, "{} Invalid reward definition: {}", LOG_PREFIX, line);
            }
        }
    }

    @Override
    public void progress(Player player, ChallengeType type, String context, int amount) {
        // Paused passes and non-positive amounts are ignored before any progress is loaded.
        if (this.paused || amount <= 0) {
            return;
        }

        val challenge = this.challengeRegistry.get(type);
        val progress = this.getProgress(player.getUniqueId());

        // Daily and weekly definitions are checked in one pass, so a single event can advance both
        // kinds.
        val all = new java.util.ArrayList<ChallengeDefinition>(this.getDailyChallenges());
        all.addAll(this.getWeeklyChallenges());

        for (val definition : all) {
            // Completed challenges are skipped, so they can't complete twice or grant experience
            // again in the same period.
            if (definition.getType() != type || progress.getCompleted().contains(definition.getId())
                    || !challenge.matches(definition.getTarget(), context)) {
                continue;
            }

            val current = progress.getProgress(definition.getId());
            // Cumulative types add the amount, others keep the best single value: with current 3
            // and amount 2, cumulative gives 5, the other gives 3, which equals current and is
            // skipped without marking dirty.
            val updated = challenge.isCumulative() ? current + amount : Math.max(current, amount);
            if (updated == current) {
                continue;
            }

            progress.setDirty(true);
            // Below the target only the counter is stored; reaching or passing it stores the
            // target value itself, so a counter never exceeds the required amount.
            if (updated < definition.getAmount()) {
                progress.getProgress().put(definition.getId(), updated);
                continue;
            }

            progress.getProgress().put(definition.getId(), definition.getAmount());
            progress.getCompleted().add(definition.getId());

            player.sendMessage(CC.chat(BattlePassConfig.CHALLENGE_COMPLETE_MESSAGE
                    .replace("%challenge%", CC.chat(definition.getDisplayName()))
                    .replace("%xp%", Long.toString(definition.getExperience()))));
            // Completion experience goes through addExperience, so tier-up messages fire here too.
            this.addExperience(player, definition.getExperience());
        }
    }

    @Override
    public void addExperience(Player player, long experience) {
        val progress = this.getProgress(player.getUniqueId());
        val before = this.getTier(progress);
        // The total is clamped at zero, so negative amounts can remove experience but never drive
        // it below zero.
        progress.setExperience(Math.max(0L, progress.getExperience() + experience));
        progress.setDirty(true);

        val after = this.getTier(progress);
        // One message per tier crossed: going from tier 1 to tier 3 sends messages for tiers 2 and
        // 3; losing tiers sends none.
        for (int tier = before + 1; tier <= after; tier++) {
            player.sendMessage(CC.chat(
                    BattlePassConfig.TIER_COMPLETE_MESSAGE.replace("%tier%", Integer.toString(tier))));
        }
    }

    /**
     * Checks run in a fixed order and the first failure is returned: no reward defined, tier not
     * reached, premium missing, then already claimed.
     */
    @Override
    public ClaimResult claim(Player player, int tier, boolean premium) {
        val progress = this.getProgress(player.getUniqueId());

        val reward = this.getReward(tier, premium);
        if (!reward.isPresent()) {
            return ClaimResult.NO_REWARD;
        }

        if (tier > this.getTier(progress)) {
            return ClaimResult.NOT_REACHED;
        }

        if (premium && !this.isPremium(player)) {
            return ClaimResult.PREMIUM_REQUIRED;
        }

        if (progress.hasClaimed(tier, premium)) {
            return ClaimResult.ALREADY_CLAIMED;
        }

        // The claim is recorded before commands run, so the reward can't be claimed twice for the
        // same tier and track.
        progress.getClaimed().add(BattlePassProgress.claimKey(tier, premium));
        progress.setDirty(true);

        for (val command : reward.get().getCommands()) {
            // Each command runs as the console with %player% replaced by the player's name.
            this.instance.getServer().dispatchCommand(this.instance.getServer().getConsoleSender(),
                    command.replace("%player%", player.getName()));
        }

        player.sendMessage(CC.chat(BattlePassConfig.REWARD_CLAIMED_MESSAGE
                .replace("%tier%", Integer.toString(tier))
                .replace("%reward%", CC.chat(reward.get().getDisplayName()))));
        return ClaimResult.CLAIMED;
    }

    @Override
    public void reset(UUID uniqueId) {
        // Both cache and store are cleared; the next getProgress for this player loads a fresh
        // empty progress.
        this.cache.remove(uniqueId);
        this.recordStore.remove(uniqueId);
    }

    @Override
    public void resetDaily() {
        // Raising the generation changes the daily period string at once, so every player's daily
        // challenges roll over even if the date hasn't changed.
        this.dailyGeneration++;
        // The generation is persisted at once so a restart doesn't bring back the old period.
        this.saveState();
        this.refreshOnline(true);
    }

    @Override
    public void wipe() {
        // The cache is cleared first so a later flush or unload can't write the wiped progress
        // back.
        this.cache.clear();
        for (val record : this.recordStore.loadAll()) {
            val uniqueId = record.getUuid("player");
            // Only records with a player field are removed; the state record from saveState has
            // none, so generations and pause survive a wipe.
            if (uniqueId != null) {
                this.recordStore.remove(uniqueId);
            }
        }
    }

    /**
     * Only cached players are refreshed here; uncached players get the same refresh on their next
     * getProgress.
     */
    public void refreshOnline(boolean announceDaily) {
        for (val player : this.instance.getServer().getOnlinePlayers()) {
            val progress = this.cache.get(player.getUniqueId());
            if (progress == null) {
                continue;
            }

            // Old periods are captured before refreshing so a change can be detected and the
            // matching reset message sent; an empty message disables it.
            val daily = progress.getDailyPeriod();
            val weekly = progress.getWeeklyPeriod();
            this.refreshPeriods(progress);

            if (!daily.equals(progress.getDailyPeriod()) && !BattlePassConfig.DAILY_RESET_MESSAGE.isEmpty()) {
                player.sendMessage(CC.chat(BattlePassConfig.DAILY_RESET_MESSAGE));
            }
            if (!weekly.equals(progress.getWeeklyPeriod()) && !BattlePassConfig.WEEKLY_RESET_MESSAGE.isEmpty()) {
                player.sendMessage(CC.chat(BattlePassConfig.WEEKLY_RESET_MESSAGE));
            }
        }
    }

    public void unloadPlayer(UUID uniqueId) {
        // Removing before saving means the entry leaves the cache even though its data is written
        // back.
        val progress = this.cache.remove(uniqueId);
        if (progress != null) {
            this.save(progress);
        }
    }

    public void flush() {
        // Only dirty entries are written, so untouched cached progress costs no store writes.
        this.cache.values().stream().filter(BattlePassProgress::isDirty).forEach(this::save);
    }

    private void save(BattlePassProgress progress) {
        // Dirty is cleared before the write, so changes made during the save still mark the
        // progress dirty again.
        progress.setDirty(false);
        this.recordStore.save(progress.getPlayerId(), DataRecord.create()
                .setUuid("player", progress.getPlayerId())
                .setLong("xp", progress.getExperience())
                .setBoolean("premium", progress.isPremium())
                .setString("daily_period", progress.getDailyPeriod())
                .setString("weekly_period", progress.getWeeklyPeriod())
                .setStringList("claimed", progress.getClaimed())
                .setStringList("completed", progress.getCompleted())
                .setIntMap("progress", progress.getProgress()));
    }

    private void saveState() {
        this.recordStore.save(STATE_KEY, DataRecord.create()
                .setInt("daily_generation", this.dailyGeneration)
                .setInt("weekly_generation", this.weeklyGeneration)
                .setBoolean("paused", this.paused));
    }

    @Override
    public void setPaused(boolean paused) {
        // The pause flag is saved with the generations so it persists across restarts.
        this.paused = paused;
        this.saveState();
    }

    @Override
    public void load() {
        // Without a state record the generations stay 0 and the pass stays unpaused.
        this.recordStore.get(STATE_KEY).ifPresent(record -> {
            this.dailyGeneration = record.getInt("daily_generation", 0);
            this.weeklyGeneration = record.getInt("weekly_generation", 0);
            this.paused = record.getBoolean("paused", false);
        });

        this.dailyResetTask = new BattlePassDailyResetTask(this.instance, this);
        this.weeklyResetTask = new BattlePassWeeklyResetTask(this.instance, this);
        this.playTimeTask = new BattlePassPlayTimeTask(this.instance, this);

        LogUtility.info(this.logger, "{} loaded the battle pass.", LOG_PREFIX);
    }

    @Override
    public void unload() {
        // Each task is cancelled only if load created it, so unload before load doesn't fail.
        if (this.dailyResetTask != null) {
            this.dailyResetTask.cancel();
        }
        if (this.weeklyResetTask != null) {
            this.weeklyResetTask.cancel();
        }
        if (this.playTimeTask != null) {
            this.playTimeTask.cancel();
        }
        this.dailyResetTask = null;
        this.weeklyResetTask = null;
        this.playTimeTask = null;

        // Dirty progress and state are written before the cache is cleared; clearing first would
        // lose unsaved progress.
        this.flush();
        this.saveState();
        this.cache.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IBattlePassHandler.class, this);
    }

    @Override
    public String getId() {
        return "BattlePassHandler";
    }
}
