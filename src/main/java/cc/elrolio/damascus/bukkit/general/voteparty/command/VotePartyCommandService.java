package cc.elrolio.damascus.bukkit.general.voteparty.command;

import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.config.VotePartyConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

/**
 * Service-layer implementation backing all {@code voteparty} command surfaces.
 *
 * <p>The vote counter, threshold, and surrounding messages are sourced from
 * {@link VotePartyConfig} so server operators can retune broadcasts and
 * rewards without touching compiled bytecode.</p>
 *
 *
 */
@RequiredArgsConstructor
public class VotePartyCommandService {
    /** Permission node guarding the administrative vote-party sub-commands. */
    private static final String ADMIN_PERMISSION = "damascus.voteparty.admin";

    /** The vote-party handler this service mutates and queries. */
    private final IVotePartyHandler votePartyHandler;

    /**
     * Renders the current vote counter and threshold back to
     * {@code sender}. Backs the root {@code /voteparty} command and its
     * {@code /vp} alias.
     *
     * @param sender The user executing the command (player or console)
     */
    public void execute(final CommandSender sender) {
        // The threshold comes from the handler, so a configured value below 1 is shown as 1.
        sender.sendMessage(CC.chat(VotePartyConfig.INFO_MESSAGE
                .replace("%current%", Integer.toString(this.votePartyHandler.getVotes()))
                .replace("%threshold%", Integer.toString(this.votePartyHandler.getThreshold()))));
    }

    /**
     * Increments the vote counter on behalf of {@code sender}. Backs the
     * {@code /voteparty addvote <player>} sub-command.
     *
     * @param sender   The administrator triggering the action
     * @param username The in-game name supplied on the command line
     */
    public void executeAddVote(final CommandSender sender, @Parameter(name = "player") final String username) {
        // The handler broadcasts and may trigger the party before the confirmation below is sent,
        // so the admin sees it last.
        this.votePartyHandler.addVote(username);
        // The username is inserted unchecked; it is not validated against an online or known
        // player.
        sender.sendMessage(CC.chat(VotePartyConfig.VOTE_ADDED_MESSAGE.replace("%player%", username)));
    }

    /**
     * Forcibly runs the party regardless of the current vote count. Backs the
     * {@code /voteparty trigger} sub-command.
     *
     * @param sender The administrator triggering the party
     */
    public void executeTrigger(final CommandSender sender) {
        // Resets the counter to zero even if it was below the threshold.
        this.votePartyHandler.triggerParty();
        sender.sendMessage(CC.chat(VotePartyConfig.TRIGGERED_ADMIN_MESSAGE));
    }

    /**
     * Overwrites the live vote counter with {@code votes}. Backs the
     * {@code /voteparty set <votes>} sub-command.
     *
     * @param sender The administrator adjusting the counter
     * @param votes  The new vote total to store; clamped at zero by the handler
     */
    public void executeSet(final CommandSender sender, @Parameter(name = "votes") final int votes) {
        this.votePartyHandler.setVotes(votes);
        // Echoes the requested value; a negative input is stored as 0 but still reported as typed,
        // for example -5.
        sender.sendMessage(CC.chat(VotePartyConfig.SET_MESSAGE.replace("%votes%", Integer.toString(votes))));
    }
}
