/*
 * Handles the "gui" subcommand of "lettingin", also reachable as "list". It checks that both
 * handlers are present, then opens a paginated menu that lists the letting-in teams.
 */
package cc.elrolio.damascus.bukkit.general.pvp.lettingin.command;

import cc.elrolio.damascus.api.lettingin.ILettingInHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.general.pvp.lettingin.menu.LettingInMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Command to show all 'letting in' teams.
 */
@AllArgsConstructor
public class LettingInListCommand {

    /**
     * The {@link ILettingInHandler} instance.
     */
    private final ILettingInHandler lettingInHandler;

    /**
     * The {@link ITeamHandler} instance.
     */
    private final ITeamHandler teamHandler;

    /**
     * The {@link Logger} instance.
     */
    private final Logger logger;

    /**
     * Log prefix for the {@link LettingInListCommand} class.
     */
    public static final String LOG_PREFIX = "[LettingInListCommand]";

    /**
     * Execute the /lettingin list command.
     *
     * @param player The player.
     */
    @SubCommand(label = "gui", aliases = "list", parent = "lettingin")
    public void execute(Player player) {
        // Both handlers are passed on to the menu, so they are checked here and a missing one is
        // reported to the player.
        if (this.lettingInHandler == null) {
            LogUtility.error(this.logger, "{} ILettingInHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat((LettingInConfig.LETTING_IN_HANDLER_REGISTRATION_FAILED)));
            return;
        }

        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat((LettingInConfig.TEAM_HANDLER_REGISTRATION_FAILED)));
            return;
        }

        // A new menu is built on each call, so its buttons reflect the handler's registrations at
        // the moment it opens. The same handlers and logger are passed through to each button.
        new LettingInMenu(this.lettingInHandler, this.teamHandler, this.logger).openMenu(player);
    }

}
