/*
 * Builds the text of an 80-slot tab list laid out as four columns of twenty rows, plus a fixed
 * header and footer. Each slot's raw text comes from the tablist config, optionally prefixed with
 * a skull name and ';', and then goes through placeholder substitution. Placeholders cover claim,
 * lives, server, profile, position, the player's own team, and a ranked list of all teams.
 * Subclasses call getConfiguredEntries and pass the constructor flag that decides whether lives
 * placeholders are filled at all.
 */
package cc.elrolio.damascus.bukkit.display.tablist.shared;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.api.skull.handler.ISkullHandler;
import cc.elrolio.damascus.api.skull.wrapper.SkullWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.config.TablistConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.direction.DirectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public abstract class AbstractDamascusTablistAdapter {

    /**
     * Total slots; with COLUMN_COUNT of 4 this gives rows y = 0 through 19.
     */
    private static final int ENTRY_COUNT = 80;
    private static final int COLUMN_COUNT = 4;

    protected final DamascusPlugin instance;
    private final ISkullHandler skullHandler;
    private final ITeamHandler teamHandler;
    private final IClaimTeamService claimTeamService;
    private final ILivesHandler livesHandler;
    private final IProfileHandler profileHandler;
    private final Server server;
    private final boolean includeLivesPlaceholders;

    /**
     * Handlers are looked up once here and reused for every refresh; the lives handler is only
     * requested when the lives placeholders are enabled, otherwise it stays null.
     */
    protected AbstractDamascusTablistAdapter(DamascusPlugin instance, boolean includeLivesPlaceholders) {
        this.instance = instance;
        this.includeLivesPlaceholders = includeLivesPlaceholders;

        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        this.skullHandler = damascusAPI.get(ISkullHandler.class);
        this.teamHandler = damascusAPI.get(ITeamHandler.class);
        this.claimTeamService = damascusAPI.get(IClaimTeamService.class);
        this.livesHandler = includeLivesPlaceholders ? damascusAPI.get(ILivesHandler.class) : null;
        this.profileHandler = damascusAPI.get(IProfileHandler.class);
        this.server = this.instance.getServer();
    }

    /**
     * The player argument is unused, so every viewer gets the same header, and the same holds for
     * the footer below.
     */
    public String getHeader(Player player) {
        return CC.chat(TablistConfig.HEADER);
    }

    public String getFooter(Player player) {
        return CC.chat(TablistConfig.FOOTER);
    }

    /**
     * Slots are filled row by row: i = 5 gives x = 1, y = 1, so it reads config key "middle.1".
     */
    protected List<DamascusTablistEntry> getConfiguredEntries(Player player) {
        final List<DamascusTablistEntry> entries = new ArrayList<>();

        for (int i = 0; i < ENTRY_COUNT; i++) {
            final int x = i % COLUMN_COUNT;
            final int y = i / COLUMN_COUNT;

            entries.add(getConfiguredEntry(player, x, y));
        }

        return entries;
    }

    /**
     * A missing config value yields an empty, skull-less entry. Text without ';' is used whole.
     * Otherwise the part before the first ';' names a skull, and an unknown name leaves the skull
     * null.
     */
    protected DamascusTablistEntry getConfiguredEntry(Player player, int x, int y) {
        final String text = getConfiguredText(x, y);

        if (text == null) {
            return new DamascusTablistEntry("", x, y, null);
        }

        if (!text.contains(";")) {
            return new DamascusTablistEntry(replacePlaceHolders(player, text), x, y, null);
        }

        // Limit 2 splits only at the first ';', so "steve;a;b" gives skull "steve" and text "a;b".
        final String[] args = text.split(";", 2);

        if (args.length == 1) {
            return new DamascusTablistEntry(replacePlaceHolders(player, args[0]), x, y, null);
        }

        final SkullWrapper skull = this.getCustomSkin(args[0]).orElse(null);

        return new DamascusTablistEntry(replacePlaceHolders(player, args[1]), x, y, skull);
    }

    private String getConfiguredText(int x, int y) {
        final TablistConfig tablistConfig = this.instance.getConfigRegistrationHandler().getTablistConfig();

        // Column index maps to a config section; any x outside 0–3 falls through to null, which
        // getConfiguredEntry turns into a blank slot.
        switch (x) {
            case 0:
                return tablistConfig.getString("left." + y);
            case 1:
                return tablistConfig.getString("middle." + y);
            case 2:
                return tablistConfig.getString("right." + y);
            case 3:
                return tablistConfig.getString("far_right." + y);
        }

        return null;
    }

    /**
     * Linear, case-insensitive scan over every registered skull; the first match wins when names
     * collide.
     */
    protected Optional<SkullWrapper> getCustomSkin(String name) {
        return this.skullHandler.getAllSkulls().stream()
                .filter(skull -> skull.getSkullName().equalsIgnoreCase(name))
                .findFirst();
    }

    /**
     * Substitution order is claim, lives, server and profile values, position, then team
     * placeholders. Players with no cached profile show 0 kills and 0 deaths. The '&' codes
     * inserted along the way are handed to CC.chat once at the end.
     */
    protected String replacePlaceHolders(Player player, String original) {
        final IProfileCacheHandler profileCacheHandler = this.profileHandler.getProfileCacheHandler();
        final Optional<ProfileWrapper> optional = profileCacheHandler.getFromCache(player.getUniqueId());

        final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        final ITeamDisplayHandler teamDisplayHandler = this.teamHandler.getTeamDisplayHandler();
        final Optional<TeamWrapper> team = teamCacheHandler.getTeamByMember(player.getUniqueId());

        String text = original;
        TeamWrapper atClaim = this.claimTeamService.getTeamAt(player);
        // Without a claiming team, the position decides between the warzone label and the
        // wilderness label.
        if (atClaim != null) {
            text = text.replace("%claim%", teamDisplayHandler.getDisplayName(player, atClaim));
        } else {
            text = text.replace("%claim%", this.isWarzone(player) ? "&cWarzone" : "&7The Wilderness");
        }

        // When disabled, both lives placeholders are left in the text unreplaced rather than
        // blanked.
        if (this.includeLivesPlaceholders) {
            final String lives = getLives(player);
            text = text.replace("%soul_bound_lives%", lives);
            // Both lives placeholders receive the same value from getLives.
            text = text.replace("%friend_lives%", lives);
        }

        text = text.replace("%online%", Integer.toString(this.server.getOnlinePlayers().size()));
        text = text.replace("%size%", Integer.toString(this.server.getMaxPlayers()));
        text = text.replace("%kills%", Integer.toString(optional.map(ProfileWrapper::getTotalKills).orElse(0)));
        text = text.replace("%deaths%", Integer.toString(optional.map(ProfileWrapper::getTotalDeaths).orElse(0)));
        text = text.replace("%direction%", DirectionUtil.getCardinalDirection(player));
        final Location location = player.getLocation();
        // Only the block X and Z are shown; Y is omitted.
        text = text.replace("%location%", "&f" + location.getBlockX() + ", " + location.getBlockZ());

        text = replaceTeamPlaceholders(player, text, team, teamCacheHandler, teamDisplayHandler);

        return CC.chat(text);
    }

    /**
     * Returns "0" both when lives support is off and when the player has no cached lives entry.
     */
    private String getLives(Player player) {
        if (this.livesHandler == null) {
            return "0";
        }

        final ILivesCacheHandler livesCacheHandler = this.livesHandler.getLivesCacheHandler();

        return Long.toString(livesCacheHandler.getFromCache(player.getUniqueId()).map(LivesWrapper::getLivesAmount).orElse(0L));
    }

    private String replaceTeamPlaceholders(Player player, String original, Optional<TeamWrapper> team, ITeamCacheHandler teamCacheHandler, ITeamDisplayHandler teamDisplayHandler) {
        String text = original;

        // A player without a team gets a prompt in the two info slots and blank team and member
        // slots.
        if (!team.isPresent()) {
            text = text.replace("%info_0%", "&7Create a team");
            text = text.replace("%info_1%", "&7/team create");
            text = text.replace("%team%", "");

            // Blanks the same 18 member slots that replacePlayerTeamPlaceholders fills for team
            // members.
            for (int i = 0; i < 18; i++) {
                text = text.replace("%member_" + i + "%", "");
            }
        } else {
            text = this.replacePlayerTeamPlaceholders(player, text, team.get(), teamDisplayHandler);
        }

        // The %team_n% list is replaced whether or not the player has a team
        return this.replaceTeamListPlaceholders(player, text, teamCacheHandler, teamDisplayHandler);
    }

    private String replacePlayerTeamPlaceholders(Player player, String original, TeamWrapper teamWrapper, ITeamDisplayHandler teamDisplayHandler) {
        String text = original;
        final Optional<Location> homeOptional = teamWrapper.getHomeLocation();

        text = text.replace("%info_0%", "&7DTR: &9" + teamWrapper.getFormattedDTR());
        // The HQ line shows block X, Z of the team home, or "None" when no home is set.
        text = text.replace("%info_1%", "&7HQ: " + homeOptional.map(value -> "&f" + value.getBlockX() + ", " + value.getBlockZ()).orElse("&fNone"));

        final List<Player> sortedMembers = this.getSortedMembers(teamWrapper);

        // Up to 18 member slots; unused ones are cleared
        for (int i = 0; i < 18; i++) {
            // Slot i gets the i-th sorted member with a rank prefix from getAsterisks; with 3
            // online members, slots 3–17 become empty.
            text = text.replace("%member_" + i + "%", sortedMembers.size() >= i + 1 ? "&7" + this.getAsterisks(sortedMembers.get(i), teamWrapper) + "&a" + sortedMembers.get(i).getName() : "");
        }

        return text.replace("%team%", teamDisplayHandler.getDisplayName(player, teamWrapper));
    }

    /**
     * Only online players are listed. Order: the leader if online, then co-leaders, officers, and
     * finally players satisfying isTeamMember who are not the leader. When the leader is offline,
     * the list starts from the co-leaders and the co-leader pass is not repeated.
     */
    private List<Player> getSortedMembers(TeamWrapper teamWrapper) {
        final Optional<UUID> leaderOptional = teamWrapper.getLeader();
        final Player leader = leaderOptional.flatMap(uuid -> teamWrapper.getAllOnlinePlayers().stream()
                .filter(member -> member.getUniqueId().equals(uuid))
                .findFirst()).orElse(null);
        // A mutable ArrayList is built in the leader branch because singletonList alone would
        // reject the addAll calls below.
        final List<Player> sortedMembers = leader != null ? new ArrayList<>(Collections.singletonList(leader)) : teamWrapper.getAllOnlinePlayers().stream().filter(member -> teamWrapper.isTeamCoLeader(member.getUniqueId())).collect(Collectors.toList());
        final Collection<Player> onlinePlayers = teamWrapper.getAllOnlinePlayers();

        if (leader != null) {
            sortedMembers.addAll(onlinePlayers.stream().filter(member -> teamWrapper.isTeamCoLeader(member.getUniqueId())).collect(Collectors.toList()));
        }

        sortedMembers.addAll(onlinePlayers.stream().filter(member -> teamWrapper.isTeamOfficer(member.getUniqueId())).collect(Collectors.toList()));
        sortedMembers.addAll(onlinePlayers.stream().filter(member -> teamWrapper.isTeamMember(member.getUniqueId()) && !teamWrapper.isTeamLeader(member.getUniqueId())).collect(Collectors.toList()));

        return sortedMembers;
    }

    /**
     * Teams without a leader are skipped; the rest are ranked by online player count, highest
     * first, and capped at 18. Each slot renders as display name plus "&7(n)", and slots past the
     * list end are blanked.
     */
    private String replaceTeamListPlaceholders(Player player, String original, ITeamCacheHandler teamCacheHandler, ITeamDisplayHandler teamDisplayHandler) {
        String text = original;
        final List<TeamWrapper> teamsList = teamCacheHandler.getAllTeamsFromCache()
                .stream()
                .filter(found -> found.getLeader().isPresent())
                .sorted(Comparator.comparingInt(TeamWrapper::getOnlinePlayerCount).reversed())
                .limit(18L)
                .collect(Collectors.toList());

        for (int i = 0; i < 18; i++) {
            if (i >= teamsList.size()) {
                text = text.replace("%team_" + i + "%", "");
            } else {
                final TeamWrapper replace = teamsList.get(i);
                text = text.replace("%team_" + i + "%", teamDisplayHandler.getDisplayName(player, replace) + " &7(" + replace.getOnlinePlayerCount() + ")");
            }
        }

        return text;
    }

    /**
     * Checks run from highest rank down, so a player who is leader and also officer gets "*** ".
     */
    protected String getAsterisks(Player player, TeamWrapper team) {
        if (team.isTeamLeader(player.getUniqueId())) {
            return "*** ";
        }

        if (team.isTeamCoLeader(player.getUniqueId())) {
            return "** ";
        }

        if (team.isTeamOfficer(player.getUniqueId())) {
            return "* ";
        }

        return "";
    }

    /**
     * The warzone is a square centred on 0,0 with inclusive edges: with a radius of 500, X = -500,
     * Z = 200 is inside and X = 501 is outside.
     */
    protected boolean isWarzone(Player player) {
        return Math.abs(player.getLocation().getBlockX()) <= ClaimConfig.WARZONE_RADIUS && Math.abs(player.getLocation().getBlockZ()) <= ClaimConfig.WARZONE_RADIUS;
    }
}
