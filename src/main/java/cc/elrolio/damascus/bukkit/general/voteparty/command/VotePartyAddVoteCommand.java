package cc.elrolio.damascus.bukkit.general.voteparty.command;

import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Sub-command allowing administrators to manually award a vote to a player.
 *
 * @see VotePartyCommandService
 *
 */
public final class VotePartyAddVoteCommand {

    /** Delegated service that executes the actual vote-party mutations. */
    private final VotePartyCommandService commandService;

    /**
     * Creates a new add-vote sub-command.
     *
     * @param votePartyHandler The vote-party handler to operate on
     */
    public VotePartyAddVoteCommand(IVotePartyHandler votePartyHandler) {
        // Each command class builds its own service instance; all of them share state only through
        // the handler passed in.
        this.commandService = new VotePartyCommandService(votePartyHandler);
    }

    /**
     * Awards a single vote to {@code username} on behalf of the executing
     * administrator. Reaching the configured threshold triggers the party
     * through the underlying {@link IVotePartyHandler#addVote(String)}.
     *
     * @param sender   The user requesting the action (must hold
     *                 {@code damascus.voteparty.admin})
     * @param username The Minecraft username to credit
     */
    @SubCommand(
            label = "addvote",
            permission = "damascus.voteparty.admin",
            parent = "voteparty"
    )
    public void executeAddVote(CommandSender sender, @Parameter(name = "player") String username) {
        // The permission in the annotation is the only gate here; the service itself performs no
        // permission check.
        this.commandService.executeAddVote(sender, username);
    }
}
