/*
 * Enforces claim build rules for block breaks, block placements, entity block changes and player
 * interactions. Each handler resolves the team owning the claim at the block through the claim
 * service, then passes it with the team cache handler to shouldCancelBuild, which decides whether
 * to cancel. Breaks and placements also send the player the configured territory message naming
 * the owning team. Each handler first gets the cache handler from the team handler and stops with
 * an error log, leaving the event untouched, if the team handler, its cache handler or the claim
 * service is null.
 */
package cc.elrolio.damascus.bukkit.general.team.listener.team;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;
import cc.elrolio.damascus.api.eotw.stage.EOTWStage;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A class which listens to build events for team-related functions.
 */
@AllArgsConstructor
public class TeamBuildListener implements Listener {

    /**
     * The cache handler is fetched from this on every event rather than kept in a field, so a null
     * cache handler only skips the event being handled.
     */
    private final ITeamHandler teamHandler;
    private final IClaimTeamService claimTeamService;
    /**
     * Read only in shouldCancelBuild, where an ACTIVE EOTW stage opens every claim that reaches
     * that check.
     */
    private final IEOTWHandler eotwHandler;
    private final Logger logger;

    /**
     * Blocks whose right-click goes through the claim check. The clicked block type is converted
     * with XMaterial.matchXMaterial before the lookup, so membership is by XMaterial constant, and
     * right-clicks on any other block are never cancelled here.
     */
    public static final Set<XMaterial> BLOCK_RIGHT_CLICK_DENY_TYPES = new HashSet<XMaterial>(Arrays.asList(
            XMaterial.WHITE_BED,
            XMaterial.BEACON,
            XMaterial.OAK_FENCE_GATE,
            XMaterial.OAK_TRAPDOOR,
            XMaterial.OAK_DOOR,
            XMaterial.IRON_DOOR,
            XMaterial.CHEST,
            XMaterial.TRAPPED_CHEST,
            XMaterial.FURNACE,
            XMaterial.BREWING_STAND,
            XMaterial.HOPPER,
            XMaterial.DROPPER,
            XMaterial.DISPENSER,
            XMaterial.STONE_BUTTON,
            XMaterial.OAK_BUTTON,
            XMaterial.ENCHANTING_TABLE,
            XMaterial.CRAFTING_TABLE,
            XMaterial.ANVIL,
            XMaterial.LEVER,
            XMaterial.FIRE
    ));
    public static final String LOG_PREFIX = "[TeamBuildListener]";

    /**
     * With ignoreCancelled, breaks that an earlier listener already cancelled never reach this
     * handler; it only ever cancels and never uncancels.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        final Block block = event.getBlock();
        final Player player = event.getPlayer();
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(
                    logger,
                    "{} ITeamCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (claimTeamService == null) {
            LogUtility.error(
                    logger,
                    "{} IClaimTeamHandler is null", LOG_PREFIX);
            return;
        }

        final TeamWrapper atLocation = claimTeamService.getTeamAt(block);
        // should we cancel the build
        if (!shouldCancelBuild(block, player, teamCacheHandler, atLocation)) return;

        // assume we should cancel
        player.sendMessage(CC.chat(TeamConfig.CANNOT_BREAK_IN_TERRITORY.replace("%team%", atLocation.getTeamName())));
        event.setCancelled(true);
    }

    /**
     * This handler has no ignoreCancelled, unlike the break handler, so it also runs for
     * placements already cancelled elsewhere and can send the denial message for them.
     */
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        final Block block = event.getBlock();
        final Player player = event.getPlayer();
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(
                    logger,
                    "{} ITeamCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (claimTeamService == null) {
            LogUtility.error(
                    logger,
                    "{} IClaimTeamHandler is null", LOG_PREFIX);
            return;
        }

        final TeamWrapper atLocation = claimTeamService.getTeamAt(block);
        // should we cancel the build
        if (!shouldCancelBuild(block, player, teamCacheHandler, atLocation)) return;

        // assume we should cancel
        player.sendMessage(CC.chat(TeamConfig.CANNOT_BUILD_IN_TERRITORY.replace("%team%", atLocation.getTeamName())));
        event.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityChangeBlockEvent(final EntityChangeBlockEvent event) {

        // block changes by anything other than a player are always denied
        if (!(event.getEntity() instanceof Player)) {
            event.setCancelled(true);
            return;
        }

        final Player player = (Player) event.getEntity();
        final Block block = event.getBlock();
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(
                    logger,
                    "{} ITeamCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (claimTeamService == null) {
            LogUtility.error(
                    logger,
                    "{} IClaimTeamHandler is null", LOG_PREFIX);
            return;
        }

        // A denied change is cancelled silently here, with no message to the player, unlike the
        // break and place handlers.
        final TeamWrapper atLocation = claimTeamService.getTeamAt(block);
        // should we cancel the build
        if (!shouldCancelBuild(block, player, teamCacheHandler, atLocation)) return;

        // assume we should cancel
        event.setCancelled(true);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(
                    logger,
                    "{} ITeamCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (claimTeamService == null) {
            LogUtility.error(
                    logger,
                    "{} IClaimTeamHandler is null", LOG_PREFIX);
            return;
        }

        final Player player = event.getPlayer();
        final Action action = event.getAction();
        // PHYSICAL actions, such as stepping on a pressure plate, are checked against the claim
        // for any block type, not only the listed ones; if allowed, they fall through and are then
        // dropped by the right-click filter below.
        if (action == Action.PHYSICAL && shouldCancelBuild(event.getClickedBlock(), player, teamCacheHandler, claimTeamService.getTeamAt(event.getClickedBlock()))) {
            event.setCancelled(true);
            return;
        }

        // Do not handle any other interactions.
        if (action != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        // Handle click events
        final Block block = event.getClickedBlock();

        // Don't handle if block right click deny types does not contain material.
        if (!BLOCK_RIGHT_CLICK_DENY_TYPES.contains(XMaterial.matchXMaterial(block.getType()))) {
            // Only listed types reach the claim lookup, so right-clicks on ordinary blocks cost no
            // getTeamAt call.
            return;
        }

        final TeamWrapper atLocation = claimTeamService.getTeamAt(block);

        // should we cancel the build
        if (!shouldCancelBuild(block, player, teamCacheHandler, atLocation)) return;

        event.setCancelled(true);
    }

    /**
     * Returns true when the player may not modify the block in the claim atLocation; atLocation is
     * dereferenced without a check, so it must be non-null. The checks run in a fixed order and
     * the first match wins: creative admins pass, isSafeZone claims deny, wilderness allows,
     * warzone beyond the radius allows, raidable teams and an active EOTW allow, a player with no
     * team is denied, and otherwise only members of the owning team pass.
     */
    private boolean shouldCancelBuild(final Block block, final Player player, final ITeamCacheHandler teamCacheHandler, final TeamWrapper atLocation) {
        // ignore all creative mode admins.
        if (player.hasPermission("damascus.world.admin") && player.getGameMode() == GameMode.CREATIVE) {
            // Both the damascus.world.admin permission and creative mode are required; an admin in
            // survival goes through the normal checks.
            return false;
        }

        if (atLocation.isSafeZone()) {
            // This comes before every allowance except the admin bypass, so neither raidable
            // status nor an active EOTW opens these claims.
            return true;
        }

        if (atLocation.isWilderness()) {
            return false;
        }

        // warzone blocks beyond the break radius may be modified
        if (atLocation.isWarzone() && (Math.abs(block.getX()) >= ClaimConfig.WARZONE_BREAK_RADIUS || Math.abs(block.getZ()) >= ClaimConfig.WARZONE_BREAK_RADIUS)) {
            // The test passes when either |x| or |z| reaches the radius, so the protected area is
            // a square centred on 0,0. With a radius of 500, a block at x = -600, z = 10 is
            // allowed because 600 >= 500. A block at x = 499, z = -499 is not allowed here and
            // falls through to the later checks.
            return false;
        }

        // A raidable team's land, and during EOTW every claim, is open to everyone, including
        // players with no team.
        if (atLocation.isRaidable() || eotwHandler.getEOTWStage() == EOTWStage.ACTIVE) {
            return false;
        }

        // get the player's team, if none should cancel
        final Optional<TeamWrapper> playerTeamOptional = teamCacheHandler.getTeamByMember(player.getUniqueId());
        if (!playerTeamOptional.isPresent()) {
            // Every claim that reaches this point is denied to a player without a team, including
            // warzone blocks inside the radius.
            return true;
        }

        final TeamWrapper playerTeam = playerTeamOptional.get();
        // Access is decided by team id equality, so a player builds only in their own team's
        // claim; a warzone block inside the radius passes only if its id equals the player's team
        // id.
        return !playerTeam.getTeamId().equals(atLocation.getTeamId());
    }
}
