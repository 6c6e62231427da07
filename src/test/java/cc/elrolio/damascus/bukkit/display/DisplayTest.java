/*
 * Checks what reaches players on a started server, such as sidebar lines, the resource pack,
 * tablist packets, nametag prefixes, Apollo module state and PlaceholderAPI text. Each test joins
 * players into a server made in its own temporary folder, drives it with commands and ticks, and
 * then reads packets recorded on each player's connection or asks the plug-in's handlers directly.
 * Each server is closed by try-with-resources even when an assertion throws. Static config and
 * Apollo's global player manager outlive the server, so the tests that change them put them back
 * in a finally block.
 */
package cc.elrolio.damascus.bukkit.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.skull.handler.ISkullHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.NameTagConfig;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.PlayerTag;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import com.lunarclient.apollo.Apollo;
import com.lunarclient.apollo.module.nametag.NametagModule;
import com.lunarclient.apollo.module.nametag.NametagModuleImpl;
import com.lunarclient.apollo.module.team.TeamModule;
import com.lunarclient.apollo.module.team.TeamModuleImpl;
import com.lunarclient.apollo.module.waypoint.WaypointModule;
import com.lunarclient.apollo.module.waypoint.WaypointModuleImpl;
import com.lunarclient.apollo.player.ApolloPlayerManagerImpl;
import com.lunarclient.apollo.player.BukkitApolloPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.clip.placeholderapi.PlaceholderAPI;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardTeam;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What players see: the scoreboard, the tablist, nametags, Lunar Client's views, placeholders. */
class DisplayTest {

    /**
     * JUnit injects a new empty directory into this field for each test method, and
     * TestServer.start uses it as the server folder, so files written by one test are never seen
     * by another.
     */
    @TempDir
    File folder;

    /**
     * Returns all packets sent to this player up to now, as kept by the player's connection;
     * callers scan the whole list instead of waiting for one packet.
     */
    private static List<Packet<?>> packets(CraftPlayer player) {
        return player.getHandle().playerConnection.getSentPackets();
    }

    /** The sidebar as the client would show it: FastBoard's line teams ("id:score"), highest score first. */
    private static List<String> sidebar(CraftPlayer player) {
        // The comparator b - a sorts scores from highest to lowest, which is the sidebar's
        // top-down order; a later packet with the same score replaces the earlier text, so each
        // line keeps its latest value.
        Map<Integer, String> lines = new TreeMap<>((a, b) -> b - a);
        for (Packet<?> packet : packets(player)) {
            // Only teams named "text:digits" count as sidebar lines; in the scoreboard team
            // packet, mode 0 creates a team and mode 2 updates its prefix and suffix, so removals
            // and member changes are skipped.
            if (packet instanceof PacketPlayOutScoreboardTeam team && team.getName().matches(".*:\\d+")
                    && (team.getMode() == 0 || team.getMode() == 2)) {
                int score = Integer.parseInt(team.getName().substring(team.getName().lastIndexOf(':') + 1));
                // The line text is split across prefix and suffix; replaceAll("§.", "") drops each
                // § with the character after it, so "§aKills: §f0" becomes "Kills: 0".
                lines.put(score, (team.getPrefix() + team.getSuffix()).replaceAll("§.", ""));
            }
        }
        // A TreeMap returns its values in key order, so the list reads from the top line down.
        return new ArrayList<>(lines.values());
    }

    @Test
    void theScoreboardLinesReachThePlayerThroughFastBoard() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Viewer");
            // Twenty-five ticks pass before the packets are read, so the scoreboard has had time
            // to send its lines.
            server.tick(25);
            List<String> lines = sidebar(player);
            // The whole line list is the failure message, so a miss shows every line the player
            // did get.
            assertTrue(lines.contains("Kills: 0"), lines.toString());
            assertTrue(lines.contains("Deaths: 0"), lines.toString());
        }
    }

    @Test
    void theTexturePackIsSentToAJoiningPlayer() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Packed");
            // The pack need not be set by the time join returns, so the test waits for the URL
            // before comparing it.
            server.await(() -> MainConfig.TEXTURE_PACK_URL.equals(player.getResourcePack()));
            assertEquals(MainConfig.TEXTURE_PACK_URL, player.getResourcePack());
        }
    }

    @Test
    void theTablistSendsItsHeaderAndEntries() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Tabber");
            // The header and footer may arrive some ticks after the join, so the test waits until
            // at least one such packet has been sent.
            server.await(() -> packets(player).stream().anyMatch(PacketPlayOutPlayerListHeaderFooter.class::isInstance));
            assertTrue(packets(player).stream().anyMatch(PacketPlayOutPlayerListHeaderFooter.class::isInstance));
            // An ADD_PLAYER packet with at least one entry shows that rows were filled in, not
            // only the header.
            assertTrue(packets(player).stream().anyMatch(packet -> packet instanceof PacketPlayOutPlayerInfo info
                    && info.getAction() == PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER && info.getEntries().size() > 0));
            // The tablist's skulls are found by name in any case.
            ISkullHandler skulls = server.api().get(ISkullHandler.class);
            assertTrue(skulls.getSkull("youtube").isPresent() && skulls.getSkull("YOUTUBE").isPresent());
        }
    }

    @Test
    void nametagsMarkTeammatesApartFromEnemies() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer viewer = server.join("Looker");
            CraftPlayer mate = server.join("Mate");
            CraftPlayer enemy = server.join("Enemy");
            // Mate is invited before joining, because a join without an invite is refused; Enemy
            // stays without a team.
            server.command(viewer, "team create Lookers");
            server.command(viewer, "team invite Mate");
            server.command(mate, "team join Lookers");
            // Twelve ticks let the nametag handler rebuild tags after the team change.
            server.tick(12);
            // getTag takes the viewer first and the target second, so the result is the tag as
            // Looker sees that target.
            PlayerTag mateTag = server.plugin().getNameTagHandler().getTag(viewer, mate);
            PlayerTag enemyTag = server.plugin().getNameTagHandler().getTag(viewer, enemy);
            assertNotNull(mateTag);
            assertNotNull(enemyTag);
            // The relation colour sits at the start of the prefix, as the focus test checks, so
            // teammate and enemy prefixes must differ.
            assertNotEquals(mateTag.prefix(), enemyTag.prefix());
        }
    }

    @Test
    void focusColoursShowWithoutTheArcherClass() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer viewer = server.join("Hunter");
            CraftPlayer focused = server.join("Hunted");
            CraftPlayer member = server.join("Member");
            // With the archer class removed from the class handler, both focus colours below must
            // come from the focus commands alone.
            server.api().get(IPvPClassHandler.class).unregisterClass(ClassesConfig.PVP_CLASSES_ARCHER_NAME);
            server.command(viewer, "team create Hunters");
            // Member creates Prey so that "team focus Prey" has a target; Hunted has no team and
            // is focused as a single player.
            server.command(member, "team create Prey");
            server.command(viewer, "focus Hunted");
            server.command(viewer, "team focus Prey");
            server.tick(12);
            // The configured colour is passed through CC.chat so it is in the same form as the
            // prefix it is compared against.
            assertTrue(server.plugin().getNameTagHandler().getTag(viewer, focused).prefix()
                    .startsWith(CC.chat(NameTagConfig.NAME_TAG_COLORS_FOCUSED_PLAYER)));
            assertTrue(server.plugin().getNameTagHandler().getTag(viewer, member).prefix()
                    .startsWith(CC.chat(NameTagConfig.NAME_TAG_COLORS_FOCUSED_TEAM)));
        }
    }

    @Test
    void lunarPlayersGetNametagsTeamViewAndWaypoints() throws Exception {
        // Apollo's player manager is global and not tied to this server, so the players added
        // below are removed again in the finally block.
        ApolloPlayerManagerImpl lunar = (ApolloPlayerManagerImpl) Apollo.getPlayerManager();
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer leader = server.join("LunarLeader");
            CraftPlayer other = server.join("LunarOther");
            leader.setOp(true);
            // Registering both players with Apollo's player manager lets the plug-in's Lunar
            // features reach them.
            lunar.addPlayer(new BukkitApolloPlayer(leader));
            lunar.addPlayer(new BukkitApolloPlayer(other));
            server.command(leader, "team create LunarTeam");
            server.command(leader, "team invite LunarOther");
            server.command(other, "team join LunarTeam");
            leader.teleport(new Location(leader.getWorld(), 50, 70, 50));
            server.command(leader, "waypoints create Base");
            server.tick(25);

            NametagModuleImpl nametags = (NametagModuleImpl) Apollo.getModuleManager().getModule(NametagModule.class);
            // A nametag has to be stored for the pair of the leader's and the other player's
            // UUIDs.
            assertNotNull(nametags.getNametag(leader.getUniqueId(), other.getUniqueId()));
            TeamModuleImpl teams = (TeamModuleImpl) Apollo.getModuleManager().getModule(TeamModule.class);
            assertFalse(teams.getTeamMembers(leader.getUniqueId()).isEmpty());
            WaypointModuleImpl waypoints = (WaypointModuleImpl) Apollo.getModuleManager().getModule(WaypointModule.class);
            // The waypoint is looked for on the other member, so it has to reach teammates and not
            // only its creator; contains allows extra text around "Base".
            server.await(() -> waypoints.getWaypoints(other.getUniqueId()).stream().anyMatch(w -> w.getName().contains("Base")));
            assertTrue(waypoints.getWaypoints(other.getUniqueId()).stream().anyMatch(w -> w.getName().contains("Base")),
                    TestServer.messages(leader).toString());
        } finally {
            // The server is closed by now, so the players are removed by UUID; nameUUIDFromBytes
            // of "OfflinePlayer:" plus the name is the UUID an offline-mode server gives that
            // name.
            lunar.removePlayer(java.util.UUID.nameUUIDFromBytes("OfflinePlayer:LunarLeader".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            lunar.removePlayer(java.util.UUID.nameUUIDFromBytes("OfflinePlayer:LunarOther".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
    }

    @Test
    void placeholdersAndLeaderboardsResolveThroughTheExpansion() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer killer = server.join("Killer");
            CraftPlayer victim = server.join("Victim");
            killer.teleport(new Location(killer.getWorld(), 3000, 70, 3000));
            victim.teleport(killer.getLocation());
            // A hit of 100 credited to the killer is far above a player's default 20 health, so
            // the victim dies and the kill counts.
            victim.damage(100.0D, killer);
            // With one kill and no deaths, the expansion gives the ratio as 1.00.
            assertEquals("Kills: 1.00", PlaceholderAPI.setPlaceholders(killer, "Kills: %damascus_kdr%"));

            // The leaderboards read the statistics, refreshed from storage every five minutes.
            server.tick(6000);
            // The tick(6000) above is five minutes at 20 ticks a second; the test then waits until
            // the first kills entry, with colour codes removed, reads "Killer - 1".
            server.await(() -> PlaceholderAPI.setPlaceholders(killer, "%damascus_leaderboard_kills_1%").replaceAll("§.", "").equals("Killer - 1"));
            assertEquals("Killer - 1", PlaceholderAPI.setPlaceholders(killer, "%damascus_leaderboard_kills_1%").replaceAll("§.", ""));
        }
    }

    @Test
    void commandsOfADisabledFeatureAreRefused() throws Exception {
        // The static flag is saved before the server starts and restored in finally, so later
        // tests see its first value.
        boolean enabled = QuestConfig.ENABLED;
        // The hook passed to start turns quests off for this server.
        try (TestServer server = TestServer.start(folder, () -> QuestConfig.ENABLED = false)) {
            CraftPlayer player = server.join("Player");
            // The command is sent as chat, so it runs through command handling as it would for a
            // player who typed it.
            player.chat("/quests");
            List<String> messages = TestServer.messages(player);
            // Only the last message is compared, so the refusal has to be the final reply; the
            // expected text has its colour codes removed.
            assertEquals(CC.chat(QuestConfig.DISABLED_MESSAGE).replaceAll("§.", ""), messages.get(messages.size() - 1));
        } finally {
            QuestConfig.ENABLED = enabled;
        }
    }
}
