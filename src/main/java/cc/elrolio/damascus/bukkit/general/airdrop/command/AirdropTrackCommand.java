package cc.elrolio.damascus.bukkit.general.airdrop.command;

import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

/**
 * Subcommand telling a player the distance and direction of the nearest airdrop; any player may run it.
 *
 */
public final class AirdropTrackCommand
{
    /**
     * Each command builds its own service over the handler it is given, so several airdrop command
     * classes can work against one handler.
     */
    private final AirdropCommandService commandService; //  The shared airdrop command logic.

    public AirdropTrackCommand(final IAirdropHandler airdropHandler) //  Start of constructor declaration.
    {
        this.commandService = new AirdropCommandService(airdropHandler); //  Build the shared service.
    } //  End of constructor declaration.

    /**
     * The annotation sets no permission, so any player can run "track" under the "airdrop" parent.
     */
    @SubCommand(label = "track", parent = "airdrop")
    public void execute(final Player player) //  Start of execute declaration.
    {
        this.commandService.executeTrack(player); //  Delegate to the service.
    } //  End of execute declaration.
} //  End of AirdropTrackCommand class declaration.
