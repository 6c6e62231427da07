/*
 * Creates a team for a player who is not already in one. After the handler checks, it validates
 * the name length against configured bounds and refuses a name that is already cached. It then
 * builds a team with a random id and the player as leader. The wrapper is marked changed, given
 * its maximum DTR and cached, and then creation is announced to the whole server.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

import cc.elrolio.damascus.api.team.Team;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamCreateCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamCreateCommand] ";

    /**
     * Logs at severe level with a prefix that already ends in a space. A missing cache handler
     * sends its own failure message, separate from the missing-handler one.
     */
    private boolean cannotExecute(Player player) {
        if (this.teamHandler == null) {
            this.logger.severe(LOG_PREFIX + "ITeamHandler is null");
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (this.teamHandler.getTeamCacheHandler() == null) {
            this.logger.severe(LOG_PREFIX + "ITeamCacheHandler is null");
            player.sendMessage(CC.chat(TeamConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED));
            return true;
        }

        return false;
    }

    @SubCommand(
            label = "create",
            parent = "team"
    )
    public void execute(Player player, @Parameter(name = "team") String name) {
        if (this.cannotExecute(player)) {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        final int length = name.length();
        final int minSize = TeamConfig.MIN_TEAM_NAME_SIZE;
        final int maxSize = TeamConfig.MAX_TEAM_NAME_SIZE;

        // The bounds are inclusive. With a minimum of 3 and a maximum of 16, names of length 3 and
        // 16 pass, while 2 or 17 are refused with both limits filled into the message.
        if (length < minSize || length > maxSize) {
            player.sendMessage(
                    CC.chat(TeamConfig.INVALID_TEAM_NAME_LENGTH
                            .replace("%min%", String.valueOf(minSize))
                            .replace("%max%", String.valueOf(maxSize)))
            );
            return;
        }

        // A taken name is reported before the player's own team membership is checked.
        if (teamCacheHandler.getFromCache(name).isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.TEAM_ALREADY_EXISTS));
            return;
        }

        if (teamCacheHandler.getTeamByMember(player.getUniqueId()).isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_ALREADY_IN_A_TEAM));
            return;
        }

        final Team team = Team
                .newBuilder()
                .setTeamId(UUID.randomUUID().toString())
                .setTeamName(name)
                .setLeader(player.getUniqueId().toString())
                .build();

        TeamWrapper teamWrapper = new TeamWrapper(team).setChanged(true);
        // The DTR comes from getMaximumDtr on the wrapper just built, so a new team starts at full
        // DTR. The returned wrapper is the one that gets cached.
        teamWrapper = teamWrapper.setDTR(teamWrapper.getMaximumDtr());

        teamCacheHandler.addToCache(teamWrapper);

        // Broadcast to every player on the server, not just the creator.
        server.broadcastMessage(
                CC.chat(TeamConfig.TEAM_CREATE_MESSAGE
                        .replace("%player%", player.getName())
                        .replace("%team%", name)
                ));
    }

}
