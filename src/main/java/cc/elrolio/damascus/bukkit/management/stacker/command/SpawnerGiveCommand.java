/*
 * Registers "give" as a subcommand of "spawner" under the admin permission and hands its player,
 * mob type and amount arguments to a SpawnerCommandService. That service validates the type,
 * clamps the amount and sends all the feedback.
 */
package cc.elrolio.damascus.bukkit.management.stacker.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * <p>An entrypoint for command based registration and access to the spawner give functionality.</p>
 */
public final class SpawnerGiveCommand {

    /**
     * The spawner command service instance
     */
    private final SpawnerCommandService commandService = new SpawnerCommandService();

    @SubCommand(
            label = "give",
            permission = "damascus.spawner.admin",
            parent = "spawner"
    )
    public void executeGive(
            final CommandSender sender,
            @Parameter(name = "player") final Player target,
            @Parameter(name = "mob_type") final String spawnerType,
            @Parameter(name = "amount") final int amount
    ) {
        // The arguments are passed on unchanged, so an amount outside 1 to 64 is clamped only
        // inside the service.
        commandService.executeGive(sender, target, spawnerType, amount);
    }

}
