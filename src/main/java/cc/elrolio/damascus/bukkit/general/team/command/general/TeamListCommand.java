/*
 * Lists teams in pages of ten, ordered by how many members are online. execute filters, sorts and
 * clamps the requested page to a valid range, then slices out that page. getPageText then builds
 * the header, one numbered line per team and the footer from configured templates. Each line is
 * sent through CC.chat.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.command.CommandSender;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor
public class TeamListCommand {

    public static final String LOG_PREFIX = "[TeamListCommand]";

    ITeamHandler teamHandler;
    Logger logger;

    @SubCommand(
            label = "list",
            parent = "team"
    )
    public void execute(
            CommandSender sender,
            @Parameter(
                    name = "page"
            )
            @Optional("1")
            Integer page
    ) {

        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);

            sender.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        if (teamCacheHandler == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);

            sender.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        Collection<TeamWrapper> teamWrappers = teamCacheHandler.getAllTeamsFromCache();
        int pageSize = 10;

        // Teams without a leader are left out. Sorting is descending by online count, and teams
        // with equal counts keep the order in which the cache returned them.
        List<TeamWrapper> sortedTeams = teamWrappers.stream()
                .filter(teamWrapper -> teamWrapper.getLeader().isPresent())
                .sorted(Comparator.comparingInt(TeamWrapper::getOnlinePlayerCount).reversed())
                .collect(Collectors.toList());

        // Checked before the page math, so maxPage below is always at least 1.
        if (sortedTeams.isEmpty()) {
            sender.sendMessage(CC.chat(TeamConfig.NO_TEAMS_TO_LIST));
            return;
        }

        int totalTeams = sortedTeams.size();
        // Rounds up: 23 teams with a page size of 10 give 3 pages.
        int maxPage = (int) Math.ceil((double) totalTeams / pageSize);
        // A null page falls back to 1. A page below 1 is raised to 1, and one past the end is
        // lowered to maxPage, so a request for page 5 of 3 shows page 3.
        int currentPage = page == null ? 1 : page;

        // Validate the requested page
        if (currentPage < 1) {
            currentPage = 1;
        }

        if (currentPage > maxPage) {
            currentPage = maxPage;
        }

        // For page 3 of 23 teams, fromIndex is 20 and toIndex is min(30, 23) = 23, so the last
        // page holds three entries.
        int fromIndex = (currentPage - 1) * pageSize;
        int toIndex = Math.min(fromIndex + pageSize, totalTeams);
        List<TeamWrapper> pageEntries = sortedTeams.subList(fromIndex, toIndex);

        this.getPageText(pageEntries, currentPage, maxPage, pageSize)
                .forEach(line -> sender.sendMessage(CC.chat(line)));
    }

    /**
     * Header lines get the current and last page numbers. Entry numbering continues across pages,
     * so page 3 starts at position 21, and the footer is appended without substitution.
     */
    private List<String> getPageText(
            Collection<TeamWrapper> collection,
            int currentPage,
            int maxPage,
            int pageSize
    ) {
        List<String> list = TeamConfig.TEAM_LIST_HEADER.stream()
                .map(string -> string
                        .replace("%current%", String.valueOf(currentPage))
                        .replace("%max%", String.valueOf(maxPage)))
                .collect(Collectors.toList());

        int index = (currentPage - 1) * pageSize + 1;

        for (TeamWrapper teamWrapper : collection) {

            list.add(TeamConfig.TEAM_LIST_ENTRY
                    .replace("%position%", String.valueOf(index))
                    .replace("%team%", teamWrapper.getTeamName())
                    .replace("%online%", String.valueOf(teamWrapper.getOnlinePlayerCount()))
                    .replace("%max%", String.valueOf(teamWrapper.getAllTeamPlayers().size()))
            );

            index++;
        }

        list.addAll(TeamConfig.TEAM_LIST_FOOTER);

        return list;
    }

}
