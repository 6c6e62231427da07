/*
 * Handles right-clicks with the medkit item. A use is refused where isAllowedAtLocation says no;
 * otherwise the listener fires the ability's use event, takes one item from the hand and applies
 * every configured potion effect. The location rules come from the claim at that spot, checked for
 * safe-zone status and against the KOTH and citadel event caches.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.medkit;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

@AllArgsConstructor
public class MedkitListener implements Listener {

	private final MedkitAbility medkitAbility;

	private final ITeamDisplayHandler teamDisplayHandler;

	private final IClaimTeamService claimTeamService;
	private final IKothEventHandler kothEventHandler;
	private final ICitadelEventHandler citadelEventHandler;

	public static final String LOG_PREFIX = "[MedkitListener]";

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		// Matches any action whose enum name contains RIGHT, so both RIGHT_CLICK_AIR and
		// RIGHT_CLICK_BLOCK pass.
		if (!event.getAction().name().contains("RIGHT")) return;

		Player player = event.getPlayer();
		if (!medkitAbility.isAbilityItem(event.getItem())) return;

		// On refusal, the message names the ability and the display name of the team that owns the
		// player's location.
		if (!isAllowedAtLocation(player.getLocation())) {
			player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
					.replace("%ability%", medkitAbility.getAbilityItemDisplayName())
					.replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(player)))));

			return;
		}
		// A false result stops here, before any item is taken or any effect is given.
		if (!medkitAbility.callUseEvent(player)) return;
		updatePlayerItem(player);
		// The true flag forces each effect on, even if the player already has an effect of that
		// type.
		medkitAbility.getPotionEffectsToGive().forEach(it -> player.addPotionEffect(it, true));

		event.setCancelled(true);
	}

	private void updatePlayerItem(Player player) {
		// A stack of 3 becomes 2, while a stack of 1 empties the hand.
		if(player.getItemInHand().getAmount() > 1) {
			player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
		}else{
			player.setItemInHand(null);
		}
	}

	public boolean isAllowedAtLocation(Location location) {
		TeamWrapper team = claimTeamService.getTeamAt(location);

		if (team.isSafeZone()) return false;

		String teamName = team.getTeamName();
		// The team name is looked up in each event cache. A match blocks use unless the matching
		// MEDKIT_ALLOW flag is set, and the citadel check below follows the same rule.
		if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.MEDKIT_ALLOW_IN_KOTH) {
			return false;
		}

		return !citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() || AbilityConfig.MEDKIT_ALLOW_IN_CITADEL;
	}
}
