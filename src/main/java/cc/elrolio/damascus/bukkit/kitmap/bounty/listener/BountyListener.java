/*
 * Clears the bounty when the target quits. When the target dies outside the death-ban arena and
 * has a killer, it also clears the bounty, runs the claim reward for the killer and broadcasts the
 * claim. The broadcast uses each player's colored rank name and falls back to the plain name when
 * that is null.
 */
package cc.elrolio.damascus.bukkit.kitmap.bounty.listener;

import cc.elrolio.damascus.api.bounty.handler.IBountyHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.BountyConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class BountyListener implements Listener {

    private final IBountyHandler bountyHandler;
    private final IRankHandler rankHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[BountyListener]";

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        if (this.bountyHandler == null) {
            LogUtility.error(this.logger, "{} IBountyHandler is null", LOG_PREFIX);
            return;
        }

        final Player killed = event.getPlayer();

        if (!this.bountyHandler.isActive()) {
            return;
        }

        // Only the target quitting clears the bounty; any other player's quit leaves it unchanged.
        if (!this.bountyHandler.getCurrentBounty().equals(killed.getUniqueId())) {
            return;
        }

        // Passing null clears the target, so the bounty does not stay on a player who has gone
        // offline.
        this.bountyHandler.setCurrentBounty(null);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // Deaths inside the death-ban arena never affect the bounty.
        if (DeathBanArenaUtility.isArena(event.getEntity())) {
            return;
        }

        if (this.bountyHandler == null) {
            LogUtility.error(this.logger, "{} IBountyHandler is null", LOG_PREFIX);
            return;
        }

        final Player killed = event.getEntity();
        final Player killer = killed.getKiller();

        if (!this.bountyHandler.isActive()) {
            return;
        }

        // A target who dies with no killing player, for example from falling, keeps the bounty.
        if (killer == null) {
            return;
        }

        if (!this.bountyHandler.isCurrentBounty(killed.getUniqueId())) {
            return;
        }

        // The target is cleared before the reward and the broadcast run.
        this.bountyHandler.setCurrentBounty(null);

        String killedName = this.rankHandler.getColoredName(killed);

        if (killedName == null) {
            killedName = killed.getName();
        }

        String killerName = this.rankHandler.getColoredName(killer);

        if (killerName == null) {
            killerName = killer.getName();
        }

        // The reward commands run for the killer before the claim is announced.
        this.bountyHandler.handleBountyClaim(killer);
        this.server.broadcastMessage(CC.chat(BountyConfig.BOUNTY_CLAIMED
                .replace("%killed%", killedName)
                .replace("%killer%", killerName)));
    }
}
