/*
 * Controls what happens when a player uses a nether portal. It keeps players out of a closed
 * Nether and sends portal users in safe-zone claims to a configured nether spawn or overworld exit
 * instead of the normal destination. It also stops a new overworld portal from being built outside
 * the player's own team's territory. The order of the checks matters: the closed-Nether check
 * comes first, so a closed Nether blocks entry even from a safe zone. All collaborators come in
 * through the constructor and are checked on every event.
 */
package cc.elrolio.damascus.bukkit.management.nether.listener;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.nether.INetherHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.TravelAgent;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

@AllArgsConstructor
public class NetherListener implements Listener {

    /**
     * Passed as the first placeholder argument to every error this listener logs.
     */
    public static final String LOG_PREFIX = "[NetherListener]";

    private final INetherHandler netherHandler;
    private final ITeamHandler teamHandler;
    private final IClaimTeamService claimTeamService;
    private final Logger logger;

    /**
     * ignoreCancelled means the handler is skipped when an earlier listener has already cancelled
     * the portal event.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onPlayerPortal(final PlayerPortalEvent event) {
        // If a dependency is missing, the handler logs and returns without cancelling, so the
        // portal behaves as it normally would.
        if (this.netherHandler == null) {
            LogUtility.error(this.logger, "{} INetherHandler is null", LOG_PREFIX);
            return;
        }

        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            return;
        }

        // The cache handler is only used when a new portal would be created, but its null check
        // still ends handling for every portal event.
        final ITeamCacheHandler teamHandlerTeamCacheHandler = this.teamHandler.getTeamCacheHandler();

        if (teamHandlerTeamCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (this.claimTeamService == null) {
            LogUtility.error(this.logger, "{} IClaimTeamService is null", LOG_PREFIX);
            return;
        }

        // Only nether portals are handled here, so end portals and other teleport causes pass
        // through unchanged.
        if (event.getCause() != PlayerTeleportEvent.TeleportCause.NETHER_PORTAL) return;

        final Location from = event.getFrom();
        final Location to = event.getTo();
        final Player player = event.getPlayer();

        // The origin world is needed for both the claim lookup and the environment checks below.
        if (from == null || from.getWorld() == null) return;

        // The claim at the origin decides both safe-zone branches below.
        final TeamWrapper fromTeam = this.claimTeamService.getTeamAt(from);
        final World.Environment fromEnvironment = from.getWorld().getEnvironment();

        // A closed Nether keeps players out, as the manage command announces; leaving it stays
        // possible.
        if (fromEnvironment == World.Environment.NORMAL && !this.netherHandler.isNetherOpen()) {
            event.setCancelled(true);
            player.sendMessage(CC.chat(NetherConfig.NETHER_CLOSED));
            return;
        }

        // In an overworld safe zone the normal trip is replaced: the player is teleported straight
        // to the nether spawn, and the event is cancelled so the server does not also move them.
        if (fromEnvironment == World.Environment.NORMAL && fromTeam.isSafeZone()) {
            final Location netherSpawn = this.netherHandler.getNetherSpawn();
            // When no spawn is set, the event is still cancelled, so the player goes nowhere
            // rather than through the portal.
            if (netherSpawn == null || netherSpawn.getWorld() == null) {
                LogUtility.error(this.logger, "{} Nether spawn is null", LOG_PREFIX);
                event.setCancelled(true);
                return;
            }

            player.teleport(netherSpawn);
            player.sendMessage(CC.chat(NetherConfig.SAFE_ZONE_PORTAL_ENTRY));
            event.setCancelled(true);
            return;
        }

        // This mirrors the branch above for nether safe zones, sending the player to the
        // configured exit.
        if (fromEnvironment == World.Environment.NETHER && fromTeam.isSafeZone()) {
            final Location netherExit = this.netherHandler.getNetherExit();
            if (netherExit == null || netherExit.getWorld() == null) {
                LogUtility.error(this.logger, "{} Nether exit is null", LOG_PREFIX);
                event.setCancelled(true);
                return;
            }

            player.teleport(netherExit);
            event.setCancelled(true);
            player.sendMessage(CC.chat(NetherConfig.SAFE_ZONE_PORTAL_ENTRY));
            return;
        }

        // The remaining checks need a destination in a loaded world.
        if (to == null || to.getWorld() == null) return;

        // This applies only on the way out to the overworld. For example, a player leaving an
        // unclaimed nether area for an overworld spot with no portal nearby would make the travel
        // agent build one.
        if (event.useTravelAgent() && to.getWorld().getEnvironment() == World.Environment.NORMAL) {
            final TravelAgent travelAgent = event.getPortalTravelAgent();
            // If the agent cannot create portals, there is nothing to restrict.
            if (travelAgent == null || !travelAgent.getCanCreatePortal()) return;

            final Location foundPortal = travelAgent.findPortal(to);
            // An existing portal at the destination is always usable, whoever owns the land there.
            if (foundPortal != null) return;

            // A new portal may only be created inside the player's own team's territory
            final TeamWrapper factionAt = this.claimTeamService.getTeamAt(to);

            final Optional<TeamWrapper> optional = teamHandlerTeamCacheHandler.getTeamByMember(player.getUniqueId());
            // The event is cancelled when the player has no team or when their team id differs
            // from the id of the team at the destination. The message names the team at the
            // destination.
            if (!(optional.isPresent() && optional.get().getTeamId().equals(factionAt.getTeamId()))) {
                player.sendMessage(CC.chat(NetherConfig.PORTAL_CREATION_FAILURE.replace("%team%", factionAt.getTeamName())));
                event.setCancelled(true);
            }
        }
    }
}
