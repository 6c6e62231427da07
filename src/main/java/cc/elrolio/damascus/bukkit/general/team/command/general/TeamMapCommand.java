/*
 * Toggles a claim map for the player. If the map is on, it switches it off and clears pillar
 * visuals. Otherwise it turns the map on and fetches nearby claims, pairing each claim with a
 * visualize material by list position. For every claim whose owner is a cached team, it sends a
 * legend line naming the material and team and draws pillars at the claim's four corners.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimMapHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.api.visualize.type.BlockChangeType;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor
public class TeamMapCommand {

    public static final String LOG_PREFIX = "[TeamMapCommand]";

    ITeamHandler teamHandler;
    IClaimHandler claimHandler;

    IVisualizeHandler visualizeHandler;

    Logger logger;

    /**
     * Returns true at the first of six missing dependencies, checking each handler before its
     * sub-handlers. A missing claim map handler is logged but sends the player no message.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }


        if (teamHandler.getTeamDisplayHandler() == null) {
            LogUtility.error(logger, "{} ITeamDisplayHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimHandler == null) {
            LogUtility.error(logger, "{} IClaimHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimHandler.getClaimCacheHandler() == null) {
            LogUtility.error(logger, "{} IClaimCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimHandler.getClaimMapHandler() == null) {
            LogUtility.error(logger, "{} IClaimMapHandler is null", LOG_PREFIX);

            return true;
        }

        return false;
    }

    @SubCommand(
            label = "map",
            parent = "team"
    )
    public void executeMap(
        Player player
    ) {

        if (this.cannotExecute(player)) {
            return;
        }

        IClaimMapHandler claimMapHandler = claimHandler.getClaimMapHandler();
        IClaimCacheHandler claimCacheHandler = claimHandler.getClaimCacheHandler();

        // The map's enabled state decides the direction of the toggle. Disabling also clears
        // PILLAR-type changes, which are the visuals the enable path draws.
        if (claimMapHandler.hasClaimMapEnabled(player.getUniqueId())) {
            player.sendMessage(CC.chat(TeamConfig.CLAIM_MAP_DISABLED));

            claimMapHandler.disableClaimMap(player.getUniqueId());
            visualizeHandler.clearVisualChanges(player, BlockChangeType.PILLAR);
            return;
        }

        // The number of materials is passed as the limit. processMapEnable indexes materials by
        // claim position, so it needs the returned list to have no more claims than there are
        // materials.
        List<ClaimWrapper> claims = claimCacheHandler.getClaimsInRadius(
                player.getPlayer(),
                ClaimConfig.CLAIM_WALL_DISTANCE_RADIUS,
                visualizeHandler.getVisualiseMaterials().size()
        );

        List<XMaterial> visualizeMaterials = visualizeHandler.getVisualiseMaterials();
        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

        this.processMapEnable(player, claims, visualizeMaterials, claimMapHandler, teamCacheHandler, teamDisplayHandler);
    }

    private void processMapEnable(
            Player player,
            List<ClaimWrapper> claims,
            List<XMaterial> visualizeMaterials,
            IClaimMapHandler claimMapHandler,
            ITeamCacheHandler teamCacheHandler,
            ITeamDisplayHandler teamDisplayHandler
    ) {

        // The message and enabled state are set before drawing, so the map counts as on even when
        // no claims are nearby.
        player.sendMessage(CC.chat(TeamConfig.CLAIM_MAP_ENABLED));

        claimMapHandler.enableClaimMap(player.getUniqueId());

        // Claim i gets material i. A claim whose owner is not a cached team is skipped but still
        // uses up its material, so each colour stays tied to its position in the list.
        for (int index = 0; index < claims.size(); index++) {
            ClaimWrapper claimWrapper = claims.get(index);
            XMaterial material = visualizeMaterials.get(index);

            Optional<TeamWrapper> teamOptional = teamCacheHandler
                    .getFromCache(claimWrapper.getOwnerId());

            teamOptional.ifPresent(team -> {
                ItemStack item = material.parseItem();

                // If the material has no item form, this claim gets neither a legend line nor
                // pillars.
                if (item == null) return;

                String teamName = teamDisplayHandler.getDisplayName(player, team);
                String itemName = ItemUtil.getName(item);

                // Both %team% and %teamName% are filled with the same per-viewer display name.
                player.sendMessage(CC.chat(TeamConfig.CLAIM_MAP_TEAM_MATERIAL_MESSAGE
                        .replace("%item%", itemName)
                        .replace("%team%", teamName)
                        .replace("%teamName%", teamName))
                );

                CuboidWrapper cuboid = claimWrapper.getCuboid();

                this.sendAllPillars(player, cuboid, material);
            });
        }
    }

    /**
     * Sends one pillar at each of the cuboid's four corners, in the order north-west, north-east,
     * south-east and south-west, all in the same material.
     */
    private void sendAllPillars(
            Player player,
            CuboidWrapper wrapper,
            XMaterial material
    ) {

        visualizeHandler.sendPillar(player, wrapper.getNorthWest(), material);
        visualizeHandler.sendPillar(player, wrapper.getNorthEast(), material);
        visualizeHandler.sendPillar(player, wrapper.getSouthEast(), material);
        visualizeHandler.sendPillar(player, wrapper.getSouthWest(), material);
    }

}
