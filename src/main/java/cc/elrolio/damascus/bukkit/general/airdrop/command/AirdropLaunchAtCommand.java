package cc.elrolio.damascus.bukkit.general.airdrop.command;

import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Admin subcommand launching an airdrop over the given x and z of the airdrop world.
 *
 */
public final class AirdropLaunchAtCommand
{
    private final AirdropCommandService commandService; //  The shared airdrop command logic.

    /**
     * Builds its own service over the handler, the same way the other airdrop commands do.
     */
    public AirdropLaunchAtCommand(final IAirdropHandler airdropHandler) //  Start of constructor declaration.
    {
        this.commandService = new AirdropCommandService(airdropHandler); //  Build the shared service.
    } //  End of constructor declaration.

    /**
     * Shares the damascus.airdrop.admin permission with launch, so granting one grants both.
     */
    @SubCommand(label = "launchat", parent = "airdrop", permission = "damascus.airdrop.admin")
    public void execute(final CommandSender sender,
                        @Parameter(name = "x") final int x,
                        @Parameter(name = "z") final int z) //  Start of execute declaration.
    {
        this.commandService.executeLaunchAt(sender, x, z); //  Delegate to the service.
    } //  End of execute declaration.
} //  End of AirdropLaunchAtCommand class declaration.
