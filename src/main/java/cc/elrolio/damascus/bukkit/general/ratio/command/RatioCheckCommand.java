/*
 * Exposes the admin "ratio check <player>" subcommand, which shows another player's kills, deaths
 * and ratio through this class's own RatioCommandService.
 */
package cc.elrolio.damascus.bukkit.general.ratio.command;

import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class RatioCheckCommand {

    private final RatioCommandService commandService;

    public RatioCheckCommand(final IProfileHandler profileHandler) {
        // Each command class builds its own service over the given profile handler; the service
        // holds no other state, so the instances behave alike.
        this.commandService = new RatioCommandService(profileHandler);
    }

    @SubCommand(label = "check", permission = "damascus.ratio.admin", parent = "ratio")
    public void executeCheck(final CommandSender sender, @Parameter(name = "player") final String target) {
        this.commandService.executeCheck(sender, target);
    }


}
