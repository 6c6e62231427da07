/*
 * Drives each player through a fixed chain of quests and stores the results per player. Progress
 * comes in two ways: refresh polls the active quest for an absolute count, and handleAction adds
 * the amount a quest reports for an action. Both paths end in setProgress, which caps the value at
 * the goal and messages the player. On completion, setProgress records the time, saves, runs the
 * reward commands and announces the next quest. load must run to start the QuestTask, and unload
 * cancels it and empties the cache.
 */
package cc.elrolio.damascus.bukkit.general.quest.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.quest.handler.IQuestHandler;
import cc.elrolio.damascus.api.quest.repository.IQuestRepository;
import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.quest.type.QuestType;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.general.quest.quest.ClaimQuest;
import cc.elrolio.damascus.bukkit.general.quest.quest.CreateOrJoinTeamQuest;
import cc.elrolio.damascus.bukkit.general.quest.quest.DepositMoneyQuest;
import cc.elrolio.damascus.bukkit.general.quest.quest.IQuest;
import cc.elrolio.damascus.bukkit.general.quest.quest.ReclaimQuest;
import cc.elrolio.damascus.bukkit.general.quest.quest.SetTeamHomeQuest;
import cc.elrolio.damascus.bukkit.general.quest.quest.ShopPurchaseQuest;
import cc.elrolio.damascus.bukkit.general.quest.quest.VoteQuest;
import cc.elrolio.damascus.bukkit.general.quest.runnable.QuestTask;
import cc.elrolio.damascus.bukkit.general.quest.util.QuestSettings;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

/**
 * Runs players through the quests in {@link QuestType} order, backed by the
 * framework {@link RecordStore}. Progress is cached per player and saved into
 * a single record whenever it changes.
 */
public class QuestHandler implements IQuestHandler {

    private final DamascusPlugin instance;
    private final RecordStore<UUID> recordStore;
    private final Logger logger;

    public QuestHandler(DamascusPlugin instance, IQuestRepository repository, Logger logger) {
        this(instance, new RecordStore<>(repository, logger), logger);
    }

    /**
     * Maps each type to its quest implementation; a type with no entry is treated as making no
     * progress (poll and onAction both give 0).
     */
    private final Map<QuestType, IQuest> quests = new EnumMap<>(QuestType.class);
    /**
     * A concurrent map, so computeIfAbsent in data() loads each player's record at most once while
     * the entry stays cached.
     */
    private final Map<UUID, PlayerQuests> cache = new ConcurrentHashMap<>();
    private QuestTask task;

    public QuestHandler(DamascusPlugin instance, RecordStore<UUID> recordStore, Logger logger) {
        this.instance = instance;
        this.recordStore = recordStore;
        this.logger = logger;
        DamascusAPI api = instance.getDamascusAPI();
        ITeamHandler teamHandler = api.get(ITeamHandler.class);
        IClaimHandler claimHandler = api.get(IClaimHandler.class);
        for (IQuest quest : new IQuest[] {
            new CreateOrJoinTeamQuest(teamHandler),
            new SetTeamHomeQuest(teamHandler),
            new ClaimQuest(teamHandler, claimHandler),
            new DepositMoneyQuest(),
            new ShopPurchaseQuest(),
            new ReclaimQuest(),
            new VoteQuest()
        }) {
            quests.put(quest.getType(), quest);
        }
    }

    /**
     * Loads lazily: the first access for a player reads the stored record, and a player with no
     * record starts with empty progress. Later calls return the cached object until unloadPlayer
     * or unload drops it.
     */
    private PlayerQuests data(UUID uniqueId) {
        return cache.computeIfAbsent(uniqueId, key -> {
            PlayerQuests data = new PlayerQuests();
            recordStore.get(key).ifPresent(record -> {
                data.progress.putAll(record.getIntMap("progress"));
                data.completed.addAll(record.getStringList("completed"));
                data.completedAt.putAll(record.getIntMap("completed_at"));
            });
            return data;
        });
    }

    @Override
    public Optional<QuestType> getActiveQuest(UUID uniqueId) {
        PlayerQuests data = data(uniqueId);
        // The active quest is the first type, in enum declaration order, that is not yet
        // completed, so the enum order sets the chain; the result is empty once every type is
        // done.
        for (QuestType type : QuestType.values()) {
            if (!data.completed.contains(type.name())) {
                return Optional.of(type);
            }
        }
        return Optional.empty();
    }

    @Override
    public boolean isCompleted(UUID uniqueId, QuestType type) {
        return data(uniqueId).completed.contains(type.name());
    }

    @Override
    public long getProgress(UUID uniqueId, QuestType type) {
        // Returns 0 when no progress is stored; values are kept as ints in the cache.
        return (long) data(uniqueId).progress.getOrDefault(type.name(), 0);
    }

    @Override
    public long getGoal(QuestType type) {
        // A configured goal of 0 or below is raised to 1, so the quest completes on its first unit
        // of progress.
        return Math.max(1L, QuestSettings.getGoal(type));
    }

    @Override
    public void refresh(Player player) {
        // Loops so that several quests already satisfied can complete in one call. Each loop polls
        // the active quest, stores the polled count as its new progress (a replacement, not an
        // addition) and moves on only if that completed it.
        Optional<QuestType> active = getActiveQuest(player.getUniqueId());
        while (active.isPresent()) {
            IQuest quest = quests.get(active.get());
            long polled = quest == null ? 0 : quest.poll(player);
            // It stops when the poll gives nothing and nothing is stored yet. If the poll gives
            // nothing but some progress is stored, it skips to the completion check.
            if (polled <= 0L && getProgress(player.getUniqueId(), active.get()) == 0L) {
                return;
            }
            if (polled > 0L) {
                setProgress(player, active.get(), polled);
            }
            if (!isCompleted(player.getUniqueId(), active.get())) {
                return;
            }
            active = getActiveQuest(player.getUniqueId());
        }
    }

    /**
     * Only the active quest sees the action, and the amount it returns is added to the stored
     * progress; when every quest is done, the action is ignored.
     */
    public void handleAction(Player player, QuestAction action, long amount) {
        Optional<QuestType> active = getActiveQuest(player.getUniqueId());
        if (!active.isPresent()) {
            return;
        }
        IQuest quest = quests.get(active.get());
        long added = quest == null ? 0 : quest.onAction(action, amount);
        if (added > 0L) {
            setProgress(player, active.get(), getProgress(player.getUniqueId(), active.get()) + added);
        }
    }

    private void setProgress(Player player, QuestType type, long progress) {
        PlayerQuests data = data(player.getUniqueId());
        long goal = getGoal(type);
        long previous = data.progress.getOrDefault(type.name(), 0);
        // Example with goal 5: a stored 3 and a progress of 3 returns silently, 4 stores 4 and
        // reports "4/5", and 7 is capped to 5 and completes the quest.
        long capped = Math.min(goal, progress);
        if (capped == previous && progress < goal) {
            return;
        }
        // The value is stored as an int, clamped to Integer.MAX_VALUE.
        data.progress.put(type.name(), (int) Math.min(Integer.MAX_VALUE, capped));
        if (progress < goal) {
            player.sendMessage(CC.chat(QuestConfig.PROGRESS_MESSAGE
                    .replace("%quest_name%", CC.chat(QuestSettings.getName(type)))
                    .replace("%progress%", Long.toString(capped))
                    .replace("%goal%", Long.toString(goal))));
            save(player.getUniqueId());
            return;
        }
        data.completed.add(type.name());
        // The completion time is stored as whole seconds since the epoch, cast to int.
        data.completedAt.put(type.name(), (int) (System.currentTimeMillis() / 1000L));
        // Saved before the reward commands are dispatched.
        save(player.getUniqueId());
        player.sendMessage(CC.chat(QuestConfig.COMPLETE_MESSAGE
                .replace("%quest_name%", CC.chat(QuestSettings.getName(type)))));
        for (String command : QuestSettings.getRewardCommands(type)) {
            // Each configured reward command runs as the console, with %player% replaced by the
            // player's name.
            instance.getServer().dispatchCommand(instance.getServer().getConsoleSender(),
                    command.replace("%player%", player.getName()));
        }
        // Read after the type is added to completed, so this names the following quest or reports
        // that the whole chain is done.
        Optional<QuestType> next = getActiveQuest(player.getUniqueId());
        if (next.isPresent()) {
            player.sendMessage(CC.chat(QuestConfig.NEW_QUEST_MESSAGE
                    .replace("%quest_name%", CC.chat(QuestSettings.getName(next.get())))));
        } else {
            player.sendMessage(CC.chat(QuestConfig.ALL_COMPLETE_MESSAGE));
        }
    }

    @Override
    public void reset(UUID uniqueId) {
        // Puts an empty entry in the cache, rather than removing it, so cached reads see no
        // progress at once; the stored record is then removed.
        cache.put(uniqueId, new PlayerQuests());
        recordStore.remove(uniqueId);
    }

    private void save(UUID uniqueId) {
        PlayerQuests data = data(uniqueId);
        // Writes the whole cached state of the player as one record under three keys, the same
        // keys that data() reads back.
        recordStore.save(uniqueId, DataRecord.create()
                .setIntMap("progress", new HashMap<>(data.progress))
                .setStringList("completed", data.completed)
                .setIntMap("completed_at", new HashMap<>(data.completedAt)));
    }

    public void unloadPlayer(UUID uniqueId) {
        // Only the cache is dropped; the next access reloads the player from the record store.
        cache.remove(uniqueId);
    }

    @Override
    public void load() {
        // The task is kept so that unload can cancel it.
        task = new QuestTask(instance, this);
    }

    @Override
    public void unload() {
        // The null check lets unload run safely before load or twice in a row.
        if (task != null) {
            task.cancel();
            task = null;
        }
        cache.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IQuestHandler.class, this);
    }

    @Override
    public String getId() {
        return "QuestHandler";
    }

    /** Cached quest progress for one player. */
    private static class PlayerQuests {
        /**
         * Keyed by QuestType name, the same string used in completed and completedAt.
         */
        private final Map<String, Integer> progress = new HashMap<>();
        private final Set<String> completed = new HashSet<>();
        private final Map<String, Integer> completedAt = new HashMap<>();
    }
}
