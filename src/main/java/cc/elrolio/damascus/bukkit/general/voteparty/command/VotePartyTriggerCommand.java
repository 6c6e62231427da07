package cc.elrolio.damascus.bukkit.general.voteparty.command;

import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Sub-command allowing administrators to forcibly run the vote party.
 *
 * @see VotePartyCommandService
 *
 */
public final class VotePartyTriggerCommand {

    /** Delegated service that executes the actual vote-party mutations. */
    private final VotePartyCommandService commandService;

    /**
     * Creates a new {@code trigger} sub-command.
     *
     * @param votePartyHandler The vote-party handler to operate on
     */
    public VotePartyTriggerCommand(IVotePartyHandler votePartyHandler) {
        // Same pattern as the other sub-commands: one service per command over a shared handler.
        this.commandService = new VotePartyCommandService(votePartyHandler);
    }

    /**
     * Forcibly runs the vote party ahead of the standard threshold.
     *
     * @param sender The user requesting the action (must hold
     *               {@code damascus.voteparty.admin})
     */
    @SubCommand(
            label = "trigger",
            permission = "damascus.voteparty.admin",
            parent = "voteparty"
    )
    public void executeTrigger(CommandSender sender) {
        // Rewards go to every player online at this moment, whatever the current vote count.
        this.commandService.executeTrigger(sender);
    }
}
