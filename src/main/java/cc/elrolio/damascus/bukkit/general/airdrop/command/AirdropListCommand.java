package cc.elrolio.damascus.bukkit.general.airdrop.command;

import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Subcommand listing the active airdrops and whether each is falling or landed.
 *
 */
public final class AirdropListCommand
{
    private final AirdropCommandService commandService; //  The shared airdrop command logic.

    public AirdropListCommand(final IAirdropHandler airdropHandler) //  Start of constructor declaration.
    {
        this.commandService = new AirdropCommandService(airdropHandler); //  Build the shared service.
    } //  End of constructor declaration.

    /**
     * No permission is set, so any sender can list the drops, just as with the bare /airdrop
     * command.
     */
    @SubCommand(label = "list", parent = "airdrop")
    public void execute(final CommandSender sender) //  Start of execute declaration.
    {
        this.commandService.executeList(sender); //  Delegate to the service.
    } //  End of execute declaration.
} //  End of AirdropListCommand class declaration.
