/*
 * Repaints claim walls for every online player each time it runs. Each player's old visual changes
 * are cleared first. Nearby claims are then fetched, and walls are sent depending on which timers
 * the player has active. With an active starting timer, walls go around nearby claims owned by
 * ordinary teams the player isn't in. With an active combat timer, walls go only around claims
 * whose team reports isSafeZone. The claim, team and timer handlers are shared, and their cache
 * handlers are looked up again on every run.
 */
package cc.elrolio.damascus.bukkit.display.visualize.runnable;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.api.visualize.type.BlockChangeType;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@AllArgsConstructor
public class VisualizeRunnable extends BukkitRunnable {

    private final DamascusPlugin instance;
    private final IVisualizeHandler visualizeHandler;

    private final IClaimHandler claimHandler;
    private final ITimerHandler timerHandler;
    private final ITeamHandler teamHandler;

    @Override
    public void run() {
        final Logger logger = this.instance.getLogger();

        final Collection<? extends Player> players = this.instance.getServer().getOnlinePlayers();

        for (final Player player : players) {
            handlePlayer(player, logger);
        }
    }

    /**
     * Order matters here. Clearing comes before every early return, so a player who no longer
     * qualifies, or a run where a cache is unavailable, leaves that player with no walls at all.
     */
    private void handlePlayer(final Player player, final Logger logger) {
        // Each run rebuilds the walls from scratch, so a wall the player has walked away from, or
        // one for a timer that has ended, disappears on the next run.
        this.visualizeHandler.clearVisualChanges(player);

        final IClaimCacheHandler claimCacheHandler = claimHandler.getClaimCacheHandler();
        // Any missing cache handler ends processing for this player after the clear, so nothing is
        // drawn.
        if (claimCacheHandler == null) {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            return;
        }

        final ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();
        if (timerCacheHandler == null) {
            return;
        }

        // The claim list is fetched once and shared by both timer branches. It uses the configured
        // wall radius and the number of visualise materials as arguments.
        final List<ClaimWrapper> claims = claimCacheHandler.getClaimsInRadius(player,
                ClaimConfig.CLAIM_WALL_DISTANCE_RADIUS,
                this.visualizeHandler.getVisualiseMaterials().size());

        final Optional<PlayerTimerWrapper> optional = timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME);

        // If the starting timer is not in the cache, the method returns here, before the combat
        // timer is checked, so no combat walls are sent either.
        if (!optional.isPresent()) {
            return;
        }

        final PlayerTimerWrapper timer = optional.get();

        if (timer.hasActiveTimer(player.getUniqueId())) {
            handleStartingTimer(teamCacheHandler, player, claims, logger);
        }

        final Optional<PlayerTimerWrapper> combatOptional = timerCacheHandler.getFromCache(TimerConfig.COMBAT_NAME);

        if (!combatOptional.isPresent()) {
            return;
        }

        final PlayerTimerWrapper combatTimer = combatOptional.get();

        // Both branches can run in the same pass: a player with both timers active gets
        // starting-timer walls first, then combat walls.
        if (combatTimer.hasActiveTimer(player.getUniqueId())) {
            handleCombatTimer(teamCacheHandler, player, claims, logger);
        }
    }

    /**
     * Walls are sent with the STARTING_TIMER type for each claim that passes all of its checks.
     * Those checks are: the claim has an owner, the owning team is cached, the player isn't a
     * member, and the team is none of the four special kinds.
     */
    private void handleStartingTimer(final ITeamCacheHandler teamCacheHandler,
                                     final Player player,
                                     final List<ClaimWrapper> claims,
                                     final Logger logger) {
        for (final ClaimWrapper claim : claims) {
            // A claim without an owner, or one whose team is missing from the cache, is logged and
            // skipped. This happens on every run for as long as the condition holds.
            if (claim.getOwnerId() == null) {
                logger.info("Claim Owner was null for Claim: " + claim.getClaimId());
                logger.info("Please make a ticket at support.example");
                continue;
            }

            final Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(claim.getOwnerId());

            if (!optional.isPresent()) {
                logger.info("The Team owning  Claim: " + claim.getClaimId() + " is currently null, this shouldn't happen.");
                logger.info("Please make a ticket at support.example");
                continue;
            }

            final TeamWrapper team = optional.get();

            // Claims belonging to the player's own team never get a wall.
            if (team.isInTeam(player.getUniqueId())) {
                continue;
            }

            // Safe zone, road, warzone and wilderness claims are skipped, so they get no wall.
            if (team.isSafeZone() || team.isRoad() || team.isWarzone() || team.isWilderness()) {
                continue;
            }

            this.visualizeHandler.sendWall(player, claim, BlockChangeType.STARTING_TIMER);
        }
    }

    /**
     * Only claims whose owning team reports isSafeZone get a COMBAT_TIMER_WALL. Team membership is
     * not checked, and every other team type is ignored.
     */
    private void handleCombatTimer(final ITeamCacheHandler teamCacheHandler,
                                   final Player player,
                                   final List<ClaimWrapper> claims,
                                   final Logger logger) {
        for (final ClaimWrapper claim : claims) {
            if (claim.getOwnerId() == null) {
                logger.info("Claim Owner was null for Claim: " + claim.getClaimId());
                logger.info("Please make a ticket at support.example");
                continue;
            }

            final Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(claim.getOwnerId());

            if (!optional.isPresent()) {
                logger.info("The Team owning  Claim: " + claim.getClaimId() + " is currently null, this shouldn't happen.");
                logger.info("Please make a ticket at support.example");
                continue;
            }

            final TeamWrapper team = optional.get();

            if (team.isSafeZone()) {
                this.visualizeHandler.sendWall(player, claim, BlockChangeType.COMBAT_TIMER_WALL);
            }
        }
    }
}
