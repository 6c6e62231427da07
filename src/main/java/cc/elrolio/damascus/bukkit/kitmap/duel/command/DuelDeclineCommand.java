/*
 * Adds "/duel decline <player>", declared with no permission attribute, through which the sender
 * turns down a request from the named challenger. The class only constructs a DuelCommandService
 * and forwards; when the handler finds nothing to decline the service sends the no-invite message,
 * and a successful decline sends nothing from here.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.command;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;

import org.bukkit.entity.Player;

/**
 * Command for declining duel requests.
 */
public final class DuelDeclineCommand {

    private final DuelCommandService commandService;

    public DuelDeclineCommand(
            final DuelHandler duelHandler,
            final DamascusAPI damascusAPI) {
        this.commandService = new DuelCommandService(duelHandler, damascusAPI);
    }

    @SubCommand(
            label = "decline",
            parent = "duel"
    )
    public void executeDecline(
            final Player player,
            @Parameter(name = "player") final Player challenger) {
        this.commandService.executeDecline(player, challenger);
    }
}
