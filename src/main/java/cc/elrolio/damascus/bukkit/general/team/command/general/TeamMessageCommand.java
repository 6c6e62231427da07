/*
 * Relays a player's chat line to their team as the "team message" subcommand. execute first
 * confirms that the team handler and its cache handler exist, then looks up the sender's team by
 * UUID through the cache and, if one is found, sends the formatted line through the team wrapper's
 * sendMessage.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.entity.Player;

@AllArgsConstructor @FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
public class TeamMessageCommand {

    ITeamHandler teamHandler;

    Logger logger;

    /**
     * Filled into the "{}" placeholder of each log line so errors from this command can be told
     * apart from other commands'.
     */
    public static final String LOG_PREFIX = "[TeamMessageCommand]";

    /**
     * Returns true when either handler is missing; both cases log an error and the caller stops,
     * and nothing is sent to the player from here.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return true;
        }

        return false;
    }

    @SubCommand(label = "message", appendStrings = true, parent = "team")
    public void execute(Player player, @Parameter(name = "message") String message) {
        if (cannotExecute(player)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        Optional<TeamWrapper> optionalTeamWrapper;

        optionalTeamWrapper = teamCacheHandler.getTeamByMember(player.getUniqueId());

        // A player with no team gets the config notice and nothing is sent to any team.
        if (!optionalTeamWrapper.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optionalTeamWrapper.get();

        // Only the prefix goes through CC.chat; the player's text is appended afterwards and is
        // sent as typed. Example: "Ana" sending "hi" yields the coloured "(Team) Ana: " prefix
        // followed by "hi".
        team.sendMessage(CC.chat("&3(Team) " + player.getName() + ": &e") + message);
    }

}
