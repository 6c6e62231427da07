/*
 * Broadcasts the current bounty target's block coordinates and rank-prefixed name to every online
 * player each time the task runs. It stays silent while no bounty is active, or when the target's
 * UUID does not resolve to an online player.
 */
package cc.elrolio.damascus.bukkit.kitmap.bounty.runnable;

import cc.elrolio.damascus.api.bounty.handler.IBountyHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.BountyConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class BountyNotificationRunnable extends BukkitRunnable {

	private final Server server;
	private final IBountyHandler bountyHandler;
	private final IRankHandler rankHandler;

	@Override
	public void run() {
		if (!this.bountyHandler.isActive()) {
			return;
		}
		// Server.getPlayer returns null for an offline UUID, which is caught by the check below.
		Player currentBounty = this.server.getPlayer(this.bountyHandler.getCurrentBounty());
		if (currentBounty == null) {
			return;
		}
		Location location = currentBounty.getLocation();
		// Built as rank name, a space, then player name, and substituted for %player%.
		String name = this.rankHandler.getRankName(currentBounty) + " " + currentBounty.getName();
		for (Player player : this.server.getOnlinePlayers()) {
			// Placeholders are replaced in the raw config text before CC.chat formats it.
			player.sendMessage(CC.chat(BountyConfig.BOUNTY_NOTIFICATION_MESSAGE
				.replace("%x%", Integer.toString(location.getBlockX()))
				.replace("%y%", Integer.toString(location.getBlockY()))
				.replace("%z%", Integer.toString(location.getBlockZ()))
				.replace("%player%", name)));
		}
	}
}
