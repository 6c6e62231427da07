package cc.elrolio.damascus.bukkit.general.voteparty.command;

import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

/**
 * Root command that displays the current vote-party state to any executor.
 *
 * @see VotePartyCommandService
 * @see VotePartyAddVoteCommand
 * @see VotePartySetCommand
 * @see VotePartyTriggerCommand
 *
 */
public final class VotePartyCommand {

    /** Delegated service that renders the vote-party status output. */
    private final VotePartyCommandService commandService;

    /**
     * Creates a new {@code /voteparty} command instance.
     *
     * @param votePartyHandler The vote-party handler backing this command
     */
    public VotePartyCommand(IVotePartyHandler votePartyHandler) {
        // The handler instance given here must be the same one other commands use, or the
        // displayed count can differ from the live one.
        this.commandService = new VotePartyCommandService(votePartyHandler);
    }

    /**
     * Handles {@code /voteparty} and its alias {@code /vp}. Emits the configured
     * info message reflecting the current vote counter and the configured
     * threshold.
     *
     * @param sender The user executing the command (player or console)
     */
    @Command(label = "voteparty", aliases = { "vp" })
    public void execute(CommandSender sender) {
        // No permission is declared, so any sender, console included, can view the counter.
        this.commandService.execute(sender);
    }
}
