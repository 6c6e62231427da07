/*
 * Opens the player's own ender chest, but only inside a safe zone on a kit map. The claim team
 * service looks up the team that owns the player's location. The safe-zone check runs before the
 * kit-map check, so a player outside a safe zone gets the safe-zone message even when the server
 * is not a kit map.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import static cc.elrolio.damascus.bukkit.config.EssentialsConfig.*;

@RequiredArgsConstructor
public class EnderChestCommand {

    public static final String LOG_PREFIX = "[EnderChestCommand]";

    private final IClaimTeamService claimTeamService;
    private final Logger logger;

    @Command(
            label = "enderchest",
            aliases = "ec",
            permission = "damascus.enderchest"
    )
    public void execute(Player player) {
        // Without the service, the command logs the failure, tells the player, and opens nothing.
        if (claimTeamService == null) {
            LogUtility.error(logger, "{} IClaimTeamService is null", LOG_PREFIX);
            player.sendMessage(CC.chat(CLAIM_TEAM_SERVICE_REGISTRATION_FAILED));
            return;
        }

        final Location location = player.getLocation();
        final TeamWrapper team = claimTeamService.getTeamAt(location);

        // A null team, such as unclaimed land, is treated the same as a team that is not a safe
        // zone.
        if (!(team != null && team.isSafeZone())) {
            player.sendMessage(CC.chat(SAFE_ZONE_ONLY));
            return;
        }

        if (!MainConfig.KIT_MAP) {
            player.sendMessage(CC.chat(KIT_MAP_ONLY));
            return;
        }

        // Only the caller's own ender chest is opened, and the command has no target argument.
        player.openInventory(player.getEnderChest());
    }
}
