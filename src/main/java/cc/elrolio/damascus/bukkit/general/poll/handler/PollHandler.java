/*
 * Keeps every poll in memory in a TreeMap keyed by id and mirrors each change into a RecordStore
 * under the id written as a decimal string, so save, delete and load all meet on that key. A poll
 * is created as a draft, then started, voted on and ended. The single running poll lives in the
 * active field, which start sets and vote and end read. load rebuilds the map and the running poll
 * from stored records, and unload writes every poll back before clearing memory. Chat broadcasts
 * and the vote menu connect the handler to players, and registerBindings exposes it through the
 * API as IPollHandler.
 */
package cc.elrolio.damascus.bukkit.general.poll.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.poll.handler.IPollHandler;
import cc.elrolio.damascus.api.poll.repository.IPollRepository;
import cc.elrolio.damascus.api.poll.wrapper.PollWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PollConfig;
import cc.elrolio.damascus.bukkit.general.poll.menu.PollVoteMenu;
import cc.elrolio.damascus.bukkit.general.prompt.ChatPromptManager;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.Getter;

import org.bukkit.entity.Player;

public class PollHandler implements IPollHandler {
    /**
     * Log prefix for the poll handler
     */
    public static final String LOG_PREFIX = "[PollHandler]";

    private final DamascusPlugin instance;
    /**
     * Records are keyed by Integer.toString of the poll id; save and delete must use the same key
     * or stale records would come back on the next load.
     */
    private final RecordStore<String> recordStore;
    private final Logger logger;
    @Getter
    private final ChatPromptManager chatPromptManager;

    // Map of all the polls, sorted by id
    private final Map<Integer, PollWrapper> polls = new TreeMap<>();

    // The single poll that is currently running, or null if none
    private PollWrapper active;

    /**
     * Wraps the repository in a RecordStore that shares this handler's logger, then defers to the
     * main constructor.
     */
    public PollHandler(DamascusPlugin instance, IPollRepository repository, Logger logger) {
        this(instance, new RecordStore<>(repository, logger), logger);
    }

    public PollHandler(DamascusPlugin instance, RecordStore<String> recordStore, Logger logger) {
        this.instance = instance;
        this.recordStore = recordStore;
        this.logger = logger;
        // The prompt manager is created once per handler and reached by the menus and the listener
        // through the getter, so they all share the same pending prompts.
        this.chatPromptManager = new ChatPromptManager(instance, PollConfig.CANCEL_WORD, PollConfig.CANCELLED_MESSAGE);
    }

    @Override
    public Collection<PollWrapper> getPolls() {
        // Copies the values into a new list in ascending id order, so callers can change that list
        // without touching the map, although the PollWrapper objects themselves are shared.
        return new ArrayList<>(this.polls.values());
    }

    @Override
    public Optional<PollWrapper> findPoll(int id) {
        return Optional.ofNullable(this.polls.get(id));
    }

    @Override
    public Optional<PollWrapper> getActivePoll() {
        return Optional.ofNullable(this.active);
    }

    /**
     * With polls 1, 2 and 5 stored, lastKey is 5 and the new id is 6; with no polls the id is 1.
     * Deleting the highest id frees it again, so deleting 6 and creating once more hands out 6 a
     * second time.
     */
    @Override
    public PollWrapper create(String question, String creator) {
        // Ids are handed out one above the highest existing id
        final int id = this.polls.isEmpty() ? 1 : (((TreeMap<Integer, PollWrapper>) this.polls).lastKey() + 1);

        final PollWrapper poll = new PollWrapper(id, question, creator, System.currentTimeMillis());

        this.polls.put(id, poll);
        // Persisted at once, so a poll that is never started still survives a restart.
        this.save(poll);

        return poll;
    }

    /**
     * The lookup is checked before the active poll, so an unknown id reports NOT_FOUND even while
     * another poll runs, and starting the poll that is already running reports ALREADY_ACTIVE.
     */
    @Override
    public StartResult start(int id) {
        final PollWrapper poll = this.polls.get(id);

        // Only one poll can run at a time
        if (poll == null) return StartResult.NOT_FOUND;
        if (this.active != null) return StartResult.ALREADY_ACTIVE;

        // Running the same poll again starts over with no votes
        poll.getYes().clear();
        poll.getNo().clear();
        poll.setActive(true);
        poll.setStartedAt(System.currentTimeMillis());
        // An end time of 0 marks the poll as not ended; the list menu reads a non-zero end time as
        // the ended status.
        poll.setEndedAt(0L);

        // The active field has to be set before the vote menus open below, because PollVoteMenu
        // builds its buttons from getActivePoll and would show only filler otherwise.
        this.active = poll;

        this.save(poll);

        this.instance.getServer().broadcastMessage(CC.chat(PollConfig.START_MESSAGE
            .replace("%question%", poll.getQuestion())));

        // Everyone gets the vote panel popped open for them
        for (final Player player : this.instance.getServer().getOnlinePlayers()) {
            // Each online player gets a separate menu instance.
            new PollVoteMenu(this).openMenu(player);
        }

        return StartResult.STARTED;
    }

    /**
     * With no running poll this returns empty and broadcasts nothing.
     */
    @Override
    public Optional<PollWrapper> end() {
        final PollWrapper poll = this.active;

        if (poll == null) return Optional.empty();

        // Clearing active first makes any later vote return NO_ACTIVE_POLL, which closes the vote
        // panels still open.
        this.active = null;
        poll.setActive(false);
        poll.setEndedAt(System.currentTimeMillis());

        this.save(poll);

        this.instance.getServer().broadcastMessage(CC.chat(PollConfig.END_MESSAGE
            .replace("%question%", poll.getQuestion())));
        this.instance.getServer().broadcastMessage(CC.chat(this.formatResult(poll)));

        return Optional.of(poll);
    }

    /**
     * Format the result of a poll into a one line chat message
     *
     * @param poll the poll to format, it does not have to be finished
     * @return the formatted message
     */
    public String formatResult(PollWrapper poll) {
        // Counts come from the sizes of the yes and no sets, and the percentage from
        // PollWrapper.getYesPercent.
        return PollConfig.RESULT_MESSAGE
            .replace("%yes_count%", Integer.toString(poll.getYes().size()))
            .replace("%no_count%", Integer.toString(poll.getNo().size()))
            .replace("%yes_percent%", Integer.toString(poll.getYesPercent()));
    }

    /**
     * Returns false for an unknown id or for the running poll; otherwise the poll leaves both the
     * map and the record store.
     */
    @Override
    public boolean delete(int id) {
        final PollWrapper poll = this.polls.get(id);

        // The running poll has to be ended first
        if (poll == null || poll == this.active) return false;

        this.polls.remove(id);

        this.recordStore.remove(Integer.toString(id));

        return true;
    }

    /**
     * A vote only counts toward the running poll, and hasVoted on the player's UUID stops a second
     * vote in either direction.
     */
    @Override
    public VoteResult vote(Player player, boolean yes) {
        final PollWrapper poll = this.active;

        if (poll == null) return VoteResult.NO_ACTIVE_POLL;
        if (poll.hasVoted(player.getUniqueId())) return VoteResult.ALREADY_VOTED;

        if (yes) {
            poll.getYes().add(player.getUniqueId());
        } else {
            poll.getNo().add(player.getUniqueId());
        }

        // Every vote rewrites the whole record, including both full UUID lists.
        this.save(poll);

        player.sendMessage(CC.chat(PollConfig.VOTED_MESSAGE));

        // Staff with the admin permission see who voted and how
        final String message = CC.chat(PollConfig.VOTE_MESSAGE
            .replace("%player%", player.getName())
            .replace("%vote%", yes ? PollConfig.YES_TEXT : PollConfig.NO_TEXT));

        // Each online player holding the damascus.poll.admin permission gets the same prebuilt
        // message.
        this.instance.getServer().getOnlinePlayers().stream()
            .filter(online -> online.hasPermission("damascus.poll.admin"))
            .forEach(online -> online.sendMessage(message));

        return VoteResult.VOTED;
    }

    /**
     * Persist this poll to the data store
     *
     * @param poll the poll to persist
     */
    private void save(PollWrapper poll) {
        // The keys written here are the same ones load reads back, so renaming one on either side
        // loses that field.
        this.recordStore.save(Integer.toString(poll.getId()), DataRecord.create()
            .setInt("id", poll.getId())
            .setString("question", poll.getQuestion())
            .setString("creator", poll.getCreator())
            .setLong("created_at", poll.getCreatedAt())
            .setBoolean("active", poll.isActive())
            .setLong("started_at", poll.getStartedAt())
            .setLong("ended_at", poll.getEndedAt())
            .setStringList("yes", poll.getYes().stream().map(UUID::toString).collect(Collectors.toList()))
            .setStringList("no", poll.getNo().stream().map(UUID::toString).collect(Collectors.toList())));
    }

    @Override
    public void load() {
        // A record without an id reads as -1, and every id below 1 is skipped, since create never
        // hands those out.
        for (final DataRecord record : this.recordStore.loadAll()) {
            final int id = record.getInt("id", -1);

            if (id < 1) continue;

            final PollWrapper poll = new PollWrapper(
                id,
                record.getString("question", ""),
                record.getString("creator", ""),
                record.getLong("created_at", 0L));

            poll.setActive(record.getBoolean("active", false));
            poll.setStartedAt(record.getLong("started_at", 0L));
            poll.setEndedAt(record.getLong("ended_at", 0L));

            record.getStringList("yes").forEach(uuid -> this.addVote(poll, uuid, true));
            record.getStringList("no").forEach(uuid -> this.addVote(poll, uuid, false));

            // A record with an id already loaded replaces the earlier poll.
            this.polls.put(id, poll);

            // A poll that was running when saved becomes the running poll again, keeping its
            // votes, with no broadcast and no vote menus.
            if (poll.isActive()) this.active = poll;
        }

        LogUtility.info(this.logger, "{} loaded {} polls.", LOG_PREFIX, this.polls.size());
    }

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed string, which drops that one
     * vote and keeps the rest of the record.
     */
    private void addVote(PollWrapper poll, String uuid, boolean yes) {
        try {
            final UUID id = UUID.fromString(uuid);

            if (yes) {
                poll.getYes().add(id);
            } else {
                poll.getNo().add(id);
            }
        } catch (final IllegalArgumentException ignored) {
            // Malformed ids are skipped
        }
    }

    /**
     * Every poll is written before the map is cleared, so votes cast since the last save are not
     * lost; afterwards no poll is found until load runs again.
     */
    @Override
    public void unload() {
        this.polls.values().forEach(this::save);
        this.polls.clear();
        this.active = null;
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IPollHandler.class, this);
    }

    @Override
    public String getId() {
        return "PollHandler";
    }
}
