/*
 * Buys from the shop menus on a running test server: a command opens a menu, a left click on a
 * slot buys, and the result is read from the economy cache, the inventory and chat. Balances are
 * set directly through the economy cache so each purchase starts from a known amount. The
 * spawn-only test adds a claim owned by the Spawn team straight into the claim cache, so the
 * player's spot counts as spawn without any claiming.
 */
package cc.elrolio.damascus.bukkit.general.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.claim.Claim;
import cc.elrolio.damascus.api.claim.ClaimList;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The shop, the spawner shop and the block shop, bought from through their menus. */
class ShopTest {

    @TempDir
    File folder;

    /**
     * Newest message; throws on an empty list.
     */
    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    /**
     * Left-click pickup on a slot of the player's open menu, so a menu must be open first.
     */
    private static void click(TestServer server, CraftPlayer player, int slot) {
        server.call(new InventoryClickEvent(player.getOpenInventory(), InventoryType.SlotType.CONTAINER, slot, ClickType.LEFT, InventoryAction.PICKUP_ALL));
    }

    private static IEconomyCacheHandler money(TestServer server) {
        return server.api().get(IEconomyHandler.class).getEconomyCacheHandler();
    }

    @Test
    void aSpawnerIsBoughtWhileTheMoneyLasts() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            money(server).setBalance(player.getUniqueId(), 30_000);
            server.command(player, "spawnershop");
            click(server, player, 0);
            // 5,000 left from 30,000 means the first spawner cost 25,000.
            assertEquals(5_000, money(server).getBalance(player.getUniqueId()));
            ItemStack spawner = player.getInventory().getItem(player.getInventory().first(Material.MOB_SPAWNER));
            // The bought spawner carries its mob type in an item tag.
            assertEquals("ZOMBIE", ItemTagUtil.read(spawner, "damascus-spawner-type"));

            // 5,000 cannot pay 25,000 again, so the balance stays and the player is told what they
            // need.
            click(server, player, 0);
            assertEquals(5_000, money(server).getBalance(player.getUniqueId()));
            assertTrue(last(player).startsWith("You need"), last(player));
        }
    }

    @Test
    void theBlockShopSellsAStackForItsPrice() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            money(server).setBalance(player.getUniqueId(), 1_000_000);
            // Emptied so the bought stack lands in slot 0.
            player.getInventory().clear();
            server.command(player, "blockshop");
            // Kept to compare its material with the stack bought.
            ItemStack shown = player.getOpenInventory().getTopInventory().getItem(0);
            click(server, player, 0);
            assertTrue(money(server).getBalance(player.getUniqueId()) < 1_000_000);
            ItemStack bought = player.getInventory().getItem(0);
            assertEquals(shown.getType(), bought.getType());
            // A full stack of 64 of the block shown.
            assertEquals(64, bought.getAmount());
        }
    }

    @Test
    void theShopOpensInSpawnOnly() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            // At 3000, 3000 the player stands outside any spawn claim.
            player.teleport(server.server().getWorld("world").getBlockAt(3000, 64, 3000).getLocation());
            server.command(player, "shop");
            assertEquals("You can only use shop in spawn!", last(player));

            UUID spawn = server.api().get(ITeamHandler.class).getTeamCacheHandler().getFromCache("Spawn").orElseThrow().getTeamId();
            // The claim spans -20 to 20 on x and z and 0 to 256 in height, owned by the Spawn
            // team's ID.
            server.api().get(IClaimHandler.class).getClaimCacheHandler().addToCache(new ClaimListWrapper(ClaimList.newBuilder()
                    .setOwner(spawn.toString()).build()).addClaim(new ClaimWrapper(Claim.newBuilder()
                    .setClaimId(UUID.randomUUID().toString()).setOwner(spawn.toString())
                    .setClaimArea(new CuboidWrapper(server.server().getWorld("world"), -20, 0, -20, 20, 256, 20).getCuboid()).build())));
            // 0, 64, 0 lies inside the added claim.
            player.teleport(server.server().getWorld("world").getBlockAt(0, 64, 0).getLocation());
            server.command(player, "shop");
            // Colours are stripped so only the title text is compared.
            assertTrue(ChatColor.stripColor(player.getOpenInventory().getTitle()).startsWith("Shop"), player.getOpenInventory().getTitle());
        }
    }
}
