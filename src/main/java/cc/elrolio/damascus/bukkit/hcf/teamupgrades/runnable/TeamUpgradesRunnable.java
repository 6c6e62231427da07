/*
 * Periodically refreshes team upgrade potion effects on online players. The constructor schedules
 * the task itself, so creating an instance starts it. On each run, every online player gets the
 * team's active effects only if the player is in a team, the team's potion effects level is at
 * least 1, and the player stands in the team's own claim.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.runnable;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;

import java.util.List;
import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Applies active team upgrade potion effects to online members within their team claims.
 */
public class TeamUpgradesRunnable extends BukkitRunnable {

    private final DamascusPlugin instance;
    private final ITeamUpgradesHandler teamUpgradesHandler;

    public TeamUpgradesRunnable(final DamascusPlugin instance, final ITeamUpgradesHandler teamUpgradesHandler) {
        this.instance = instance;
        this.teamUpgradesHandler = teamUpgradesHandler;
        // The config interval serves as both the first delay and the period.
        this.runTaskTimer(instance, TeamUpgradesConfig.TASK_INTERVAL_TICKS, TeamUpgradesConfig.TASK_INTERVAL_TICKS);
    }

    @Override
    public void run() {
        final Optional<ITeamHandler> teamHandler = this.instance.getDamascusAPI().maybe(ITeamHandler.class);
        final Optional<IClaimTeamService> claimService = this.instance.getDamascusAPI().maybe(IClaimTeamService.class);
        // Services are looked up on every run rather than stored, so a run does nothing while
        // either one is unavailable.
        if (!teamHandler.isPresent() || !claimService.isPresent()) {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.get().getTeamCacheHandler();

        for (final Player player : this.instance.getServer().getOnlinePlayers()) {
            final Optional<TeamWrapper> team = teamCacheHandler.getTeamByMember(player.getUniqueId());
            if (!team.isPresent()) {
                continue;
            }
            // A level of 0, which is what getLevel returns for an upgrade a team lacks, skips the
            // player.
            if (this.teamUpgradesHandler.getLevel(team.get().getTeamId(), UpgradeType.POTION_EFFECTS) < 1) {
                continue;
            }

            final TeamWrapper atLocation = claimService.get().getTeamAt(player.getLocation());
            // A null result means unclaimed ground; another team's claim is skipped as well.
            if (atLocation == null || !atLocation.getTeamId().equals(team.get().getTeamId())) {
                continue;
            }

            final List<PotionEffect> effects = this.teamUpgradesHandler.getActiveEffects(team.get().getTeamId());
            // With a 20-tick interval, each effect lasts at least 60 ticks, so it outlasts the gap
            // between runs. An effect that is already longer, such as 200 ticks, keeps its own
            // duration.
            final long duration = TeamUpgradesConfig.TASK_INTERVAL_TICKS * 3L;
            for (final PotionEffect effect : effects) {
                player.addPotionEffect(
                        new PotionEffect(effect.getType(), (int) Math.max(effect.getDuration(), duration), effect.getAmplifier()),
                        true
                );
            }
        }
    }

}
