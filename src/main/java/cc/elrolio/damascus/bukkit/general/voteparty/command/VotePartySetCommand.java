package cc.elrolio.damascus.bukkit.general.voteparty.command;

import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Sub-command allowing administrators to directly overwrite the live vote
 * counter.
 *
 * @see VotePartyCommandService
 *
 */
public final class VotePartySetCommand {

    /** Delegated service that executes the actual vote-party mutations. */
    private final VotePartyCommandService commandService;

    /**
     * Creates a new {@code set} sub-command.
     *
     * @param votePartyHandler The vote-party handler to operate on
     */
    public VotePartySetCommand(IVotePartyHandler votePartyHandler) {
        // Builds a separate service around the handler; counter state lives only in the handler.
        this.commandService = new VotePartyCommandService(votePartyHandler);
    }

    /**
     * Overwrites the live vote counter with {@code votes}, replacing whatever
     * value is currently held.
     *
     * @param sender The user requesting the action (must hold
     *               {@code damascus.voteparty.admin})
     * @param votes  The new vote total to store; clamped at zero by the handler
     */
    @SubCommand(
            label = "set",
            permission = "damascus.voteparty.admin",
            parent = "voteparty"
    )
    public void executeSet(CommandSender sender, @Parameter(name = "votes") int votes) {
        // Bukkit-side argument parsing turns the "votes" parameter into an int before this call
        // runs.
        this.commandService.executeSet(sender, votes);
    }
}
