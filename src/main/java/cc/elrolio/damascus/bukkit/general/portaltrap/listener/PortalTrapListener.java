/*
 * Reacts to players entering nether portals while standing inside another team's claim. It finds
 * the claim at the departure point, resolves the claim's owning team, and uses isEnemy to decide
 * whether the player counts as hostile to that team. For hostile cases the config either cancels
 * the teleport or only warns. In both cases the player gets a message with the team name filled
 * in.
 */
package cc.elrolio.damascus.bukkit.general.portaltrap.listener;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.PortalTrapConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;
import lombok.val;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

@RequiredArgsConstructor
public class PortalTrapListener implements Listener {

	private final IClaimHandler claimHandler;
	private final ITeamHandler teamHandler;

	/**
	 * HIGH priority with ignoreCancelled means the handler is skipped for portal events that
	 * another handler has already cancelled.
	 */
	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onPortal(PlayerPortalEvent event) {
		// End portals and other causes are ignored.
		if (event.getCause() != PlayerTeleportEvent.TeleportCause.NETHER_PORTAL) return;

		val player = event.getPlayer();

		// The claim is looked up at the origin (getFrom), not at the destination.
		val claim = this.claimHandler.getClaimCacheHandler().getClaimAt(event.getFrom());
		if (!claim.isPresent()) return;

		val cache = this.teamHandler.getTeamCacheHandler();
		val owner = cache.getFromCache(claim.get().getOwnerId());
		// A claim whose owner is missing from the team cache is treated like no claim at all.
		if (!owner.isPresent() || !isEnemy(player, owner.get())) return;

		val team = owner.get().getTeamName();

		if (PortalTrapConfig.BLOCK_ENABLED) {
			event.setCancelled(true);
			// The %team% placeholder becomes the owner's team name before CC.chat formats the
			// message.
			player.sendMessage(CC.chat(PortalTrapConfig.BLOCKED_MESSAGE.replace("%team%", team)));
		} else {
			player.sendMessage(CC.chat(PortalTrapConfig.WARN_MESSAGE.replace("%team%", team)));
		}
	}

	/**
	 * Returns true only for a real, non-empty team that the player is not a member of and whose id
	 * is not allied with the player's team. Example: a player of team A inside B's claim, with A
	 * not allied to B, gives true.
	 */
	private boolean isEnemy(Player player, TeamWrapper team) {
		// Safe zones, roads, warzones and wilderness never count as enemies.
		if (team.isSafeZone() || team.isRoad() || team.isWarzone() || team.isWilderness()) return false;
		if (team.getTeamSize() < 1 || team.isInTeam(player.getUniqueId())) return false;

		val own = this.teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId());
		// A player with no team counts as an enemy of any qualifying team.
		return !own.isPresent() || !own.get().isAllied(team.getTeamId());
	}
}
