/*
 * Exercises the world listeners by building blocks directly in the TestServer's worlds, firing
 * Bukkit events through server.call and asserting what the listeners changed. The results checked
 * are player position, an event's target location or cancel flag, recorded messages, and block
 * types after ticks. The claim helper puts a claim straight into the claim cache for a team, so a
 * test needing claimed land must run team create before calling it. The elevator helper sends a
 * SignChangeEvent and copies the lines the listeners left on it back into the sign, so later
 * clicks see the sign as handled rather than as typed.
 */
package cc.elrolio.damascus.bukkit.general.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.claim.Claim;
import cc.elrolio.damascus.api.claim.ClaimList;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Elevator signs, found-diamond alerts, phase checks, portal traps and block regeneration. */
class WorldListenersTest {

    @TempDir
    File folder;

    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    /** Claims a square around the origin of the main world for the team, as /team claimfor does. */
    private static void claim(TestServer server, String team) {
        // Looks the team up by name in the team cache; orElseThrow fails here if team create was
        // not run first.
        World world = server.server().getWorld("world");
        UUID owner = server.api().get(ITeamHandler.class).getTeamCacheHandler().getFromCache(team).orElseThrow().getTeamId();
        // The claim spans x and z from -20 to 20 and y from -64 to 320, so it holds the portal at
        // (0, 64, 0) and the blocks at (5, 60, 5) and (6, 60, 5) used below.
        ClaimWrapper claim = new ClaimWrapper(Claim.newBuilder()
                .setClaimId(UUID.randomUUID().toString())
                .setOwner(owner.toString())
                .setClaimArea(new CuboidWrapper(world, -20, -64, -20, 20, 320, 20).getCuboid())
                .build());
        // The claim goes in through a claim list owned by the same team id and is added to the
        // claim cache without any command.
        server.api().get(IClaimHandler.class).getClaimCacheHandler().addToCache(
                new ClaimListWrapper(ClaimList.newBuilder().setOwner(owner.toString()).build()).addClaim(claim));
    }

    /** Writes an elevator sign at the block, as a player does. */
    private static void elevator(TestServer server, CraftPlayer player, Block block, String direction) {
        // The block must be a wall sign before its state can be cast to Sign below.
        block.setType(Material.WALL_SIGN);
        // Listeners may rewrite the typed lines, so the lines left on the event after the call are
        // the ones copied onto the sign, and update writes them back to the block.
        SignChangeEvent written = server.call(new SignChangeEvent(block, player, new String[]{"[Elevator]", direction, "", ""}));
        Sign sign = (Sign) block.getState();
        for (int i = 0; i < 4; i++) {
            sign.setLine(i, written.getLine(i));
        }
        sign.update();
    }

    @Test
    void anElevatorSignTakesThePlayerToTheNextFloorUpOrDown() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            World world = server.server().getWorld("world");
            Block block = world.getBlockAt(0, 66, 0);
            elevator(server, player, block, "up");
            // The stone over the sign at y 66 is the floor; standing on it puts the feet at 68,
            // centred at 0.5 in x and z.
            world.getBlockAt(0, 67, 0).setType(Material.STONE);

            server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, block, BlockFace.NORTH));
            assertEquals(new Location(world, 0.5, 68, 0.5), player.getLocation());

            // A one-high gap (stone at head height) is passed over.
            world.getBlockAt(0, 69, 0).setType(Material.STONE);
            // Stone now fills 67 and 69; feet at 68 would put the head in stone, so the floor at
            // 69 is used and the feet land at 70.
            server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, block, BlockFace.NORTH));
            assertEquals(new Location(world, 0.5, 70, 0.5), player.getLocation());

            // A sign on the wall of a room with air above it goes to the floor over the room.
            Block wall = world.getBlockAt(8, 66, 0);
            elevator(server, player, wall, "up");
            // Air fills 67 and 68 over the wall sign at 66, so the first floor found is the stone
            // at 69 and the feet land at 70.
            world.getBlockAt(8, 69, 0).setType(Material.STONE);
            server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, wall, BlockFace.NORTH));
            assertEquals(new Location(world, 8.5, 70, 0.5), player.getLocation());

            // Down from a sign at head height over a stone floor, into the two-high room under it.
            Block down = world.getBlockAt(4, 67, 0);
            elevator(server, player, down, "down");
            world.getBlockAt(4, 65, 0).setType(Material.STONE);
            world.getBlockAt(4, 62, 0).setType(Material.STONE);
            // Stone at 65 is the floor the sign stands over; under it, 64 and 63 are air above
            // stone at 62, so the feet land at 63.
            server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, down, BlockFace.NORTH));
            assertEquals(new Location(world, 4.5, 63, 0.5), player.getLocation());
        }
    }

    /** The found-diamond alerts a player was sent (staff mode sends its own as well). */
    private static List<String> alerts(CraftPlayer player) {
        // Filters by substring, so other messages sent to the same player do not affect the
        // counts.
        return TestServer.messages(player).stream().filter(message -> message.contains("diamond ore(s)")).toList();
    }

    @Test
    void aDiamondVeinIsAnnouncedOnceToThoseWhoShowIt() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer miner = server.join("Miner");
            CraftPlayer viewer = server.join("Viewer");
            CraftPlayer hidden = server.join("Hidden");
            // Hidden turns off the found-diamonds setting and must get no alert.
            server.api().get(IPlayerSettingsHandler.class).setEnabled(hidden.getUniqueId(), SettingType.FOUND_DIAMONDS, false);
            World world = server.server().getWorld("world");
            // Three ores touching (one of them diagonally), and one further away, out of the warzone.
            world.getBlockAt(3000, 12, 0).setType(Material.DIAMOND_ORE);
            world.getBlockAt(3001, 12, 0).setType(Material.DIAMOND_ORE);
            world.getBlockAt(3002, 13, 1).setType(Material.DIAMOND_ORE);
            world.getBlockAt(3006, 12, 0).setType(Material.DIAMOND_ORE);

            server.call(new BlockBreakEvent(world.getBlockAt(3000, 12, 0), miner));
            // Two ores of the same vein are broken, yet the viewer holds exactly one alert, which
            // counts the three connected ores and leaves out the one at x 3006.
            server.call(new BlockBreakEvent(world.getBlockAt(3001, 12, 0), miner));
            assertEquals(List.of("[FD] Miner found 3 diamond ore(s) at world 3000, 12, 0."), alerts(viewer));
            assertTrue(alerts(hidden).isEmpty());
        }
    }

    @Test
    void movesAndPearlsIntoFullBlocksAreUndoneButOpenBlocksAreNot() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Glitcher");
            World world = server.server().getWorld("world");
            world.getBlockAt(1, 65, 0).setType(Material.STONE);
            world.getBlockAt(3, 64, 0).setType(Material.FENCE_GATE);

            Location from = new Location(world, 0.5, 64, 0.5);
            // Moving to x 1.5 puts the head in the stone at (1, 65, 0), so the event's target is
            // reset to where the move started and a notice is sent.
            PlayerMoveEvent into = server.call(new PlayerMoveEvent(player, from, new Location(world, 1.5, 64, 0.5)));
            assertEquals(from, into.getTo());
            assertEquals("You were moved out of a block.", last(player));

            Location gate = new Location(world, 3.5, 64, 0.5);
            // A fence gate does not count as a full block, so the move into it keeps its target.
            assertEquals(gate, server.call(new PlayerMoveEvent(player, new Location(world, 2.5, 64, 0.5), gate)).getTo());

            Location thrown = new Location(world, 0.5, 64, 4.5);
            // The pearl lands in the column x 1, z 0, right under the stone at (1, 65, 0), so its
            // target goes back to where it was thrown from.
            PlayerTeleportEvent pearl = server.call(new PlayerTeleportEvent(player, thrown, new Location(world, 1.2, 64.4, 0.3),
                    PlayerTeleportEvent.TeleportCause.ENDER_PEARL));
            assertEquals(thrown, pearl.getTo());
        }
    }

    @Test
    void aPortalInAnEnemyClaimIsRefusedButNotInTheOwnTeams() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer owner = server.join("Owner");
            CraftPlayer enemy = server.join("Enemy");
            // The team must exist before claim looks it up; this makes Owner a member of Alpha and
            // leaves Enemy with no team.
            server.command(owner, "team create Alpha");
            claim(server, "Alpha");
            World world = server.server().getWorld("world");
            Location portal = new Location(world, 0.5, 64, 0.5);
            Location nether = new Location(server.server().getWorld("world_nether"), 0.5, 64, 0.5);

            // The enemy standing in Alpha's claim is refused and told whose claim it is.
            PlayerPortalEvent trapped = server.call(new PlayerPortalEvent(enemy, portal, nether, null, PlayerTeleportEvent.TeleportCause.NETHER_PORTAL));
            assertTrue(trapped.isCancelled());
            assertEquals("You cannot use a portal inside the claim of Alpha.", last(enemy));

            PlayerPortalEvent own = server.call(new PlayerPortalEvent(owner, portal, nether, null, PlayerTeleportEvent.TeleportCause.NETHER_PORTAL));
            // A member of the claiming team may use the same portal.
            assertTrue(!own.isCancelled());
        }
    }

    @Test
    void aBlockBrokenInAnOutpostClaimGrowsBackAfterTheZoneDelay() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            server.command(player, "team create Outpost");
            claim(server, "Outpost");
            World world = server.server().getWorld("world");
            Block stone = world.getBlockAt(5, 60, 5);
            stone.setType(Material.STONE);
            Block glass = world.getBlockAt(6, 60, 5);
            glass.setType(Material.GLASS);

            server.call(new BlockBreakEvent(stone, player));
            server.call(new BlockBreakEvent(glass, player));
            // Firing the break events does not remove the blocks, so they are cleared here by hand
            // as a real break would.
            glass.setType(Material.AIR);
            stone.setType(Material.AIR);
            // 119 * 20 = 2380 ticks, 119 seconds at 20 ticks a second, is still short of the
            // delay, so the stone has not returned.
            server.tick(119 * 20);
            assertEquals(Material.AIR, stone.getType());
            // 21 more ticks make 2401, just past 120 seconds, and the stone is back; the glass
            // stays air, as glass is not regrown.
            server.tick(21);
            assertEquals(Material.STONE, stone.getType());
            assertEquals(Material.AIR, glass.getType());
        }
    }
}
