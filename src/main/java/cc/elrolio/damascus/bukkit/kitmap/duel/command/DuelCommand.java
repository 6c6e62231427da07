/*
 * Registers the top-level "/duel <player> [wager]" command that the accept, decline and arena
 * subcommands name as their parent. An omitted wager defaults to an empty string, which the
 * service reads as "no wager given": it opens a wager menu when gems are available, or otherwise
 * sends a zero-stake challenge.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.command;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;

import org.bukkit.entity.Player;

/**
 * Main command for initiating duel requests.
 */
public final class DuelCommand {

    private final DuelCommandService commandService;

    public DuelCommand(
            final DuelHandler duelHandler,
            final DamascusAPI damascusAPI) {
        this.commandService = new DuelCommandService(duelHandler, damascusAPI);
    }

    @Command(
            label = "duel"
    )
    public void execute(
            final Player player,
            @Parameter(name = "player") final Player target,
            @Parameter(name = "wager") @Optional("") final String wager) {
        this.commandService.execute(player, target, wager);
    }
}
