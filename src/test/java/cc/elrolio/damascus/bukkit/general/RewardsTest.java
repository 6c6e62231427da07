/*
 * Tests the ways players receive and redeem rewards, each on its own TestServer. It runs commands
 * as an operator named Admin and as Bob, fires hand-built interact, click and pickup events, and
 * checks messages, inventories and handler state. It also holds the static helpers that the other
 * test class in this package imports: saw and last read the messages a player was sent, admin
 * joins an operator, and rightClick, click and hold build the input events and set the held item.
 * The booster restart test starts two servers, one after the other, on the same folder, so the
 * second server reads what the first one saved.
 */
package cc.elrolio.damascus.bukkit.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.config.ItemBoxConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What players are given and redeem: crates, key-alls, vouchers, reclaims, codes, creators, coupons, boxes, boosters. */
class RewardsTest {

    @TempDir
    File folder;

    /**
     * True when any message the player was sent contains the text anywhere, not only as the whole
     * line.
     */
    static boolean saw(CraftPlayer player, String text) {
        return TestServer.messages(player).stream().anyMatch(line -> line.contains(text));
    }

    /**
     * Returns the newest message. The player must have been sent at least one, because get with
     * index -1 throws on an empty list.
     */
    static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    /**
     * Joins a player named Admin and makes them an operator. Tests refer to this player by that
     * name in commands such as booster give Admin.
     */
    static CraftPlayer admin(TestServer server) throws Exception {
        CraftPlayer admin = server.join("Admin");
        admin.setOp(true);
        return admin;
    }

    static void rightClick(TestServer server, CraftPlayer player, Block block) {
        // A null block turns the event into a right click on air, which is used for items that act
        // in the hand rather than on a block.
        server.call(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK,
                player.getItemInHand(), block, BlockFace.UP));
    }

    static void click(TestServer server, CraftPlayer player, int slot) {
        // A plain left click that picks up the whole stack in the given raw slot of the open view.
        server.call(new InventoryClickEvent(player.getOpenInventory(), InventoryType.SlotType.CONTAINER, slot,
                ClickType.LEFT, InventoryAction.PICKUP_ALL));
    }

    /** Puts the item of the given type from the player's inventory in their hand. */
    static void hold(CraftPlayer player, Material type) {
        // first returns -1 when the player carries no such item, so the player must have one
        // before this is called.
        player.setItemInHand(player.getInventory().getItem(player.getInventory().first(type)));
    }

    @Test
    void crateKeyOpensTheCrateForItsReward() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            Block block = admin.getWorld().getBlockAt(0, 63, 0);
            // Places a chest below Admin, who then looks straight down at it with a pitch of 90
            // before the crate commands run.
            block.setType(Material.CHEST);
            admin.teleport(new Location(admin.getWorld(), 0.5, 64, 0.5, 0f, 90f));

            server.command(admin, "crate create Vote");
            server.command(admin, "crate set Vote");
            // The reward is created while three diamonds are in Admin's hand, and opening the
            // crate later gives Bob three diamonds.
            admin.setItemInHand(new ItemStack(Material.DIAMOND, 3));
            server.command(admin, "crate createreward Vote Gems ITEM 0.5");
            rightClick(server, player, block);
            // Without a key, the click is refused with a message that names the key needed.
            assertTrue(last(player).startsWith("You must use a"), last(player));

            server.command(admin, "crate givekey Bob Vote 1");
            hold(player, Material.TRIPWIRE_HOOK);
            // With the key in hand the crate opens: Bob receives the three diamonds and the single
            // key is used up.
            rightClick(server, player, block);
            assertTrue(player.getInventory().contains(Material.DIAMOND, 3));
            assertFalse(player.getInventory().contains(Material.TRIPWIRE_HOOK));

            // Preview lore lines are added with their text and removed by their number from 1.
            for (String line : List.of("A", "B", "nice gems")) {
                server.command(admin, "crate addrewardpreviewloreline Vote Gems " + line);
            }
            assertEquals(List.of("A", "B", "nice gems"), previewLore(server), last(admin));
            // Number 1 is the first line, "A", which leaves "B" and "nice gems".
            server.command(admin, "crate removerewardpreviewloreline Vote Gems 1");
            assertEquals(List.of("B", "nice gems"), previewLore(server));

            // A left click opens the preview under the crate's coloured name.
            server.call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, null, block, BlockFace.UP));
            assertEquals("\u00a7bVote", player.getOpenInventory().getTitle());
        }
    }

    private static List<String> previewLore(TestServer server) {
        // Reads the lore straight from the crate cache. orElseThrow fails the test if the crate
        // Vote or its reward Gems is missing, and the result is copied into a new list before it
        // is compared.
        return new ArrayList<>(server.api().get(ICrateHandler.class).getCrateCacheHandler().getFromCache("Vote")
                .flatMap(crate -> crate.getRewardWrapper("Gems")).orElseThrow().getPreviewItemLore());
    }

    @Test
    void keyAllReachesEveryOnlinePlayer() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.command(admin, "keyall create Weekend");
            server.command(admin, "keyall give Weekend");
            assertTrue(saw(player, "You received Weekend!"));
            // Two players are online, Admin and Bob, and each gets the key.
            assertEquals("Sent the key all Weekend to 2 players.", last(admin));
        }
    }

    @Test
    void voucherIsRedeemedOnceThroughItsMenu() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.command(admin, "voucher give Bob example");
            // On failure, prints Bob's and Admin's messages together.
            assertTrue(saw(player, "You have received the Example Voucher voucher."), () -> TestServer.messages(player) + "" + TestServer.messages(admin));

            hold(player, Material.PAPER);
            // Right-clicking air with the voucher opens its menu, and clicking slot 2 of that menu
            // redeems it.
            rightClick(server, player, null);
            click(server, player, 2);
            assertTrue(saw(player, "You have redeemed the Example Voucher voucher."), () -> TestServer.messages(player).toString());
            server.command(admin, "voucher give Bob example");
            hold(player, Material.PAPER);
            // A second copy of the same voucher is refused when used.
            rightClick(server, player, null);
            assertEquals("You have already redeemed this voucher.", last(player));
        }
    }

    @Test
    void reclaimIsUsedOncePerMap() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.command(admin, "reclaim create r1 default");
            server.command(admin, "reclaim addcommand r1 say hi");
            server.command(player, "reclaim use");
            assertEquals("Aurora ⎜ You have used your Default reclaim!", last(player));
            // Bob's second use in the same run is refused.
            server.command(player, "reclaim use");
            assertEquals("You have already used your reclaim this map.", last(player));
        }
    }

    @Test
    void creatorCodeIsRedeemedOncePerPlayerUpToItsUses() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            // Creates SPRING with a single use, as the later reply to Admin shows.
            server.command(admin, "redeemcreator create SPRING 1");
            server.command(player, "redeem SPRING");
            assertEquals("You redeemed the code SPRING!", last(player));
            server.command(player, "redeem SPRING");
            assertEquals("You have already redeemed that code.", last(player));
            // Admin has never used SPRING, yet is refused because Bob's redemption took its only
            // use.
            server.command(admin, "redeem SPRING");
            assertEquals("That code has been redeemed too many times.", last(admin));
        }
    }

    @Test
    void contentCreatorIsAssignedAndListed() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.command(admin, "content set Bob radio");
            // "radio" is not an accepted platform, so the reply starts with Invalid.
            assertTrue(last(admin).startsWith("Invalid"), last(admin));
            server.command(admin, "content set Bob youtube");
            assertEquals("Assigned Bob as YouTube.", last(admin));
            // Bob is also told of the role he was given.
            assertTrue(saw(player, "YouTube"));
            server.command(admin, "content list");
            assertTrue(saw(admin, "Bob"));
        }
    }

    @Test
    void droppedCouponGoesToWhoeverPicksItUp() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.command(admin, "coupondrop");
            // Takes the first dropped item entity in Bob's world as the coupon.
            Item coupon = (Item) player.getWorld().getEntities().stream().filter(Item.class::isInstance).findFirst().orElseThrow();
            // The pickup event is fired with 0 items left on the ground. The handler cancels it
            // and announces the reward, which Admin sees.
            PlayerPickupItemEvent pickup = server.call(new PlayerPickupItemEvent(player, coupon, 0));
            assertTrue(pickup.isCancelled());
            assertTrue(saw(admin, "Bob picked up the coupon and received a reward!"));
        }
    }

    @Test
    void itemBoxOpensOneAtATimeAndKeepsABoxWithoutLoot() throws Exception {
        // Keeps the box loot so that the finally block can restore it after the test changes it
        // twice.
        List<String> loot = ItemBoxConfig.CLICKABLE_KIT_BOX_LOOT;
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.command(admin, "itembox give Bob CLICKABLE_KIT_BOX 2");
            // Takes the stack just before the first empty slot as the given boxes, so Bob holds
            // both boxes in one stack of 2.
            player.setItemInHand(player.getInventory().getItem(player.getInventory().firstEmpty() - 1));
            // With diamond loot set, opening one box takes the held stack from 2 to 1 and gives
            // Bob diamonds.
            ItemBoxConfig.CLICKABLE_KIT_BOX_LOOT = List.of("DIAMOND|3|1");
            rightClick(server, player, null);
            assertEquals(1, player.getItemInHand().getAmount());
            assertTrue(player.getInventory().contains(Material.DIAMOND));

            // With an empty loot list the box is kept: the amount stays 1 and Bob gets the
            // empty-loot message.
            ItemBoxConfig.CLICKABLE_KIT_BOX_LOOT = List.of();
            rightClick(server, player, null);
            assertEquals(1, player.getItemInHand().getAmount());
            // The regex removes each & together with the character after it, so the configured
            // text can be compared with the message as received.
            assertEquals(ItemBoxConfig.EMPTY_LOOT_MESSAGE.replaceAll("&.", ""), last(player));
        } finally {
            ItemBoxConfig.CLICKABLE_KIT_BOX_LOOT = loot;
        }
    }

    @Test
    void boosterIsActivatedFromAnOwnedOneAndOnlyOnce() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.command(player, "booster activate DOUBLE_POINTS");
            // Bob owns no booster yet, so nothing is announced.
            assertFalse(saw(admin, "activated"));
            server.command(admin, "booster give Bob DOUBLE_POINTS 1");
            server.command(player, "booster activate DOUBLE_POINTS");
            assertTrue(saw(admin, "Bob activated the Double Points booster"));
            server.command(admin, "booster list");
            assertTrue(saw(admin, "Double Points - active"));
        }
    }
    @Test
    void boostersOutliveARestartAndEndWhenTheirTimeIsUp() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            // The first server gives Admin two Frenzy boosters and activates one before it closes.
            CraftPlayer admin = admin(server);
            server.command(admin, "booster give Admin FRENZY 2");
            server.command(admin, "booster activate FRENZY");
        }
        long duration = BoosterConfig.DOUBLE_POINTS_DURATION_SECONDS;
        // The second server uses the same folder, so the active Frenzy is read back. Double Points
        // lasts 0 seconds here, so it expires right after activation.
        try (TestServer server = TestServer.start(folder, () -> BoosterConfig.DOUBLE_POINTS_DURATION_SECONDS = 0L)) {
            CraftPlayer admin = admin(server);
            server.command(admin, "booster list");
            assertTrue(saw(admin, "Frenzy - active"), () -> TestServer.messages(admin).toString());
            server.command(admin, "booster give Admin DOUBLE_POINTS 1");
            server.command(admin, "booster activate DOUBLE_POINTS");
            server.await(() -> saw(admin, "The Double Points booster has expired."));
            server.command(admin, "booster list");
            assertTrue(saw(admin, "Double Points - inactive"));
        } finally {
            BoosterConfig.DOUBLE_POINTS_DURATION_SECONDS = duration;
        }
    }
}
