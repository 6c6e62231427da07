/*
 * Builds the chat text shown to a command sender for a team: its coloured name and an information
 * block framed by grey rule lines. The name colour is picked per viewer, with fixed names for
 * built-in zones checked first. Teams without a leader get a short block whose location comes from
 * spawn, the glowstone mountain, or a KOTH or citadel event of the same name. Teams with a leader
 * get a roster, balance, points, DTR and regeneration time. Other handlers are fetched from the
 * API on each call, not at construction.
 */
package cc.elrolio.damascus.bukkit.general.team.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.StringUtils;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import lombok.AllArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamDisplayHandler implements ITeamDisplayHandler {

	/**
	 * A struck-through grey line of 53 dashes, sent above and below each information block.
	 */
	private static final String GRAY_LINE = ChatColor.GRAY.toString() + ChatColor.STRIKETHROUGH + StringUtils.repeat("-", 53);

	private final Server server;
	private final DamascusAPI damascusAPI;


	@Override
	public String getDisplayName(CommandSender sender, TeamWrapper teamWrapper) {
		String teamName = teamWrapper.getTeamName();

		// Built-in zone names win over every viewer check, so even members see a team such as
		// "Spawn" in its fixed colour.
		String systemDisplay = this.getSystemTeamDisplay(teamName);
		if (systemDisplay != null) return systemDisplay;

		// Console and other non-player senders have no team, so they always get the &c (red) form.
		if (!(sender instanceof Player)) {
			return CC.chat("&c" + teamName);
		}

		Player player = (Player) sender;

		// Members of the shown team get &a (green); this check runs before the cache scan for the
		// sender's own team.
		if (teamWrapper.isInTeam(player.getUniqueId())) {
			return CC.chat("&a" + teamName);
		}

		ITeamHandler teamHandler = this.damascusAPI.get(ITeamHandler.class);

		Optional<TeamWrapper> senderTeamOptional = teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId());

		// A player in no team cannot be allied, so they get &c.
		if (!senderTeamOptional.isPresent()) {
			return CC.chat("&c" + teamName);
		}

		TeamWrapper senderTeam = senderTeamOptional.get();

		// The ally check is made from the shown team's side against the sender's team id; an ally
		// gets &9 (blue), any other team &c.
		if (teamWrapper.isAllied(senderTeam.getTeamId())) {
			return CC.chat("&9" + teamName);
		} else {
			return CC.chat("&c" + teamName);
		}
	}

	private String getSystemTeamDisplay(String teamName) {
		// Matching is on the upper-cased name, so "warzone" and "WarZone" both hit the first case;
		// null means the name is not a built-in zone.
		switch (teamName.toUpperCase()) {
			case "WARZONE":
				return CC.chat("&4Warzone");
			case "SPAWN":
				return CC.chat("&aSpawn");
			case "NETHERSPAWN":
				return CC.chat("&aNether Spawn");
			case "ENDSPAWN":
				return CC.chat("&aEnd Spawn");
			case "WILDERNESS":
				return CC.chat("&2Wilderness");
			case "GLOWSTONEMOUNTAIN":
				return CC.chat("&6Glowstone Mountain");
			case "NORTHROAD":
				return CC.chat("&6North Road");
			case "SOUTHROAD":
				return CC.chat("&6South Road");
			case "EASTROAD":
				return CC.chat("&6East Road");
			case "WESTROAD":
				return CC.chat("&6West Road");
			case "ENDPORTAL":
				return CC.chat("&3End Portal");
		}
		return null;
	}

	@Override
	public void sendTeamInformation(CommandSender sender, TeamWrapper teamWrapper) {
		Location home = teamWrapper.getHomeLocation().orElse(null);
		Optional<UUID> leaderOptional = teamWrapper.getLeader();

		// A missing leader is what routes a team to the system layout; the home location, possibly
		// null, is passed on to either layout.
		if (!leaderOptional.isPresent()) {
			this.sendSystemTeamInformation(sender, teamWrapper, home);
			return;
		}

		UUID leaderUuid = leaderOptional.get();
		this.sendPlayerTeamInformation(sender, teamWrapper, leaderUuid, home);
	}

	private void sendSystemTeamInformation(CommandSender sender, TeamWrapper teamWrapper, Location home) {
		sender.sendMessage(CC.chat(GRAY_LINE));
		sender.sendMessage(CC.chat(this.getDisplayName(sender, teamWrapper)));

		// The location comes from the system team itself, while the world suffix comes from its
		// home, so a home in the Nether adds " (Nether)".
		String location = this.resolveSystemTeamLocation(sender, teamWrapper);
		String worldSuffix = this.resolveWorldSuffix(home);
		sender.sendMessage(ChatColor.YELLOW + "Location: " + ChatColor.WHITE + location + worldSuffix);
		sender.sendMessage(CC.chat(GRAY_LINE));
	}

	private void sendPlayerTeamInformation(CommandSender sender, TeamWrapper teamWrapper, UUID leaderUuid, Location home) {
		sender.sendMessage(CC.chat(GRAY_LINE));

		int onlineCount = teamWrapper.getOnlinePlayerCount();
		int totalMembers = teamWrapper.getAllTeamPlayers().size();
		// Example: a team "Raiders" with 3 of 8 players online and home at (120.4, 64, -30.9)
		// gives "Raiders - [3/8] HQ: 120, -31"; with no home it shows "None".
		sender.sendMessage(CC.chat(String.format("&9%s &3- &f[%d/%d] &eHQ: &f%s", teamWrapper.getTeamName(), onlineCount, totalMembers, home == null ? "None" : this.formatXZ(home))));

		OfflinePlayer leader = this.server.getOfflinePlayer(leaderUuid);
		// The leader's name is shown in &a when online and &7 when offline.
		sender.sendMessage(CC.chat("&eLeader: " + (leader.isOnline() ? "&a" + leader.getName() : "&7" + leader.getName())));

		Set<UUID> coLeaders = teamWrapper.getTeamCoLeaders();
		// Each role line is sent only when that role set is non-empty.
		if (!coLeaders.isEmpty()) {
			sender.sendMessage(CC.chat("&eCo-Leaders: " + teamWrapper.getSortedMembers(coLeaders)));
		}

		Set<UUID> officers = teamWrapper.getTeamOfficers();
		if (!officers.isEmpty()) {
			sender.sendMessage(CC.chat("&eOfficers: " + teamWrapper.getSortedMembers(officers)));
		}

		Set<UUID> members = teamWrapper.getTeamMembers();
		if (!members.isEmpty()) {
			sender.sendMessage(CC.chat("&eMembers: " + teamWrapper.getSortedMembers(members)));
		}

		sender.sendMessage(CC.chat("&eBalance: &9" + CurrencyUtil.formatMoney(teamWrapper.getBalance())));
		sender.sendMessage(CC.chat("&ePoints: &9" + teamWrapper.getPoints()));
		sender.sendMessage(CC.chat("&eDeaths until Raidable: &9" + teamWrapper.getFormattedDTR()));

		// Shown only when the stored regeneration time is not -1 and has not yet passed; the
		// remaining time is written in words with leading and trailing zero units dropped.
		if (teamWrapper.getRegenerationMillis() != -1L && teamWrapper.getRegenerationMillis() >= System.currentTimeMillis()) {
			long remainingMillis = teamWrapper.getRemainingRegenerationMillis();
			sender.sendMessage(CC.chat("&eTime Until Regen: &9" + DurationFormatUtils.formatDurationWords(remainingMillis, true, true)));
		}

		sender.sendMessage(CC.chat(GRAY_LINE));
	}

	private String resolveSystemTeamLocation(CommandSender sender, TeamWrapper teamWrapper) {
		// Safe zones always resolve to a spawn point and skip the mountain and event lookups.
		if (teamWrapper.isSafeZone()) {
			return this.resolveSafeZoneLocation(sender);
		}

		IGlowstoneMountainHandler glowstoneMountainHandler = this.damascusAPI.get(IGlowstoneMountainHandler.class);
		// The mountain centre is used only for this name and only when the handler is bound and
		// reports the mountain as set.
		if (teamWrapper.getTeamName().equalsIgnoreCase("GlowstoneMountain")
			&& glowstoneMountainHandler != null
			&& glowstoneMountainHandler.isMountainSet()) {
			return this.formatXZ(glowstoneMountainHandler.getGlowstoneMountainArea().getCenter());
		}

		// Falls through to "None" when no event cache holds this name or the event has no capture
		// zone.
		String eventLocation = this.resolveEventLocation(teamWrapper.getTeamName());
		if (eventLocation != null) {
			return eventLocation;
		}

		return "None";
	}

	private String resolveEventLocation(String teamName) {
		// KOTH events are checked before citadel events, so a name found in both uses the KOTH
		// capture zone.
		IKothEventHandler kothEventHandler = this.damascusAPI.get(IKothEventHandler.class);
		String kothLocation = this.resolveEventCenter(kothEventHandler, teamName);
		if (kothLocation != null) {
			return kothLocation;
		}

		ICitadelEventHandler citadelEventHandler = this.damascusAPI.get(ICitadelEventHandler.class);
		return this.resolveEventCenter(citadelEventHandler, teamName);
	}

	/**
	 * Both overloads do the same cache lookup on their own handler type; an unbound handler yields
	 * null so the caller moves on.
	 */
	private String resolveEventCenter(IKothEventHandler handler, String teamName) {
		if (handler == null) return null;
		EventWrapper event = handler.getEventCacheHandler().getFromCache(teamName).orElse(null);
		return this.resolveCaptureZoneCenter(event);
	}

	private String resolveEventCenter(ICitadelEventHandler handler, String teamName) {
		if (handler == null) return null;
		EventWrapper event = handler.getEventCacheHandler().getFromCache(teamName).orElse(null);
		return this.resolveCaptureZoneCenter(event);
	}

	private String resolveCaptureZoneCenter(EventWrapper eventWrapper) {
		if (eventWrapper != null && eventWrapper.getCaptureZone().isPresent()) {
			// The capture zone's area is wrapped in a cuboid to take its centre, shown as block X
			// and Z.
			CuboidWrapper cuboid = new CuboidWrapper(eventWrapper.getCaptureZone().get().getZoneArea());
			Location center = cuboid.getCenter();
			return this.formatXZ(center);
		}
		return null;
	}

	private String resolveSafeZoneLocation(CommandSender sender) {
		Location spawnLocation;

		// Players get the spawn of the world they stand in; other senders get the spawn of the
		// world named "world", or, when Bukkit has no such world, a fallback point that prints "0,
		// 0".
		if (sender instanceof Player) {
			spawnLocation = ((Player) sender).getWorld().getSpawnLocation();
		} else {
			World defaultWorld = Bukkit.getWorld("world");
			spawnLocation = defaultWorld == null
							? new Location(null, 0.0D, 100.0D, 0.0D)
							: defaultWorld.getSpawnLocation();
		}

		return this.formatXZ(spawnLocation);
	}

	private String resolveWorldSuffix(Location home) {
		// No home, or a home without a world, gives no suffix.
		if (home == null || home.getWorld() == null) {
			return "";
		}

		World.Environment environment = home.getWorld().getEnvironment();
		if (environment == World.Environment.NORMAL) {
			return "";
		}

		// Any environment that is neither NORMAL nor NETHER is labelled End.
		String worldName = environment == World.Environment.NETHER
							? "Nether"
							: "End";
		return " (" + worldName + ")";
	}

	private String formatXZ(Location location) {
		// Drops Y and uses floored block coordinates, e.g. x -12.7 and z 300.2 give "-13, 300".
		return location.getBlockX() + ", " + location.getBlockZ();
	}
}
