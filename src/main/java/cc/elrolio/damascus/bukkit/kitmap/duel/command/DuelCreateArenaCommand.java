/*
 * Adds the admin-only "/duel createarena <name>" subcommand, requiring damascus.duel.admin, which
 * takes a Player because the new arena is placed at that player's location. It builds a
 * DuelCommandService and forwards the player and name; the service reports either the created
 * arena or a name clash.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.command;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;

import org.bukkit.entity.Player;

/**
 * Command for creating duel arenas.
 */
public final class DuelCreateArenaCommand {

    private final DuelCommandService commandService;

    public DuelCreateArenaCommand(
            final DuelHandler duelHandler,
            final DamascusAPI damascusAPI) {
        this.commandService = new DuelCommandService(duelHandler, damascusAPI);
    }

    @SubCommand(
            label = "createarena",
            permission = "damascus.duel.admin",
            parent = "duel"
    )
    public void executeCreateArena(
            final Player player,
            @Parameter(name = "name") final String name) {
        this.commandService.executeCreateArena(player, name);
    }
}
