/*
 * Exposes "ratio", also reachable as "kdr", which shows the invoking player's own kills, deaths
 * and ratio through a RatioCommandService.
 */
package cc.elrolio.damascus.bukkit.general.ratio.command;

import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class RatioCommand {

    private final RatioCommandService commandService;

    public RatioCommand(final IProfileHandler profileHandler) {
        this.commandService = new RatioCommandService(profileHandler);
    }

    @Command(label = "ratio", aliases = {"kdr"})
    public void execute(final Player player) {
        this.commandService.execute(player);
    }

}
