/*
 * Handles the team ally subcommand. A team member names another team, and the command either
 * leaves a timed alliance request on that team or, if that team already asked first, forms the
 * alliance on both sides. executeAlly resolves both teams through the cache handler and stops on a
 * missing team or a self-alliance. processFoundTeams then checks the ally limits and pending
 * requests, and sendFreshRequest stores a new request. Each change is made on a returned
 * TeamWrapper, which is marked changed and written back with addToCache.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

import cc.elrolio.damascus.api.team.AllyRequest;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.team.wrapper.request.AllyRequestWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamAllyCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamAllyCommand]";

    /**
     * Returns true when the team handler or its cache handler is missing, after logging it and
     * telling the player. The command calls this first, so the later code reads
     * getTeamCacheHandler without a null check.
     */
    private boolean cannotExecute(Player player) {
        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (this.teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(
            label = "ally",
            parent = "team"

    )
    public void executeAlly(
            Player player,
            @Parameter(name = "team") String teamName
    ) {
        if (this.cannotExecute(player)) {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        // The target team is looked up by the typed name. If the Optional is empty, the command
        // ends before the sender's own team is looked up.
        final Optional<TeamWrapper> searchOptional = teamCacheHandler.getFromCache(teamName);
        if (!searchOptional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }
        TeamWrapper searchedTeam = searchOptional.get();

        final Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(player.getUniqueId());
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }
        TeamWrapper searchingTeam = optional.get();

        // The teams are compared by id rather than by wrapper, so two wrappers of the same team
        // still count as allying with yourself.
        if (searchedTeam.getTeamId().equals(searchingTeam.getTeamId())) {
            player.sendMessage(CC.chat(TeamConfig.CANNOT_ALLY_SELF));
            return;
        }

        this.processFoundTeams(player, searchedTeam, searchingTeam, teamCacheHandler);
    }

    /**
     * Reads the configured ally limit once and passes it down. A new request is sent only when
     * hasEnoughAllySpace returns true.
     */
    private void processFoundTeams(Player player, TeamWrapper searchedTeam, TeamWrapper searchingTeam, ITeamCacheHandler teamCacheHandler) {
        final int maxAllies = TeamConfig.MAX_ALLIES_COUNT;

        if (!this.hasEnoughAllySpace(player, searchedTeam, searchingTeam, maxAllies, teamCacheHandler)) {
            return;
        }

        this.sendFreshRequest(searchedTeam, searchingTeam, teamCacheHandler);
    }

    /**
     * Despite its name, this can also complete an alliance. It returns false both on a refusal and
     * after accepting a pending request from the target team. The checks run in order: with a
     * limit of 3, a target that already has 3 allies is refused before the sender's own count or
     * any invites are checked.
     */
    private boolean hasEnoughAllySpace(Player player, TeamWrapper searchedTeam, TeamWrapper searchingTeam, final int maxAllies, ITeamCacheHandler teamCacheHandler) {
        // A limit of zero or below refuses every alliance, using the sender's own max-allies
        // message.
        if (maxAllies <= 0) {
            player.sendMessage(CC.chat(TeamConfig.MAX_ALLIES));
            return false;
        }

        if (searchedTeam.getAllies().size() >= maxAllies) {
            player.sendMessage(CC.chat(TeamConfig.REQUESTED_TEAM_MAX_ALLIES));
            return false;
        }

        if (searchingTeam.getAllies().size() >= maxAllies) {
            player.sendMessage(CC.chat(TeamConfig.MAX_ALLIES));
            return false;
        }

        // The sender's team already has a request waiting on the target team, so a second one is
        // refused.
        if (searchedTeam.hasAllyInvite(searchingTeam.getTeamId())) {
            player.sendMessage(CC.chat(TeamConfig.TEAM_ALREADY_REQUESTED_ALLIANCE));
            return false;
        }

        // The target team asked first, so its request is accepted here instead of sending a
        // request back.
        if (searchingTeam.hasAllyInvite(searchedTeam.getTeamId())) {
            this.acceptExistingRequest(searchedTeam, searchingTeam, teamCacheHandler);
            return false;
        }

        return true;
    }

    /**
     * Any parsed value below one second is replaced. For example, a parse result of 500 becomes
     * five minutes, which is 300000 ms.
     */
    private long getDuration() {
        long parsed = DurationUtils.parse(TeamConfig.ALLY_INVITE_DURATION);
        if (parsed < 1000L) {
            parsed = TimeUnit.MINUTES.toMillis(5L);
        }

        return parsed;
    }

    /**
     * Each wrapper is reassigned from addAlly, and the second addAlly uses the already-updated
     * searchingTeam id; both teams are cached afterwards so the alliance is recorded on both
     * sides. The accepted request is removed, so it cannot form the alliance again later.
     */
    private void acceptExistingRequest(TeamWrapper searchedTeam, TeamWrapper searchingTeam, ITeamCacheHandler teamCacheHandler) {
        searchingTeam = searchingTeam.addAlly(searchedTeam.getTeamId()).removeAllyRequest(searchedTeam.getTeamId()).setChanged(true);
        searchedTeam = searchedTeam.addAlly(searchingTeam.getTeamId()).setChanged(true);

        teamCacheHandler.addToCache(searchingTeam);
        teamCacheHandler.addToCache(searchedTeam);

        // Each team is told the other team's name through the same ally message template.
        searchedTeam.sendMessage(
                CC.chat(replacePlaceholder(TeamConfig.TEAM_ALLY_MESSAGE, searchingTeam.getTeamName()))
        );
        searchingTeam.sendMessage(
                CC.chat(replacePlaceholder(TeamConfig.TEAM_ALLY_MESSAGE, searchedTeam.getTeamName()))
        );
    }

    private void sendFreshRequest(TeamWrapper searchedTeam, TeamWrapper searchingTeam, ITeamCacheHandler teamCacheHandler) {
        // The expiry is an absolute time in epoch milliseconds. With the fallback duration it is
        // the current time plus 300000.
        final long endTime = System.currentTimeMillis() + getDuration();
        // The requestor is recorded as the sending team's id in string form.
        final AllyRequest playerTeamAllyRequest = AllyRequest
                .newBuilder()
                .setRequestor(searchingTeam.getTeamId().toString())
                .setExpiresAt(endTime)
                .build();

        // This method changes and caches only the target team; the sending team's wrapper is left
        // as it was.
        searchedTeam = searchedTeam.addAllyRequest(new AllyRequestWrapper(playerTeamAllyRequest)).setChanged(true);
        teamCacheHandler.addToCache(searchedTeam);

        searchingTeam.sendMessage(
                CC.chat(replacePlaceholder(TeamConfig.TEAM_ALLY_REQUESTED_SELF, searchedTeam.getTeamName()))
        );
        searchedTeam.sendMessage(
                CC.chat(replacePlaceholder(TeamConfig.TEAM_ALLY_REQUEST_TARGET, searchingTeam.getTeamName()))
        );
    }

    /**
     * String.replace substitutes every literal occurrence of %team%, not just the first.
     */
    private String replacePlaceholder(String input, String teamName) {
        return input.replace("%team%", teamName);
    }

}
