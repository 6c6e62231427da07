/*
 * Handles "/runningin gui" (alias "list") by opening a RunningInMenu. It first checks that both
 * handlers are present. A missing handler is logged and reported to the player, and the menu is
 * not opened.
 */
package cc.elrolio.damascus.bukkit.general.pvp.runningin.command;

import cc.elrolio.damascus.api.runningin.IRunningInHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.RunningInConfig;
import cc.elrolio.damascus.bukkit.general.pvp.runningin.menu.RunningInMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class RunningInListCommand {
    private final IRunningInHandler runningInHandler;
    private final ITeamHandler teamHandler;
    private final Logger logger;

    /**
     * Passed to LogUtility as the argument for the leading {} of each error message.
     */
    public static final String LOG_PREFIX = "[RunningInListCommand]";

    /**
     * Both "gui" and "list" reach this method as subcommands of "runningin".
     */
    @SubCommand(aliases = "list", label = "gui", parent = "runningin")
    public void execute(Player sender) {
        if (this.runningInHandler == null) {
            LogUtility.error(
                    logger,
                    "{} IRunningInHandler is null",
                    LOG_PREFIX
            );

            sender.sendMessage(
                    CC.chat(RunningInConfig.RUNNING_IN_HANDLER_REGISTRATION_FAILED)
            );

            return;
        }

        if (this.teamHandler == null) {
            LogUtility.error(
                    logger,
                    "{} ITeamHandler is null",
                    LOG_PREFIX
            );

            sender.sendMessage(
                    CC.chat(RunningInConfig.TEAM_HANDLER_REGISTRATION_FAILED)
            );

            return;
        }

        // A new menu is built for each use and receives the same handlers and logger this command
        // holds.
        final RunningInMenu runningInMenu = new RunningInMenu(this.runningInHandler, this.teamHandler, this.logger);
        runningInMenu.openMenu(sender);
    }
}
