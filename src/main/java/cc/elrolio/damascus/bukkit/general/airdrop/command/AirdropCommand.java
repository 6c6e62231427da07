package cc.elrolio.damascus.bukkit.general.airdrop.command;

import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

/**
 * Root airdrop command; with no subcommand it lists the active airdrops, open to every player.
 *
 */
public final class AirdropCommand
{
    /**
     * Every airdrop command class holds its own service built over the same handler. The service
     * keeps no other state, so each copy behaves the same.
     */
    private final AirdropCommandService commandService; //  The shared airdrop command logic.

    public AirdropCommand(final IAirdropHandler airdropHandler) //  Start of constructor declaration.
    {
        this.commandService = new AirdropCommandService(airdropHandler); //  Build the shared service.
    } //  End of constructor declaration.

    /**
     * No permission is set, so any sender can run the bare command. It does the same as the list
     * subcommand.
     */
    @Command(label = "airdrop")
    public void execute(final CommandSender sender) //  Start of execute declaration.
    {
        this.commandService.executeList(sender); //  Delegate to the service.
    } //  End of execute declaration.
} //  End of AirdropCommand class declaration.
