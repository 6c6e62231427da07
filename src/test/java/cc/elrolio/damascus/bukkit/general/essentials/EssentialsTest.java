/*
 * Drives the essentials commands and listeners through a TestServer with joined players. It covers
 * repair, spawn, heal and tppos; the refusals for an item that cannot be repaired and for healing
 * another player without permission; private messages with reply; and the world rules that cancel
 * rain and book use. Expected replies come from EssentialsConfig constants passed through plain,
 * so they can be compared with the colourless text in each player's message list. Each test starts
 * its own server in a fresh temporary folder, so no state carries from one test to the next.
 */
package cc.elrolio.damascus.bukkit.general.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The essentials commands and listeners, as the plug-in registers them. */
class EssentialsTest {

    @TempDir
    File folder;

    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    /**
     * Applies CC.chat to the configured text and then strips colour codes. The result can then be
     * compared directly with the recorded line.
     */
    private static String plain(String message) {
        return ChatColor.stripColor(CC.chat(message));
    }

    @Test
    void spawnRepairAndHealReachThePlayer() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            // Op status lets this player run repair, spawn, heal and tppos without granting each
            // permission one by one.
            player.setOp(true);

            ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
            // Durability 100 marks the sword as worn, so a successful repair is seen as the value
            // returning to 0.
            sword.setDurability((short) 100);
            player.setItemInHand(sword);
            server.command(player, "repair");
            assertEquals(0, player.getItemInHand().getDurability());
            assertEquals(plain(EssentialsConfig.REPAIR_MESSAGE), last(player));

            // Moving 100 blocks away on both X and Z makes a working /spawn show up in the block X
            // check.
            player.teleport(server.server().getWorld("world").getSpawnLocation().add(100, 0, 100));
            server.command(player, "spawn");
            World world = server.server().getWorld("world");
            assertEquals(world.getSpawnLocation().getBlockX(), player.getLocation().getBlockX());
            assertEquals(plain(EssentialsConfig.SPAWN_MESSAGE), last(player));

            // Health 3 is below the maximum, so heal has something to restore.
            player.setHealth(3);
            server.command(player, "heal");
            assertEquals(player.getMaxHealth(), player.getHealth());

            // /tppos moves the target and confirms to the one who typed it.
            CraftPlayer bob = server.join("Bob");
            server.command(player, "tppos Bob 100 80 -100");
            // The typed block coordinates are centred on X and Z, so 100 becomes 100.5 and -100
            // becomes -99.5, while Y stays at 80.
            assertEquals(new Location(world, 100.5, 80, -99.5), bob.getLocation());
            assertTrue(last(player).contains("You have teleported Bob to 100, 80, -100"), last(player));
            // The confirmation goes only to the sender; Bob must receive no line containing it.
            assertFalse(TestServer.messages(bob).stream().anyMatch(message -> message.contains("You have teleported")));
        }
    }

    @Test
    void repairAndHealOthersAreRefusedWhereTheyDoNotApply() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            CraftPlayer other = server.join("Alex");
            // Only the repair and heal permissions are granted. Healing Alex must therefore answer
            // NO_PERMISSION.
            player.addAttachment(server.plugin()).setPermission("damascus.repair", true);
            player.addAttachment(server.plugin()).setPermission("damascus.heal", true);

            // Stone is not a repairable item, so repair answers INVALID_HELD_ITEM instead of
            // changing it.
            player.setItemInHand(new ItemStack(Material.STONE, 5));
            server.command(player, "repair");
            assertEquals(plain(EssentialsConfig.INVALID_HELD_ITEM), last(player));

            other.setHealth(3);
            server.command(player, "heal Alex");
            // Alex still has 3 health, which shows the refusal happens before any healing.
            assertEquals(3, other.getHealth());
            assertEquals(plain(EssentialsConfig.NO_PERMISSION), last(player));
        }
    }

    @Test
    void aPrivateMessageCanBeRepliedToOnlyOnceOneWasExchanged() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer steve = server.join("Steve");
            CraftPlayer alex = server.join("Alex");
            // Alex has not exchanged any private message yet, so reply has no one to answer.
            server.command(alex, "reply anyone?");
            assertEquals(plain(EssentialsConfig.NO_MESSAGE_SENT), last(alex));

            server.command(steve, "msg Alex hi there");
            assertTrue(last(alex).endsWith("hi there"), last(alex));
            // The short form r answers Steve, the last player who messaged Alex.
            server.command(alex, "r hello back");
            assertTrue(last(steve).endsWith("hello back"), last(steve));
        }
    }

    @Test
    void worldRulesKeepWeatherClearAndBooksShut() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            World world = server.server().getWorld("world");
            // A change to rain is cancelled, while a change back to clear weather is allowed
            // through.
            assertTrue(server.call(new WeatherChangeEvent(world, true)).isCancelled());
            assertFalse(server.call(new WeatherChangeEvent(world, false)).isCancelled());

            ItemStack book = new ItemStack(Material.BOOK_AND_QUILL);
            // Right-clicking air with a book and quill is cancelled, and the player is told that
            // books are disabled.
            PlayerInteractEvent read = server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, book, null, BlockFace.SELF));
            assertTrue(read.isCancelled());
            assertEquals(plain(EssentialsConfig.BOOKS_DISABLED), last(player));
        }
    }
}
