/*
 * Adds the admin-only "/duel setspawn <name> <spawn>" subcommand, requiring damascus.duel.admin,
 * which stores the running player's location as one of an arena's two spawns. The int spawn
 * argument is passed through unchanged. After checking that the arena exists, the service treats 2
 * as the second spawn and every other number as the first.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.command;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;

import org.bukkit.entity.Player;

/**
 * Command for setting arena spawns.
 */
public final class DuelSetSpawnCommand {

    private final DuelCommandService commandService;

    public DuelSetSpawnCommand(
            final DuelHandler duelHandler,
            final DamascusAPI damascusAPI) {
        this.commandService = new DuelCommandService(duelHandler, damascusAPI);
    }

    @SubCommand(
            label = "setspawn",
            permission = "damascus.duel.admin",
            parent = "duel"
    )
    public void executeSetSpawn(
            final Player player,
            @Parameter(name = "name") final String name,
            @Parameter(name = "spawn") final int spawn) {
        this.commandService.executeSetSpawn(player, name, spawn);
    }
}
