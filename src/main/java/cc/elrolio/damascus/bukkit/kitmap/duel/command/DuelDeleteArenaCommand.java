/*
 * Adds the admin-only "/duel deletearena <name>" subcommand, requiring damascus.duel.admin. Unlike
 * arena creation it takes any CommandSender rather than only a Player, since deletion needs a name
 * and no location. The service replies with a deleted or not-found message depending on whether
 * DuelHandler.deleteArena returned true.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.command;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;

import org.bukkit.command.CommandSender;

/**
 * Command for deleting duel arenas.
 */
public final class DuelDeleteArenaCommand {

    private final DuelCommandService commandService;

    public DuelDeleteArenaCommand(
            final DuelHandler duelHandler,
            final DamascusAPI damascusAPI) {
        this.commandService = new DuelCommandService(duelHandler, damascusAPI);
    }

    @SubCommand(
            label = "deletearena",
            permission = "damascus.duel.admin",
            parent = "duel"
    )
    public void executeDeleteArena(
            final CommandSender sender,
            @Parameter(name = "name") final String name) {
        this.commandService.executeDeleteArena(sender, name);
    }
}
