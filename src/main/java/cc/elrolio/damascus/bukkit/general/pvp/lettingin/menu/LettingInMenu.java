package cc.elrolio.damascus.bukkit.general.pvp.lettingin.menu;

import cc.elrolio.damascus.api.lettingin.ILettingInHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

/**
 * {@link PaginatedMenu} to view teams that are 'letting in'.
 */
@AllArgsConstructor
public class LettingInMenu extends PaginatedMenu {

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
     * Gets the name of the menu.
     *
     * @param player The player who is viewing the menu.
     * @return The name of the menu.
     */
    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(LettingInConfig.LETTING_IN_MENU_TITLE);
    }

    /**
     * Gets a {@link Map} of all the items to paginate for the menu.
     * This should be {@link Button} instances.
     *
     * @param player The player who is viewing the menu.
     * @return The {@link Map} of {@link Button} instances.
     */
    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        // Missing handlers give an empty menu instead of an error, because the list command
        // already reports these failures to the player.
        if (this.lettingInHandler == null || this.teamHandler == null) {
            return Collections.emptyMap();
        }

        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        if (teamCacheHandler == null) {
            return Collections.emptyMap();
        }

        Map<Integer, Button> map = new HashMap<>();
        int index = 0;

        // Keys are read from the live set, so teams registered or removed during the loop may or
        // may not appear in this build.
        for (UUID teamId : this.lettingInHandler.getLettingInTeams()) {
            Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamId);

            // Team IDs missing from the cache are skipped without being counted, so the button
            // slots stay contiguous from 0.
            if (!optional.isPresent()) {
                continue;
            }

            map.put(index++, new LettingInButton(this.lettingInHandler, this.teamHandler, optional.get(), this.logger));
        }

        return map;
    }
}
