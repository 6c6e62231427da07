package cc.elrolio.damascus.bukkit.management.stacker.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;

import org.bukkit.entity.Player;

/**
 * <p>An entrypoint for command based registration and access to the spawner functionality</p>
 */
public final class SpawnerCommand {

    /**
     * The spawner command service instance
     */
    private final SpawnerCommandService commandService = new SpawnerCommandService();

    /**
     * Registered as the "spawner" command under the damascus.spawner permission; gives the calling
     * player a single tagged spawner item of the named type.
     */
    @Command(
            label = "spawner",
            permission = "damascus.spawner"
    )
    public void execute(
            final Player player,
            @Parameter(name = "spawnerType") final String spawnerType
    ) {
        // All validation and messaging live in the shared service so the command and any direct
        // callers behave the same.
        commandService.execute(player, spawnerType);
    }

}
