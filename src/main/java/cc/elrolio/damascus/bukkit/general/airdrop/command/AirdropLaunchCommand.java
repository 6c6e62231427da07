package cc.elrolio.damascus.bukkit.general.airdrop.command;

import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Admin subcommand launching an airdrop at a random location of the airdrop world.
 *
 */
public final class AirdropLaunchCommand
{
    private final AirdropCommandService commandService; //  The shared airdrop command logic.

    public AirdropLaunchCommand(final IAirdropHandler airdropHandler) //  Start of constructor declaration.
    {
        this.commandService = new AirdropCommandService(airdropHandler); //  Build the shared service.
    } //  End of constructor declaration.

    /**
     * Needs the admin permission. The configured world is checked before any launch.
     */
    @SubCommand(label = "launch", parent = "airdrop", permission = "damascus.airdrop.admin")
    public void execute(final CommandSender sender) //  Start of execute declaration.
    {
        this.commandService.executeLaunch(sender); //  Delegate to the service.
    } //  End of execute declaration.
} //  End of AirdropLaunchCommand class declaration.
