/*
 * Builds a paginated menu with one RunningInButton for each running-in team that is still found in
 * the team cache. If the running-in handler, the team handler or its cache handler is null, the
 * method yields an empty map and the menu has no buttons.
 */
package cc.elrolio.damascus.bukkit.general.pvp.runningin.menu;

import cc.elrolio.damascus.api.runningin.IRunningInHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.RunningInConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class RunningInMenu extends PaginatedMenu {

	private final IRunningInHandler runningInHandler;
	private final ITeamHandler teamHandler;
	private final Logger logger;

	@Override
	public String getPrePaginatedTitle(Player player) {
		return CC.chat(RunningInConfig.RUNNING_IN_MENU_TITLE);
	}

	@Override
	public Map<Integer, Button> getAllPagesButtons(Player player) {
		if (runningInHandler == null) {
			return Collections.emptyMap();
		}
		if (teamHandler == null) {
			return Collections.emptyMap();
		}

		ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

		if (teamCacheHandler == null) {
			return Collections.emptyMap();
		}

		Map<Integer, Button> map = new HashMap<>();

		// The index advances only when a team is found, so missing teams leave no gaps. For
		// example, IDs A, B and C with B uncached fill slots 0 and 1.
		int index = 0;

		// The order follows the concurrent set's iteration, which is not tied to registration
		// order.
		for (UUID teamId : runningInHandler.getRunningInTeams()) {
			Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamId);

			if (!optional.isPresent()) {
				continue;
			}

			map.put(index++, new RunningInButton(teamHandler, optional.get(), logger));
		}
		return map;
	}
}
