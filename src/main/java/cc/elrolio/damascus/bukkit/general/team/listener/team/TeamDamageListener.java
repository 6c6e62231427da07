package cc.elrolio.damascus.bukkit.general.team.listener.team;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.api.booster.type.BoosterType;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;
import cc.elrolio.damascus.api.eotw.stage.EOTWStage;
import cc.elrolio.damascus.api.team.event.TeamRaidableEvent;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Blocks player damage inside safe zones, stops teammate and ally PvP, and updates team DTR and
 * points on member deaths. A null dependency is logged and the affected handler returns without
 * cancelling anything.
 */
@RequiredArgsConstructor
public class TeamDamageListener implements Listener {

    public static final String LOG_PREFIX = "[TeamDamageListener]";

    private final ITeamHandler teamHandler;

    private final IClaimHandler claimHandler;

    private final IClaimTeamService claimTeamService;

    private final IEOTWHandler eotwHandler;

    private final Logger logger;

    /**
     * Event used for team safe zones.
     *
     * @param e instance of the event.
     */
    @EventHandler
    public void onEntityDamage(EntityDamageEvent e) {
        // Players in the deathban arena are exempt from every rule here, so the arena check runs
        // before any claim lookup.
        if (e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();

            if (DeathBanArenaUtility.isArena(p)) {
                return;
            }
        }

        if (!(e.getEntity() instanceof Player)) {
            return;
        }

        Player victim = (Player) e.getEntity();

        if (!hasClaimServices()) {
            return;
        }

        TeamWrapper team = this.claimTeamService.getTeamAt(victim);
        // A null team means the location belongs to no claim, so damage goes through. During
        // active EOTW, safe zones stop protecting players.
        if (team != null && team.isSafeZone()) {
            if (this.isEotwActive()) {
                return;
            }

            e.setCancelled(true);
        }

    }

    /**
     * used to protect player vs player damage when in a safe zone.
     *
     * @param event the damage by entity event.
     */
    @EventHandler
    public void onSafeZoneDamage(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player) {
            Player p = (Player) event.getEntity();

            if (DeathBanArenaUtility.isArena(p)) {
                return;
            }
        }

        // Only direct player hits count here. Arrows and other projectiles have a non-player
        // damager and pass through.
        if (!isDirectPlayerVsPlayer(event)) {
            return;
        }

        if (!hasClaimTeamService()) {
            return;
        }

        Player damager = (Player) event.getDamager();
        Player damaged = (Player) event.getEntity();

        TeamWrapper damagerTeam = this.claimTeamService.getTeamAt(damager);
        TeamWrapper damageTeam = this.claimTeamService.getTeamAt(damaged);

        // The damager's position is checked before the victim's. When both stand in a safe zone,
        // only the "whilst in safe zone" message is sent.
        if (damagerTeam != null && damagerTeam.isSafeZone()) {
            if (this.isEotwActive()) {
                return;
            }

            damager.sendMessage(CC.chat(TeamConfig.CANNOT_DAMAGE_PLAYERS_WHILST_IN_SAFE_ZONE
                .replace("%player%", damaged.getName())));
            event.setCancelled(true);
            return;
        }

        if (damageTeam != null && damageTeam.isSafeZone()) {
            if (this.isEotwActive()) {
                return;
            }

            damager.sendMessage(CC.chat(TeamConfig.PLAYER_IS_IN_SAFE_ZONE
                .replace("%player%", damaged.getName())));
            event.setCancelled(true);
        }
    }

    /**
     * Handles a member's death for their team.
     *
     * @param deathEvent the death event.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onPlayerDeath(PlayerDeathEvent deathEvent) {
        if (DeathBanArenaUtility.isArena(deathEvent.getEntity())) {
            return;
        }

        // Check if the team cache handler is available.
        ITeamCacheHandler cacheHandler = getTeamCacheHandler();
        if (cacheHandler == null) {
            return;
        }

        Player player = deathEvent.getEntity();

        // Handle the death for their team. (If they are in a team.)
        cacheHandler.getTeamByMember(player.getUniqueId()).ifPresent(team -> {
            // On kit map a death costs no DTR. Otherwise it costs exactly 1.0, and nothing here
            // stops the value going negative. Example: 1.5 becomes 0.5.
            double newDtr = MainConfig.KIT_MAP ? team.getDtr() : team.getDtr() - 1.0D;
            long currentTime = System.currentTimeMillis();

            long regenerationBase = DurationUtils.parse(TeamConfig.DTR_REGENERATION_BASE_DURATION);

            // The regeneration delay grows with team size. Example: base 10m and 1m per member
            // with 4 members gives a restart 14 minutes after the death.
            long regenerationPerTeammate = DurationUtils.parse(TeamConfig.DTR_REGENERATION_PER_MEMBER) * team.getTeamSize();

            long regenerationMillis = currentTime + regenerationBase + regenerationPerTeammate;

            // Regeneration is switched off and restarts only once regenerationMillis has passed.
            // The updated wrapper must go back into the cache, or the change is lost.
            TeamWrapper newTeam = team
                .setRegenerationMillis(regenerationMillis)
                .setRegeneratingDtr(false)
                .setDTR(newDtr);

            cacheHandler.addToCache(newTeam);

            CC.chat(TeamConfig.MEMBER_DEATH_MESSAGE).forEach(s -> newTeam.sendMessage(s
                .replace("%member%", player.getName())
                .replace("%dtr%", newTeam.getFormattedDTR(newDtr))));

            Player killer = player.getKiller();

            // Deaths with no player killer still cost DTR and notify the team. They give no points
            // and fire no raidable event.
            if (killer == null) {
                return;
            }

            // Fire the raidable event when this death made the team raidable.
            if (!team.isRaidable() && newTeam.isRaidable()) {
                Bukkit.getPluginManager().callEvent(new TeamRaidableEvent(newTeam, killer));
            }

            // handle killer here.
            cacheHandler.getTeamByMember(killer.getUniqueId()).ifPresent(killerTeam -> {
                // Both the points per kill and the multiplier are ints. A team killing one of its
                // own members would earn points too, since only team membership is checked.
                TeamWrapper teamWrapper = killerTeam.addPoints(MainConfig.POINTS_PER_KILL * pointsMultiplier());
                cacheHandler.addToCache(teamWrapper);
            });

        });
    }

    /**
     * Event used to prevent PvP between teammates, allies and in safe zones.
     *
     * @param event instance of the event.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player) {
            Player p = (Player) event.getEntity();

            if (DeathBanArenaUtility.isArena(p)) {
                return;
            }
        }

        // Only handle direct player vs player damage.
        if (!isDirectPlayerVsPlayer(event)) {
            return;
        }

        ITeamCacheHandler cacheHandler = getTeamCacheHandler();

        if (cacheHandler == null) {
            return;
        }

        if (!hasClaimServices()) {
            return;
        }

        // Grab the players.
        Player damager = (Player) event.getDamager();
        Player damaged = (Player) event.getEntity();

        // Get the damager team.
        Optional<TeamWrapper> optionalDamagerTeam = cacheHandler.getTeamByMember(damager.getUniqueId());

        // A damager with no team cannot hit a teammate or an ally, so the safe-zone checks below
        // are skipped as well. onSafeZoneDamage still covers those players.
        if (!optionalDamagerTeam.isPresent()) {
            return;
        }

        // Grab the damager team.
        TeamWrapper damagerTeam = optionalDamagerTeam.get();

        // Ensure the team member is not damaging other team members.
        if (damagerTeam.isInTeam(damaged.getUniqueId())) {
            damager.sendMessage(CC.chat(TeamConfig.CANNOT_DAMAGE_TEAMMATES
                .replace("%name%", damaged.getName())));

            event.setCancelled(true);
            return;
        }

        Optional<TeamWrapper> optionalDamageTeam = cacheHandler.getTeamByMember(damaged.getUniqueId());

        // If the victim has no team, the ally and safe-zone checks are skipped. Teammate
        // protection has already been handled above.
        if (!optionalDamageTeam.isPresent()) {
            return;
        }

        TeamWrapper damageTeam = optionalDamageTeam.get();

        if (damagerTeam.isAllied(damageTeam.getTeamId())) {
            damager.sendMessage(CC.chat(TeamConfig.CANNOT_DAMAGE_ALLYS
                .replace("%name%", damaged.getName())));
            event.setCancelled(true);
            return;
        }

        // Check whether the damager is in a safe zone.
        TeamWrapper damagerTeamAt = this.claimTeamService.getTeamAt(damager);

        if (damagerTeamAt != null && damagerTeamAt.isSafeZone()) {
            if (this.isEotwActive()) {
                return;
            }
            
            damager.sendMessage(CC.chat(TeamConfig.CANNOT_DAMAGE_PLAYERS_WHILST_IN_SAFE_ZONE
                .replace("%player%", damaged.getName())));
            event.setCancelled(true);
            return;
        }

        TeamWrapper damageTeamAt = this.claimTeamService.getTeamAt(damaged);

        if (damageTeamAt != null && damageTeamAt.isSafeZone()) {
            if (this.isEotwActive()) {
                return;
            }

            damager.sendMessage(CC.chat(TeamConfig.CANNOT_DAMAGE_PLAYER_WHILST_THEIR_IN_SAFE_ZONE
                .replace("%player%", damaged.getName())));
            event.setCancelled(true);
        }
    }

    /**
     * used to ensure that both the attacker and the victim are players.
     *
     * @param event instance of the event.
     * @return whether both the damager and the damaged entity are players.
     */
    private boolean isDirectPlayerVsPlayer(EntityDamageByEntityEvent event) {
        return event.getDamager() instanceof Player && event.getEntity() instanceof Player;
    }

    /**
     * used to check whether the EOTW is active.
     *
     * @return if true.
     */
    private boolean isEotwActive() {
        // A missing EOTW handler is treated as "not active", so safe zones stay protected.
        if (this.eotwHandler == null) {
            LogUtility.error(logger, "{} IEOTWHandler is null.", LOG_PREFIX);
            return false;
        }

        return this.eotwHandler.getEOTWStage() == EOTWStage.ACTIVE;
    }

    /**
     * Used to easily get the #getTeamCacheHandler.
     *
     * @return the instance of the team cache handler.
     */
    private ITeamCacheHandler getTeamCacheHandler() {
        // Returns null when either handler is missing. Callers must then skip their work.
        if (this.teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null.", LOG_PREFIX);
            return null;
        }

        ITeamCacheHandler cacheHandler = this.teamHandler.getTeamCacheHandler();

        if (cacheHandler == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null.", LOG_PREFIX);
        }

        return cacheHandler;
    }

    /**
     * checks the claim instances.
     *
     * @return if both instances are present.
     */
    private boolean hasClaimServices() {
        return hasClaimHandler() && hasClaimTeamService();
    }

    /**
     * Checks if the {@link IClaimHandler} is null or not.
     *
     * @return if it is present.
     */
    private boolean hasClaimHandler() {
        if (this.claimHandler == null) {
            LogUtility.error(logger, "{} IClaimHandler is null.", LOG_PREFIX);
            return false;
        }

        return true;
    }

    /**
     * Check if {@link IClaimTeamService} is null or not.
     *
     * @return if it is present.
     */
    private boolean hasClaimTeamService() {
        if (this.claimTeamService == null) {
            LogUtility.error(logger, "{} IClaimTeamService is null.", LOG_PREFIX);
            return false;
        }

        return true;
    }

    /**
     * Returns at least 1. A configured multiplier below 1 is raised to 1, so the double-points
     * booster can never reduce points.
     */
    private static int pointsMultiplier() {
        DamascusAPI api = DamascusAPI.getInstance();
        if (api == null) {
            return 1;
        }

        return api.maybe(IBoosterHandler.class)
                .filter(handler -> handler.isActive(BoosterType.DOUBLE_POINTS))
                .map(handler -> Math.max(1, BoosterConfig.POINTS_MULTIPLIER))
                .orElse(1);
    }

}
