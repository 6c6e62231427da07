/*
 * Regenerates team DTR on each scheduled run by walking every cached team with a leader and
 * raising its DTR step by step once its regeneration time has passed. Each step adds 0.2 plus any
 * upgrade bonus and is capped at the team's maximum. When the cap is reached, the team's
 * regeneration time is reset to -1 and its regenerating flag is cleared. Every changed wrapper is
 * written back with addToCache. notifiedSet is shared across runs so each team is told only once
 * per regeneration period that it has started regenerating.
 */
package cc.elrolio.damascus.bukkit.general.team.runnable;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class DTRRegenerationRunnable extends BukkitRunnable {

    private final ITeamHandler teamHandler;
    private final Logger logger;
    public final static String LOG_PREFIX = "[DTRRegenerationRunnable]";
    /**
     * Ids of teams already sent the regeneration message; an id leaves the set only when its team
     * reaches maximum DTR in this loop, and the set is kept in memory only.
     */
    private Set<UUID> notifiedSet = new HashSet<>();

    @Override
    public void run() {
        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        for (TeamWrapper team : teamCacheHandler.getAllTeamsFromCache()) {
            // Teams without a leader are skipped and left unchanged.
            if (!team.getLeader().isPresent()) {
                continue;
            }
            // A team already at maximum that still holds a regeneration time is reset and written
            // back once; after that its -1 makes later runs skip it without touching the cache.
            if (team.isMaxDtr()) {
                if (team.getRemainingRegenerationMillis() == -1) {
                    continue;
                }
                team = team.setRegenerationMillis(-1).setRegeneratingDtr(false);
                teamCacheHandler.addToCache(team);
                continue;
            }
            // -1 means no regeneration is pending for this team.
            if (team.getRemainingRegenerationMillis() == -1) {
                continue;
            }
            // A regeneration time still in the future means the delay has not yet elapsed.
            if (team.getRegenerationMillis() > System.currentTimeMillis()) {
                continue;
            }
            if (!notifiedSet.contains(team.getTeamId())) {
                team.sendMessage(CC.chat(TeamConfig.TEAM_REGENERATING_DTR));
                notifiedSet.add(team.getTeamId());
            }
            if (!team.isRegeneratingDtr()) {
                team = team.setRegeneratingDtr(true);
            }
            double maxDtr = team.getMaximumDtr();
            // Example: DTR 1.0, bonus 0.1 and maximum 1.5 give 1.3, and the next run gives
            // min(1.6, 1.5) = 1.5.
            double newDtr = Math.min(team.getDtr() + 0.2 + getUpgradeBonus(team), maxDtr);
            team = team.setDTR(newDtr);
            // The exact comparison works because Math.min returns maxDtr itself whenever the sum
            // is capped.
            if (maxDtr == newDtr) {
                team = team.setRegenerationMillis(-1).setRegeneratingDtr(false);
                notifiedSet.remove(team.getTeamId());
            }
            // The setters' results are kept only by writing the reassigned wrapper back to the
            // cache.
            teamCacheHandler.addToCache(team);
        }
    }

    private double getUpgradeBonus(TeamWrapper team) {
        return DamascusAPI.getInstance()
                .maybe(ITeamUpgradesHandler.class)
                .map(handler -> handler.getDtrRegenBonus(team.getTeamId()))
                .orElse(0.0);
    }

}
