/*
 * Exposes "/duel accept <player>" as a subcommand of duel, through which the sender accepts a
 * pending request from the named challenger. It builds its own DuelCommandService and forwards the
 * call unchanged; outcome messages come from the service.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.command;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;

import org.bukkit.entity.Player;

/**
 * Command for accepting duel requests.
 */
public final class DuelAcceptCommand {

    private final DuelCommandService commandService;

    public DuelAcceptCommand(
            final DuelHandler duelHandler,
            final DamascusAPI damascusAPI) {
        // The service's only state is these two final references, so a separate instance per
        // command acts like a shared one.
        this.commandService = new DuelCommandService(duelHandler, damascusAPI);
    }

    @SubCommand(
            label = "accept",
            parent = "duel"
    )
    public void executeAccept(
            final Player player,
            @Parameter(name = "player") final Player challenger) {
        this.commandService.executeAccept(player, challenger);
    }
}
