package cc.elrolio.damascus.bukkit.general.voteparty.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.api.voteparty.repository.IVotePartyRepository;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.VotePartyConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Default {@link IVotePartyHandler} implementation.
 *
 * <p>The vote count is persisted through the standard Damascus
 * {@link RecordStore} after every change. Thresholds and messages are taken from
 * {@link VotePartyConfig}.</p>
 *
 * <p>Reward commands are executed as the console sender, formatted with the
 * recipient's username via the {@code %player%} placeholder.</p>
 *
 * @see VotePartyListener
 * @see VotePartyCommand
 *
 */
@RequiredArgsConstructor
public class VotePartyHandler implements IVotePartyHandler {

    /** Identifier used for the singular record stored in the record store. */
    private static final String VOTES_KEY = "votes";

    /** Plugin instance used for messaging and command dispatch. */
    private final DamascusPlugin instance;

    /** Backing record store for persisting the vote-party state. */
    private final RecordStore<String> recordStore;

    /** Number of votes accumulated toward the next party. */
    @Getter
    private int votes;

    /**
     * Constructs a new {@link VotePartyHandler} wrapping the supplied repository
     * in a default {@link RecordStore}.
     *
     * @param instance   The {@link DamascusPlugin} instance
     * @param repository The vote-party repository implementation
     */
    public VotePartyHandler(final DamascusPlugin instance, final IVotePartyRepository repository) {
        // The plugin logger is handed to the record store for reporting persistence problems.
        this(instance, new RecordStore<>(repository, instance.getLogger()));
    }

    /** {@inheritDoc} */
    @Override
    public int getThreshold() {
        // Clamped to at least 1 so that a zero or negative config value cannot make every vote, or
        // no vote, meet the threshold in odd ways.
        return Math.max(1, VotePartyConfig.THRESHOLD);
    }

    /** {@inheritDoc} */
    @Override
    public void addVote(final String username) {
        // The per-vote message is broadcast before the threshold check, so it also goes out for the vote that triggers the party
        if (!VotePartyConfig.VOTE_MESSAGE.isEmpty()) {
            this.instance.getServer().broadcastMessage(CC.chat(VotePartyConfig.VOTE_MESSAGE.replace("%player%", username)));
        }

        // The counter is not saved here; either triggerParty or the save below persists the new
        // value.
        this.votes++;

        // With a threshold of 3, the third vote triggers the party and the counter starts over at
        // 0.
        if (this.votes >= this.getThreshold()) {
            this.triggerParty();
            // Returning skips the progress broadcast, so a triggering vote never also announces
            // progress.
            return;
        }

        this.save();
        // Clamped to at least 1 to avoid a modulo by zero; with every = 5, progress goes out at
        // votes 5, 10, 15 and so on.
        final int every = Math.max(1, VotePartyConfig.BROADCAST_EVERY);
        if (!VotePartyConfig.PROGRESS_MESSAGE.isEmpty() && this.votes % every == 0) {
            this.instance.getServer().broadcastMessage(CC.chat(this.format(VotePartyConfig.PROGRESS_MESSAGE)));
        }
    }

    /** {@inheritDoc} */
    @Override
    public void triggerParty() {
        // Reset and saved before rewards run, so a failing reward command cannot leave the counter
        // at or above the threshold.
        this.votes = 0;
        this.save();

        if (!VotePartyConfig.TRIGGERED_MESSAGE.isEmpty()) {
            this.instance.getServer().broadcastMessage(CC.chat(VotePartyConfig.TRIGGERED_MESSAGE));
        }

        // Only online players get rewards; each configured command runs once per player, as the
        // console.
        for (Player player : this.instance.getServer().getOnlinePlayers()) {
            for (String command : VotePartyConfig.REWARD_COMMANDS) {
                this.instance.getServer().dispatchCommand(
                        this.instance.getServer().getConsoleSender(),
                        command.replace("%player%", player.getName())
                );
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setVotes(final int votes) {
        // Negative input is stored as 0; nothing here caps the value at the threshold, so a set at
        // or above it only triggers on the next vote.
        this.votes = Math.max(0, votes);
        this.save();
    }

    /**
     * Substitutes the configured {@code %current%} and {@code %threshold%}
     * placeholders into {@code message}.
     *
     * @param message The template containing the placeholders
     * @return The formatted message
     */
    public String format(String message) {
        return message.replace("%current%", Integer.toString(this.votes))
                .replace("%threshold%", Integer.toString(this.getThreshold()));
    }

    /** Persists the current vote counter to the backing record store. */
    private void save() {
        // A single record under "votes" holds the whole state; each save overwrites it.
        this.recordStore.save(VOTES_KEY, DataRecord.create().setInt(VOTES_KEY, this.votes));
    }

    /** {@inheritDoc} */
    @Override
    public void load() {
        // A missing record or missing field both load as 0.
        this.votes = this.recordStore.get(VOTES_KEY)
                .map(record -> record.getInt(VOTES_KEY, 0))
                .orElse(0);
    }

    /** {@inheritDoc} */
    @Override
    public void unload() {
        // Saves on shutdown, so the last in-memory count survives a restart.
        this.save();
    }

    /** {@inheritDoc} */
    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IVotePartyHandler.class, this);
    }

    /** {@inheritDoc} */
    @Override
    public String getId() {
        return "VotePartyHandler";
    }
}
