/*
 * Grants gems to a player's killer on each qualifying death and messages them, and unloads the
 * player's gem data on quit. The reward is the configured amount times a frenzy multiplier and a
 * Double Gems multiplier, each 1 unless the API and its module supply otherwise.
 */
package cc.elrolio.damascus.bukkit.general.gems.listener;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.api.booster.type.BoosterType;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.config.GemsConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.concurrent.ThreadLocalRandom;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class GemListener implements Listener {

    private final IGemHandler handler;

    /**
     * MONITOR priority. Arena deaths, deaths without a killer, self-kills and a configured reward
     * below 1 grant nothing.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {
        if (DeathBanArenaUtility.isArena(event.getEntity())) {
            return;
        }

        Player killer = event.getEntity().getKiller();
        if (killer == null || killer.equals(event.getEntity()) || GemsConfig.KILL_REWARD_AMOUNT < 1) {
            return;
        }

        // Example: reward 5, frenzy multiplier 3 and a Double Gems proc give 5 × 3 × 2 = 30; with
        // neither boost it stays 5.
        long amount = GemsConfig.KILL_REWARD_AMOUNT * frenzyMultiplier() * doubleGemsMultiplier(killer);
        handler.add(killer.getUniqueId(), amount);

        // An empty configured message turns the notice off.
        if (!GemsConfig.KILL_REWARD_MESSAGE.isEmpty()) {
            killer.sendMessage(CC.chat(GemsConfig.KILL_REWARD_MESSAGE
                    .replace("%amount%", Long.toString(amount))
                    .replace("%currency%", handler.getDisplayName())));
        }
    }

    private long frenzyMultiplier() {
        DamascusAPI api = DamascusAPI.getInstance();
        if (api == null) {
            return 1;
        }

        // Applies the configured gem multiplier only while FRENZY is active, floored at 1 so a
        // zero or negative setting cannot cancel the reward.
        return api.maybe(IBoosterHandler.class)
                .filter(booster -> booster.isActive(BoosterType.FRENZY))
                .map(booster -> (long) Math.max(1, BoosterConfig.GEM_MULTIPLIER))
                .orElse(1L);
    }

    /**
     * 2 when the Double Gems upgrade of the killer's team procs, rolled as the other double
     * upgrades are; 1 without the API, the upgrades module, a team or a proc.
     */
    private long doubleGemsMultiplier(Player killer) {
        DamascusAPI api = DamascusAPI.getInstance();
        if (api == null) {
            return 1;
        }

        // Chance is a percentage against a roll in [0, 100): 25 procs about one kill in four, 100
        // or more always, and 0 or below never, skipping the roll.
        return api.maybe(ITeamUpgradesHandler.class)
                .flatMap(upgrades -> api.maybe(ITeamHandler.class)
                        .flatMap(teams -> teams.getTeamCacheHandler().getTeamByMember(killer.getUniqueId()))
                        .map(team -> upgrades.getDoubleChance(team.getTeamId(), UpgradeType.DOUBLE_GEMS)))
                .filter(chance -> chance > 0D && ThreadLocalRandom.current().nextDouble(100D) < chance)
                .map(chance -> 2L)
                .orElse(1L);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Releases the quitting player's gem data held by the handler.
        handler.unloadPlayer(event.getPlayer().getUniqueId());
    }

}
