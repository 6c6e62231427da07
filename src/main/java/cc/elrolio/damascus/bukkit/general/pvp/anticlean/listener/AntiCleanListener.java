/*
 * Enforces a pairing between two teams in player fights. The normal-priority handler cancels a hit
 * when either team is already paired with a different team. Otherwise it tags the damager with
 * "ANTI_CLEAN" metadata. The MONITOR handler runs only for hits that no listener cancelled. It
 * consumes that tag, pairs both teams in the anti-clean handler, announces new pairings and sets a
 * shared expiry timestamp. The two handlers share state only through that tag and the handler's
 * pairing and timer data, so the tagging pass must run before the monitor pass for a pairing to
 * form.
 */
package cc.elrolio.damascus.bukkit.general.pvp.anticlean.listener;

import cc.elrolio.damascus.api.anticlean.IAntiCleanHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AntiCleanConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Lombok builds a constructor taking the four final fields in declaration order.
 */
@RequiredArgsConstructor
public class AntiCleanListener implements Listener {

    /**
     * Owning plugin for the "ANTI_CLEAN" metadata; setting and removing must use the same plugin,
     * so both handlers pass this one.
     */
    private final DamascusPlugin instance;
    private final IAntiCleanHandler antiCleanHandler;
    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[AntiCleanListener]";

    @EventHandler
    public void onEntityDamageByEntity(final EntityDamageByEntityEvent event) {
        // A missing dependency is logged on every hit and the event passes unchanged, so nothing
        // is blocked or paired.
        if (antiCleanHandler == null) {
            LogUtility.error(logger, "{} IAntiCleanHandler is null", LOG_PREFIX);
            return;
        }

        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        if (teamCacheHandler == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            return;
        }

        // Only hits on players matter; the cast on the victim below relies on this check.
        if (!(event.getEntity() instanceof Player)) return;

        final Player damager = PlayerUtils.getDamageSource(event.getDamager());
        final Player victim = (Player) event.getEntity();

        // No player behind the damage, or a player hitting themselves, is ignored.
        if (damager == null || damager == victim) return;

        final Optional<TeamWrapper> victimTeamOptional = teamCacheHandler.getTeamByMember(victim.getUniqueId());
        final Optional<TeamWrapper> damagerTeamOptional = teamCacheHandler.getTeamByMember(damager.getUniqueId());

        // A player without a team gets a null id, which later counts as "no team" in the opponent
        // checks.
        final UUID victimTeamId = victimTeamOptional.isPresent() ? victimTeamOptional.get().getTeamId() : null;
        final UUID damagerTeamId = damagerTeamOptional.isPresent() ? damagerTeamOptional.get().getTeamId() : null;

        // A team's pairing is dropped once its expiry has passed; a team with no entry reads -1.
        for (final UUID teamId : new UUID[] {victimTeamId, damagerTeamId}) {
            if (teamId != null && antiCleanHandler.getTime(teamId) <= System.currentTimeMillis()) {
                // The pairing and its timer are cleared together, so the opponent lookups below
                // see only live pairings.
                antiCleanHandler.unregisterTeam(teamId);
                antiCleanHandler.removeFromTimedCache(teamId);
            }
        }

        // Teamless players never have a current opponent.
        final Optional<UUID> victimOpponentTeamOptional = victimTeamId == null ? Optional.empty() : antiCleanHandler
                .getCurrentVictim(victimTeamId);
        final Optional<UUID> damagerOpponentTeamOptional = damagerTeamId == null ? Optional.empty() : antiCleanHandler
                .getCurrentVictim(damagerTeamId);

        // Victim's team is locked to another team: cancel. Example: victim team A paired with B,
        // damager from C is blocked, damager from B passes. A teamless damager has a null id,
        // which never equals an opponent id, so they are blocked too.
        if (victimOpponentTeamOptional.isPresent() && !victimOpponentTeamOptional.get().equals(damagerTeamId)) {
            damager.sendMessage(CC.chat(AntiCleanConfig.HAS_ANTI_CLEAN.replace("%name%", victim.getName())));
            event.setCancelled(true);
            return;
        }

        // Damager's team is locked to a team other than the victim's, including a teamless victim,
        // so the damager may not start a second fight.
        if (damagerOpponentTeamOptional.isPresent() && !damagerOpponentTeamOptional.get().equals(victimTeamId)) {
            damager.sendMessage(CC.chat(AntiCleanConfig.YOU_HAVE_ANTI_CLEAN.replace("%name%", victim.getName())));
            event.setCancelled(true);
            return;
        }
        // Marks this hit as having passed the checks, so the monitor handler pairs teams only for
        // hits that survive every listener.
        damager.setMetadata("ANTI_CLEAN", new FixedMetadataValue(instance, true));
    }


    /**
     * MONITOR with ignoreCancelled runs after all other priorities and skips cancelled events,
     * including those cancelled above.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    private void onEntityDamageByEntityMonitor(final EntityDamageByEntityEvent event) {
        if (antiCleanHandler == null) {
            LogUtility.error(logger, "{} IAntiCleanHandler is null", LOG_PREFIX);
            return;
        }

        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        if (teamCacheHandler == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (!(event.getEntity() instanceof Player)) return;
        final Player damager = PlayerUtils.getDamageSource(event.getDamager());
        if (damager == null) return;

        // The tag is removed at once, so each tag allows at most one pairing attempt.
        if (!damager.hasMetadata("ANTI_CLEAN")) return;
        damager.removeMetadata("ANTI_CLEAN", instance);
        final Player victim = (Player) event.getEntity();

        final Optional<TeamWrapper> victimTeamOptional = teamCacheHandler.getTeamByMember(victim.getUniqueId());
        final Optional<TeamWrapper> damagerTeamOptional = teamCacheHandler.getTeamByMember(damager.getUniqueId());

        // Pairing needs both players on teams; teamless hits still consumed the tag above.
        if (!victimTeamOptional.isPresent() || !damagerTeamOptional.isPresent()) return;

        final TeamWrapper victimTeam = victimTeamOptional.get();
        final TeamWrapper damagerTeam = damagerTeamOptional.get();
        // Hits between teammates never create a pairing.
        if (victimTeam.getTeamId().equals(damagerTeam.getTeamId())) return;

        // Both teams need at least the configured number of online members, otherwise the hit is
        // allowed but no lock is formed.
        if (victimTeam.getAllOnlinePlayerIds().size() < AntiCleanConfig.MINIMUM_ANTI_CLEAN_TEAM_SIZE
                || damagerTeam.getAllOnlinePlayerIds().size() < AntiCleanConfig.MINIMUM_ANTI_CLEAN_TEAM_SIZE) return;


        // Only a team with no existing pairing triggers the announcement. The first hit between A
        // and B messages both sides, while later hits only refresh the pairing and timer.
        if (!antiCleanHandler.hasDamagedTeam(damagerTeam.getTeamId())) {
            victimTeam.getAllOnlinePlayers().forEach(player -> player.sendMessage(CC.chat(AntiCleanConfig.ANTI_CLEAN_DAMAGER
                    .replace("%damager%", damager.getName())
                    .replace("%teamName%", victimTeam.getTeamName())
                    .replace("%name%", victim.getName()))));
        }

        if (!antiCleanHandler.hasDamagedTeam(victimTeam.getTeamId())) {
            damagerTeam.getAllOnlinePlayers().forEach(player -> player.sendMessage(CC.chat(AntiCleanConfig.ANTI_CLEAN_DAMAGED
                    .replace("%damaged%", victim.getName())
                    .replace("%teamName%", damagerTeam.getTeamName())
                    .replace("%name%", damager.getName()))));
        }

        // Pairs in both directions so getCurrentVictim answers from either team's side.
        antiCleanHandler.registerTeam(damagerTeam.getTeamId(), victimTeam.getTeamId());
        antiCleanHandler.registerTeam(victimTeam.getTeamId(), damagerTeam.getTeamId());

        // The value is an absolute expiry time, not a length. If the config parses to 30000 ms at
        // time 1000, both teams expire at 31000, when the first handler's cleanup releases them.
        // Every surviving hit pushes it forward.
        final long duration = System.currentTimeMillis() + DurationUtils.parse(AntiCleanConfig.ANTI_CLEAN_TIMER_LENGTH);

        antiCleanHandler.addToTimedCache(damagerTeam.getTeamId(), duration);
        antiCleanHandler.addToTimedCache(victimTeam.getTeamId(), duration);
    }

    private Server server() {
        return instance.getServer();
    }

}
