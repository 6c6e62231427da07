/*
 * Adds the admin-only "/duel arenas" subcommand, gated by damascus.duel.admin, which lists every
 * arena as incomplete, in use or free. The header and per-arena lines are produced in
 * DuelCommandService.executeArenas; this class only builds the service and forwards the sender.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.command;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;

import org.bukkit.command.CommandSender;

/**
 * Command for listing all configured arenas.
 */
public final class DuelArenasCommand {

    private final DuelCommandService commandService;

    public DuelArenasCommand(
            final DuelHandler duelHandler,
            final DamascusAPI damascusAPI) {
        this.commandService = new DuelCommandService(duelHandler, damascusAPI);
    }

    @SubCommand(
            label = "arenas",
            permission = "damascus.duel.admin",
            parent = "duel"
    )
    public void executeArenas(final CommandSender sender) {
        this.commandService.executeArenas(sender);
    }
}
