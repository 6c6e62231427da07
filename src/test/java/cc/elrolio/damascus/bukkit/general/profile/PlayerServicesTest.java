/*
 * Exercises player profiles, the sell-all command and random teleports on a running test server,
 * reading results from chat, the profile and economy caches, and the player's state. Kill and
 * death counts are checked on one server, then again after a restart on the same folder, which
 * shows they were stored and loaded back. The profile helper reads only the cache and throws when
 * the profile is not there, so it suits players who are online.
 */
package cc.elrolio.damascus.bukkit.general.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.bukkit.TestServer;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Profiles and their statistics, selling the inventory, and random teleports. */
class PlayerServicesTest {

    @TempDir
    File folder;

    /**
     * Takes a player's newest message; an empty list throws.
     */
    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    private static ProfileWrapper profile(TestServer server, UUID uniqueId) {
        return server.api().get(IProfileHandler.class).getProfileCacheHandler().getFromCache(uniqueId).orElseThrow();
    }

    @Test
    void killsAndDeathsAreCountedAndOutliveARestart() throws Exception {
        UUID killerId;
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer killer = server.join("Killer");
            CraftPlayer victim = server.join("Victim");
            killerId = killer.getUniqueId();
            // 1000 damage is far above a player's health, so the victim dies with the killer
            // credited.
            victim.damage(1000, killer);
            assertEquals(1, profile(server, killerId).getTotalKills());
            assertEquals(1, profile(server, victim.getUniqueId()).getTotalDeaths());
            // The default kill command names the killer to everyone.
            assertTrue(TestServer.messages(victim).contains("Killer has killed a player!"), () -> TestServer.messages(victim).toString());
            server.quit(killer);
        }
        try (TestServer server = TestServer.start(folder)) {
            server.join("Killer");
            // The profile reaches the cache after the join, not at once, so the test waits until
            // the cached kills read 1; a missing profile counts as 0 and keeps it waiting.
            server.await(() -> server.api().get(IProfileHandler.class).getProfileCacheHandler().getFromCache(killerId)
                    .map(ProfileWrapper::getTotalKills).orElse(0) == 1);
            assertEquals(1, profile(server, killerId).getTotalKills());
        }
    }

    @Test
    void minedGoldOreIsCountedInTheOres() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Bob");
            Block ore = player.getWorld().getBlockAt(3000, 20, 3000);
            ore.setType(Material.GOLD_ORE);
            // Only the event is fired; the world does not break the block itself, so whatever is
            // counted comes from the listeners.
            server.call(new BlockBreakEvent(ore, player));
            // Lists Bob's mined counts, which must now include one gold.
            server.command(player, "ores Bob");
            assertTrue(TestServer.messages(player).contains("Gold Mined: 1"), () -> TestServer.messages(player).toString());
        }
    }

    @Test
    void sellAllSellsPricedItemsOnlyAndPays() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            long before = server.api().get(IEconomyHandler.class).getEconomyCacheHandler().getBalance(player.getUniqueId());
            player.getInventory().setItem(0, new ItemStack(Material.DIAMOND, 2));
            player.getInventory().setItem(1, new ItemStack(Material.IRON_INGOT, 3));
            // Dirt has no sell price, so it must stay while the diamonds and iron go.
            player.getInventory().setItem(2, new ItemStack(Material.DIRT, 5));

            server.command(player, "sellall");
            // The 5 items are the 2 diamonds plus the 3 iron ingots; commas are stripped so a
            // grouped amount compares the same.
            assertEquals("You sold 5 items for $130.", last(player).replace(",", ""));
            assertEquals(before + 130, server.api().get(IEconomyHandler.class).getEconomyCacheHandler().getBalance(player.getUniqueId()));
            assertNull(player.getInventory().getItem(0));
            assertEquals(Material.DIRT, player.getInventory().getItem(2).getType());

            // With only unpriced dirt left, a second sellall finds nothing.
            server.command(player, "sellall");
            assertEquals("You have nothing to sell.", last(player));
        }
    }

    @Test
    void randomTeleportLandsOnSafeGroundThenWaitsForTheCooldown() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            World world = server.server().getWorld("world");
            // A small border far from spawn, floored with stone.
            world.getWorldBorder().setCenter(3000, 3000);
            // A border of size 12 centred on 3000 spans 2994 to 3006 on both axes, all of it over
            // the stone floor laid below.
            world.getWorldBorder().setSize(12);
            for (int x = 2990; x <= 3010; x++) {
                for (int z = 2990; z <= 3010; z++) {
                    // The stone is at y 63, so a safe landing stands at block y 64.
                    world.getBlockAt(x, 63, z).setType(Material.STONE);
                }
            }

            server.command(player, "rtp");
            // Runs 30 ticks so a teleport that does not happen at once has time to finish.
            server.tick(30);
            Location location = player.getLocation();
            assertEquals(64, location.getBlockY());
            // Within 5 blocks of the centre keeps the landing inside the border's 6-block
            // half-width.
            assertTrue(Math.abs(location.getX() - 3000) <= 5 && Math.abs(location.getZ() - 3000) <= 5, location.toString());
            assertTrue(last(player).startsWith("You were teleported to"), last(player));

            // Straight after a teleport the cooldown is still running.
            server.command(player, "rtp");
            assertTrue(last(player).startsWith("You must wait"), last(player));
        }
    }
}
