package cc.elrolio.damascus.bukkit.general.team.listener.team;

import cc.elrolio.damascus.api.claim.event.PlayerClaimChangeEvent;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Turns block-level movement and teleports between claims into PlayerClaimChangeEvent, and applies
 * safe-zone effects such as no hunger, full heal and blocked pearls.
 */
@RequiredArgsConstructor
public class TeamMovementListener implements Listener {

    private final DamascusPlugin instance;

    private final ITeamHandler teamHandler;

    private final IClaimHandler claimHandler;

    private final IClaimTeamService claimTeamService;

    private final IKothEventHandler kothEventHandler;
    
    private final ICitadelEventHandler citadelEventHandler;

    // Logging
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamMovementListener]";

    /**
     * Used for when people are in safe zone.
     *
     * @param e instance of the event.
     */
    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent e) {
        if (this.claimHandler == null) {
            LogUtility.error(this.logger, "{} IClaimHandler is null.", LOG_PREFIX);
            return;
        }

        if (this.claimTeamService == null) {
            LogUtility.error(this.logger, "{} IClaimTeamHandler is null.", LOG_PREFIX);
            return;
        }

        if (!(e.getEntity() instanceof Player)) {
            return;
        }

        Player player = (Player) e.getEntity();
        TeamWrapper to = this.claimTeamService.getTeamAt(player);

        // getTeamAt is dereferenced without a null check, so this relies on the claim service
        // returning a wrapper for unclaimed land too.
        if (!to.isSafeZone()) {
            return;
        }

        e.setCancelled(true);
    }

    /**
     * MONITOR priority with ignoreCancelled means claim changes are raised only for moves no other
     * handler blocked. A cancelled claim change still cancels the move.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        Location to = event.getTo();
        Location from = event.getFrom();

        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null.", LOG_PREFIX);
            return;
        }

        ITeamDisplayHandler teamDisplayHandler = this.teamHandler.getTeamDisplayHandler();

        if (teamDisplayHandler == null) {
            LogUtility.error(this.logger, "{} ITeamDisplayHandler is null.", LOG_PREFIX);
            return;
        }

        if (this.claimTeamService == null) {
            LogUtility.error(this.logger, "{} IClaimTeamHandler is null.", LOG_PREFIX);
            return;
        }

        // Ensure they did actually move.
        if (to.getBlockX() == from.getBlockX() && to.getBlockZ() == from.getBlockZ()) {
            return;
        }

        // Get the teams at to and from.
        TeamWrapper toTeam = this.claimTeamService.getTeamAt(to);
        TeamWrapper fromTeam = this.claimTeamService.getTeamAt(from);

        // Stop if both locations belong to the same team.
        if (toTeam.getTeamId().equals(fromTeam.getTeamId())) {
            return;
        }

        // Create the claim change event.
        PlayerClaimChangeEvent playerClaimChangeEvent = new PlayerClaimChangeEvent(player, toTeam, fromTeam);

        // Call it and check if cancelled.
        this.instance.getServer().getPluginManager().callEvent(playerClaimChangeEvent);

        if (playerClaimChangeEvent.isCancelled()) {
            event.setCancelled(true);
        }
    }

    /**
     * cancels ender pearls into a safe zone and sends a player message.
     *
     * @param event instance of the teleport event.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onSafeZonePearl(PlayerTeleportEvent event) {
        // HIGHEST priority lets this cancel pearls before onPlayerTeleport, which runs at
        // MONITOR and skips cancelled teleports.
        if (event.getCause() != PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
            return;
        }

        Player player = event.getPlayer();

        Location to = event.getTo();

        // Get the team at the destination.
        TeamWrapper team = this.claimTeamService.getTeamAt(to);

        if (!team.isSafeZone()) {
            return;
        }

        // Give the pearl back.
        ItemUtil.giveItem(player, XMaterial.ENDER_PEARL.parseItem());

        // Send message.
        player.sendMessage(CC.chat(TeamConfig.CANNOT_PEARL_IN_SAFE_ZONE
            .replace("%team%", this.teamHandler.getTeamDisplayHandler().getDisplayName(player, team))));

        event.setCancelled(true);
    }

    /**
     * This handles every teleport cause, including pearls. It runs at MONITOR and skips
     * teleports that were already cancelled, so claim changes are raised only for real teleports.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        Player player = event.getPlayer();

        Location to = event.getTo();
        Location from = event.getFrom();

        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null.", LOG_PREFIX);
            return;
        }

        ITeamDisplayHandler teamDisplayHandler = this.teamHandler.getTeamDisplayHandler();

        if (teamDisplayHandler == null) {
            LogUtility.error(this.logger, "{} ITeamDisplayHandler is null.", LOG_PREFIX);
            return;
        }

        if (this.claimTeamService == null) {
            LogUtility.error(this.logger, "{} IClaimTeamHandler is null.", LOG_PREFIX);
            return;
        }

        // Ensure they did actually move.
        if (to.getBlockX() == from.getBlockX() && to.getBlockZ() == from.getBlockZ()) {
            return;
        }

        // Get the teams at to and from.
        TeamWrapper toTeam = this.claimTeamService.getTeamAt(to);
        TeamWrapper fromTeam = this.claimTeamService.getTeamAt(from);

        // Stop if both locations belong to the same team.
        if (toTeam.getTeamId().equals(fromTeam.getTeamId())) {
            return;
        }

        // Create the claim change event.
        PlayerClaimChangeEvent playerClaimChangeEvent = new PlayerClaimChangeEvent(player, toTeam, fromTeam);

        // Call it and check if cancelled.
        this.instance.getServer().getPluginManager().callEvent(playerClaimChangeEvent);

        if (playerClaimChangeEvent.isCancelled()) {
            event.setCancelled(true);
        }
    }

    /**
     * Fires when u enter a claim.
     *
     * @param event the event.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    private void onPlayerClaimEnter(PlayerClaimChangeEvent event) {
        if (this.teamHandler == null) {
            this.logger.severe(LOG_PREFIX + "ITeamHandler is null.");
            return;
        }

        ITeamDisplayHandler teamDisplayHandler = this.teamHandler.getTeamDisplayHandler();

        if (teamDisplayHandler == null) {
            LogUtility.error(this.logger, "{} ITeamDisplayHandler is null.", LOG_PREFIX);
            return;
        }

        if (this.claimTeamService == null) {
            LogUtility.error(this.logger, "{} IClaimTeamHandler is null.", LOG_PREFIX);
            return;
        }

        // get the to/from
        TeamWrapper to = event.getTo();
        TeamWrapper from = event.getFrom();

        // get the player.
        Player player = event.getPlayer();

        if (to.isSafeZone()) {
            // Entering a safe zone fully restores the player: max health, food 20, saturation 4.0
            // and fire put out.
            player.setHealth(player.getMaxHealth());
            player.setFoodLevel(20);
            player.setFireTicks(0);
            player.setSaturation(4.0F);
        }

        String toDisplay = null;
        String fromDisplay = null;

        // Check for koths and citadels.
        if (isKoth(to)) {
            toDisplay = CC.chat("&b") + to.getTeamName() + CC.chat(" &6KOTH");
        }
        
        if (isCitadel(to)) {
            toDisplay = CC.chat("&b") + to.getTeamName() + CC.chat(" &5Citadel");        
        }
        
        if (isKoth(from)) {
            fromDisplay = CC.chat("&b") + from.getTeamName() + CC.chat(" &6KOTH");
        }
        
        if (isCitadel(from)) {
            fromDisplay = CC.chat("&b") + from.getTeamName() + CC.chat(" &5Citadel");        
        }

        // Fall back to the regular display name.
        if (toDisplay == null) {
            toDisplay = teamDisplayHandler.getDisplayName(player, to);
        }

        if (fromDisplay == null) {
            fromDisplay = teamDisplayHandler.getDisplayName(player, from);
        }

        player.sendMessage(ChatColor.YELLOW + "Now leaving: " + fromDisplay + " " + ChatColor.YELLOW
            + '(' + (from.isDeathBan() ? ChatColor.RED + "Deathban" : ChatColor.GREEN + "Non-Deathban") + ChatColor.YELLOW + ')');
        player.sendMessage(ChatColor.YELLOW + "Now entering: " + toDisplay + " " + ChatColor.YELLOW + '(' +
            (to.isDeathBan() ? ChatColor.RED + "Deathban" : ChatColor.GREEN + "Non-Deathban") + ChatColor.YELLOW + ')');
    }

    /**
     * Checks if the provided team is a koth.
     *
     * @param team the provided team.
     * @return if its an active.
     */
    public boolean isKoth(TeamWrapper team) {
        // An IllegalStateException from the event cache is treated as "not a KOTH", so the normal
        // display name is used instead.
        try {
            return this.kothEventHandler.getEventCacheHandler().getFromCache(team.getTeamName()).isPresent();
        } catch (IllegalStateException exception) {
            return false;
        }
    }

    /**
     * Checks if the provided team is a citadel.
     *
     * @param team the provided team.
     * @return if its an active.
     */
    public boolean isCitadel(TeamWrapper team) {
        try {
            return this.citadelEventHandler.getEventCacheHandler().getFromCache(team.getTeamName()).isPresent();
        } catch (IllegalStateException exception) {
            return false;
        }
    }

}
