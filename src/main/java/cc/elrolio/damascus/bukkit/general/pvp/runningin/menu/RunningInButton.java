/*
 * Renders one team from the running-in list as a menu item, and when that item is clicked, makes
 * the team the focus of the clicking player's team. getButtonItem picks one of four lore templates
 * from config using two tests: whether the shown team is regenerating DTR, and whether the viewer
 * is in the home's world. It then fills the placeholders from the wrapper. clicked goes from the
 * team handler to the cache handler to the clicker's team, and stops at any missing link, a
 * self-focus or a repeat focus. Otherwise it writes the updated wrapper back to the cache.
 */
package cc.elrolio.damascus.bukkit.general.pvp.runningin.menu;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.config.RunningInConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class RunningInButton extends Button {

	private final ITeamHandler teamHandler;
	private final TeamWrapper teamWrapper;
	private final Logger logger;

	public static final String LOG_PREFIX = "[RunningInButton]";

	@Override
	public String getName(Player player) {
		return "";
	}

	@Override
	public List<String> getDescription(Player player) {
		return Collections.emptyList();
	}

	@Override
	public ItemStack getButtonItem(Player player) {
		Optional<Location> homeOptional = teamWrapper.getHomeLocation();

		if (!homeOptional.isPresent()) {
			// A team without a home location renders as air.
			return XMaterial.AIR.parseItem();
		}

		Location home = homeOptional.get();

		// Block coordinates are floored integers, so a home at x=120.7 shows as 120 in %x%.
		int homeX = home.getBlockX();
		int homeZ = home.getBlockZ();

		if (teamWrapper.isRegeneratingDtr()) {
			// Location.distance throws IllegalArgumentException for locations in different worlds,
			// so only the same-world templates fill %distance%.
			if (player.getWorld().getUID().equals(home.getWorld().getUID())) {
				// %distance% is rounded up and printed as a double, so 41.2 blocks shows as
				// "42.0". %regen% clamps negative remaining time to 0 and formats it in words,
				// dropping leading and trailing zero units.
				return new ItemBuilder(XMaterial.valueOf(RunningInConfig.RUNNING_IN_MENU_BUTTON_TYPE.toUpperCase()))
						.setName(RunningInConfig.RUNNING_IN_MENU_BUTTON_NAME.replace("%team%", teamWrapper.getTeamName()))
						.setLore(RunningInConfig.RUNNING_IN_MENU_BUTTON_REGENERATING_SAME_WORLD_LORE.stream()
								.map(s -> s.replace("%x%", Integer.toString(homeX)).replace("%z%", Integer.toString(homeZ)).replace("%distance%", Double.toString(Math.ceil(player.getLocation().distance(home)))).replace("%dtr%", teamWrapper.getFormattedDTR()).replace("%regen%", DurationFormatUtils.formatDurationWords(Math.max(0L, teamWrapper.getRemainingRegenerationMillis()), true, true)).replace("%online%", Integer.toString(teamWrapper.getOnlinePlayerCount())).replace("%size%", Integer.toString(teamWrapper.getTeamSize())))
								.collect(Collectors.toList()))
						.build();
			} else {
				// Uses the same placeholders as the same-world variant except %distance%, which
				// cannot be measured across worlds.
				return new ItemBuilder(XMaterial.valueOf(RunningInConfig.RUNNING_IN_MENU_BUTTON_TYPE.toUpperCase()))
						.setName(RunningInConfig.RUNNING_IN_MENU_BUTTON_NAME.replace("%team%", teamWrapper.getTeamName()))
						.setLore(RunningInConfig.RUNNING_IN_MENU_BUTTON_REGENERATING_LORE.stream()
								.map(s -> s.replace("%x%", Integer.toString(homeX)).replace("%z%", Integer.toString(homeZ)).replace("%dtr%", teamWrapper.getFormattedDTR()).replace("%regen%", DurationFormatUtils.formatDurationWords(Math.max(0L, teamWrapper.getRemainingRegenerationMillis()), true, true)).replace("%online%", Integer.toString(teamWrapper.getOnlinePlayerCount())).replace("%size%", Integer.toString(teamWrapper.getTeamSize())))
								.collect(Collectors.toList()))
						.build();
			}
		} else {
			// When the team is not regenerating, %regen% is not replaced, so a template that
			// contains it keeps the raw text.
			if (player.getWorld().getUID().equals(home.getWorld().getUID())) {
				return new ItemBuilder(XMaterial.valueOf(RunningInConfig.RUNNING_IN_MENU_BUTTON_TYPE.toUpperCase()))
						.setName(RunningInConfig.RUNNING_IN_MENU_BUTTON_NAME.replace("%team%", teamWrapper.getTeamName()))
						.setLore(RunningInConfig.RUNNING_IN_MENU_BUTTON_SAME_WORLD_LORE.stream()
								.map(s -> s.replace("%x%", Integer.toString(homeX)).replace("%z%", Integer.toString(homeZ)).replace("%distance%", Double.toString(Math.ceil(player.getLocation().distance(home)))).replace("%dtr%", teamWrapper.getFormattedDTR()).replace("%online%", Integer.toString(teamWrapper.getOnlinePlayerCount())).replace("%size%", Integer.toString(teamWrapper.getTeamSize())))
								.collect(Collectors.toList()))
						.build();
			} else {
				// This branch resolves the material with matchXMaterial and falls back to paper on
				// an unknown name. The other three branches use XMaterial.valueOf, which throws
				// IllegalArgumentException on an unknown name.
				return new ItemBuilder(XMaterial.matchXMaterial(RunningInConfig.RUNNING_IN_MENU_BUTTON_TYPE.toUpperCase()).orElse(XMaterial.PAPER))
						.setName(RunningInConfig.RUNNING_IN_MENU_BUTTON_NAME.replace("%team%", teamWrapper.getTeamName()))
						.setLore(RunningInConfig.RUNNING_IN_MENU_BUTTON_LORE.stream()
								.map(s -> s.replace("%x%", Integer.toString(homeX)).replace("%z%", Integer.toString(homeZ)).replace("%dtr%", teamWrapper.getFormattedDTR()).replace("%online%", Integer.toString(teamWrapper.getOnlinePlayerCount())).replace("%size%", Integer.toString(teamWrapper.getTeamSize())))
								.collect(Collectors.toList()))
						.build();
			}
		}
	}

	@Override
	public Material getMaterial(Player player) {
		return null;
	}

	@Override
	public void clicked(Player player, int slot, ClickType clickType) {
		// Each missing handler is logged and reported to the clicker with a message from
		// LettingInConfig.
		if (teamHandler == null) {
			LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(LettingInConfig.TEAM_HANDLER_REGISTRATION_FAILED));
			return;
		}

		ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

		if (teamCacheHandler == null) {
			LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
			player.sendMessage(CC.chat(LettingInConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED));
			return;
		}

		Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(player.getUniqueId());

		// A clicker who belongs to no team gets no feedback.
		if (!optional.isPresent()) {
			return;
		}

		TeamWrapper toFocusFor = optional.get();

		// toFocusFor is the clicker's team, and teamWrapper is the shown team that becomes its
		// focus target.
		UUID toFocusId = teamWrapper.getTeamId();

		// A team cannot focus itself.
		if (toFocusFor.getTeamId().equals(toFocusId)) {
			return;
		}

		Optional<UUID> focusedOptional = toFocusFor.getFocusedTeam();

		// If the shown team is already focused, the method returns before writing to the cache.
		if (focusedOptional.isPresent() && focusedOptional.get().equals(toFocusId)) {
			return;
		}

		// The wrapper returned by setFocusedTeam is the one stored through addToCache, so the
		// cache receives the version with the new focus.
		toFocusFor = toFocusFor.setFocusedTeam(toFocusId);

		teamCacheHandler.addToCache(toFocusFor);
	}
}
