/*
 * Checks that a placed brewer item given by command registers as an auto brewer, while a plain
 * brewing stand does not. The first test fills the brewer through its menu with shift clicks,
 * starts a batch, advances the server's ticks through two stages and reads the potions from
 * storage, then breaks the brewer. Placing and breaking are done with hand-built Bukkit events,
 * and the test sets the block to a brewing stand itself.
 */
package cc.elrolio.damascus.bukkit.general.brewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.brewer.IAutoBrewerHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.AutoBrewerConfig;
import cc.elrolio.damascus.bukkit.general.brewer.handler.AutoBrewerHandler;
import cc.elrolio.damascus.bukkit.general.brewer.model.AutoBrewer;
import cc.elrolio.damascus.bukkit.general.brewer.potion.BrewerPotion;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The auto brewer: a given brewer item placed makes a brewer, its menu takes ingredients by shift
 * click, a started batch ends up in storage, and breaking it takes it away again.
 */
class AutoBrewerTest {

    @TempDir
    File folder;

    private static void click(TestServer server, CraftPlayer player, int raw, ClickType type, InventoryAction action) {
        // Fires a click of the given type and action at a raw slot of the player's open view.
        server.call(new InventoryClickEvent(player.getOpenInventory(), InventoryType.SlotType.CONTAINER, raw, type, action));
    }

    /** A shift click on a hotbar slot of the player's own inventory, with the menu open. */
    private static void shiftClickHotbar(TestServer server, CraftPlayer player, int slot) {
        // Raw slots count the menu first, then the 27 main inventory slots, then the 9 hotbar
        // slots. For example, with a 27-slot menu, hotbar slot 2 is raw slot 27 + 27 + 2 = 56.
        int top = player.getOpenInventory().getTopInventory().getSize();
        click(server, player, top + 27 + slot, ClickType.SHIFT_LEFT, InventoryAction.MOVE_TO_OTHER_INVENTORY);
    }

    @Test
    void aGivenBrewerBrewsDepositedIngredientsIntoStorage() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Brewer");
            player.setOp(true);
            AutoBrewerHandler handler = (AutoBrewerHandler) server.api().get(IAutoBrewerHandler.class);
            server.command(player, "autobrewer give Brewer 1");
            ItemStack item = player.getInventory().getItem(player.getInventory().first(Material.BREWING_STAND_ITEM));
            // The given item is recognised as an auto brewer before it is placed.
            assertTrue(handler.isAutoBrewer(item));

            Block block = server.server().getWorld("world").getBlockAt(3000, 64, 3000);
            // Firing the place event does not put a block in the world, so the stand is set first.
            block.setType(Material.BREWING_STAND);
            server.call(new BlockPlaceEvent(block, block.getState(), block.getRelative(0, -1, 0), item, player, true));
            AutoBrewer brewer = handler.get(block);
            assertEquals(1, handler.getBrewerCount());

            player.getInventory().clear();
            player.getInventory().setItem(0, new ItemStack(Material.GLASS_BOTTLE, 3));
            player.getInventory().setItem(1, new ItemStack(Material.NETHER_STALK, 1));
            player.getInventory().setItem(2, new ItemStack(Material.SUGAR, 1));
            // The right click on the brewer is cancelled, and the brewer's menu becomes the open
            // view that the shift clicks below target.
            assertTrue(server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, block, BlockFace.UP)).isCancelled());
            for (int slot = 0; slot < 3; slot++) {
                // Moves the bottles, nether wart and sugar from hotbar slots 0 to 2 into the
                // brewer.
                shiftClickHotbar(server, player, slot);
            }
            // All three bottles are taken, and slot 0 is left empty.
            assertEquals(3, brewer.bottles());
            assertNull(player.getInventory().getItem(0));

            // Clicking the first menu slot starts the batch.
            click(server, player, AutoBrewerConfig.MENU_SLOTS_START, ClickType.LEFT, InventoryAction.PICKUP_ALL);
            // Two stages (awkward, then swiftness).
            server.tick(2 * AutoBrewerConfig.SETTINGS_BREW_SECONDS_PER_STAGE * 20 + 20);
            // The tick count above is 2 stages times the seconds per stage times 20 ticks a
            // second, plus 20 to spare; at 10 seconds a stage that is 420 ticks. All three bottles
            // end up in storage under one swiftness key.
            assertEquals(3, brewer.getStorage().get(new BrewerPotion("SWIFTNESS", false, false, false)));

            server.call(new BlockBreakEvent(block, player));
            // Breaking the brewer removes it from the handler's count.
            assertEquals(0, handler.getBrewerCount());
        }
    }

    @Test
    void aPlainBrewingStandIsNoBrewer() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Brewer");
            AutoBrewerHandler handler = (AutoBrewerHandler) server.api().get(IAutoBrewerHandler.class);
            Block plain = server.server().getWorld("world").getBlockAt(3000, 64, 3000);
            plain.setType(Material.BREWING_STAND);
            server.call(new BlockPlaceEvent(plain, plain.getState(), plain.getRelative(0, -1, 0), new ItemStack(Material.BREWING_STAND_ITEM), player, true));
            // Placing a plain brewing stand item leaves no brewer recorded for the block.
            assertNull(handler.get(plain));
        }
    }
}
