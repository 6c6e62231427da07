/*
 * Each test gets a new server on a temporary folder, with Leader owning team Alpha and Loner in no
 * team. Commands and events then check several features. Payments and balances move between
 * players, and /lff and /lfa are limited by team state and a cooldown. Upgrades granted from the
 * console give potion effects inside the claim, double the gems of a kill and leave death drops
 * unchanged. An upgrade can also be bought with team money through the menu. The said helper
 * accepts a matching line anywhere in a player's message history.
 */
package cc.elrolio.damascus.bukkit.general.team;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.GemsConfig;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs beside the team: player money, looking-for posts and team upgrades. */
class TeamSideJobsTest {

    @TempDir
    File folder;

    private TestServer server;
    private CraftPlayer leader;
    private CraftPlayer loner;

    /**
     * Runs before every test, so no team, balance or cooldown carries over between tests; the
     * AfterEach method closes the server.
     */
    @BeforeEach
    void start() throws Exception {
        server = TestServer.start(folder);
        leader = server.join("Leader");
        loner = server.join("Loner");
        server.command(leader, "team create Alpha");
    }

    @AfterEach
    void close() {
        server.close();
    }

    /**
     * The check is a substring match over all messages received so far, so a line from earlier in
     * the test also satisfies it.
     */
    private static void said(CraftPlayer player, String text) {
        List<String> messages = TestServer.messages(player);
        assertTrue(messages.stream().anyMatch(line -> line.contains(text)), () -> player.getName() + " was not told '" + text + "': " + messages);
    }

    @Test
    void playersPayEachOtherWhatTheyHave() {
        IEconomyCacheHandler economy = server.api().get(IEconomyHandler.class).getEconomyCacheHandler();
        // The starting balance is read rather than assumed, and every later sum is relative to it.
        long money = economy.getBalance(leader.getUniqueId());

        // Asks for exactly one more than the balance, the smallest amount that must be refused.
        server.command(leader, "pay Loner " + (money + 1));
        assertTrue(TestServer.messages(leader).contains("You do not have enough money to perform this action."), TestServer.messages(leader)::toString);
        server.command(leader, "pay Leader 5");
        said(leader, "You cannot pay yourself.");
        server.command(leader, "pay Loner 300");
        said(loner, "You have been paid $300");
        assertEquals(money - 300, economy.getBalance(leader.getUniqueId()));
        assertEquals(money + 300, economy.getBalance(loner.getUniqueId()));

        // A name that never joined is not found and nothing is taken.
        server.command(leader, "pay Nobody 100");
        said(leader, "That player could not be found.");
        assertEquals(money - 300, economy.getBalance(leader.getUniqueId()));

        server.command(loner, "balance Loner");
        said(loner, "Your balance is currently $" + (money + 300));
        server.command(leader, "bal");
        said(leader, "Your balance is currently $" + (money - 300));
    }

    @Test
    void lookingForFactionIsForLonersAndAllyForTeamsOnceACooldown() {
        server.command(leader, "lff");
        said(leader, "You are already in a team!");
        server.command(loner, "lff");
        said(leader, "Loner is looking for an FACTION!");
        // Counts Leader's messages so the refused second /lff can be shown to broadcast nothing
        // new.
        int seen = leader.getReceivedMessages().size();
        server.command(loner, "lff");
        said(loner, "You cannot use /lff for another");
        assertEquals(seen, leader.getReceivedMessages().size());

        server.command(loner, "lfa");
        said(loner, "You are not in a team!");
        server.command(leader, "lfa");
        said(loner, "Alpha is looking for an ALLY!");

        // Loner founds Beta and the two teams request an alliance with each other; the test then
        // expects Alpha's single ally to already be the maximum.
        server.command(loner, "team create Beta");
        server.command(loner, "team ally Alpha");
        server.command(leader, "team ally Beta");
        server.command(leader, "lfa");
        said(leader, "You already have max allies!");
    }

    @Test
    void potionUpgradesAreGivenInsideTheTeamsOwnClaim() {
        // The console grants level 1 of the upgrade with no payment; depositing everything gives
        // the team the money that ClaimWand.buy spends.
        server.command(server.server().getConsoleSender(), "team addupgrade Alpha POTION_EFFECTS 1");
        server.command(leader, "team deposit all");
        // The claim covers x and z from 2000 to 2009.
        ClaimWand.buy(server, leader, 2000, 2000, 2009, 2009);

        // (3000, 3000) lies outside the claim; 40 ticks let any repeating task run before checking
        // that no effect was given.
        leader.teleport(new Location(leader.getWorld(), 3000, 70, 3000));
        server.tick(40);
        assertTrue(leader.getActivePotionEffects().isEmpty());

        // (2005, 2005) lies inside the claim, so after the same wait an effect must be present.
        leader.teleport(new Location(leader.getWorld(), 2005, 70, 2005));
        server.tick(40);
        assertFalse(leader.getActivePotionEffects().isEmpty(), () -> TestServer.messages(leader).toString());
    }

    @Test
    void doubleGemsAtItsTopLevelDoublesTheGemsOfAKill() {
        server.command(server.server().getConsoleSender(), "team addupgrade Alpha DOUBLE_GEMS 4");
        // 100 damage with Leader as the damager kills Loner; at DOUBLE_GEMS level 4 the reward
        // must be 2 × KILL_REWARD_AMOUNT.
        loner.damage(100.0D, leader);
        assertEquals(2 * GemsConfig.KILL_REWARD_AMOUNT, server.api().get(IGemHandler.class).getBalance(leader.getUniqueId()),
                () -> TestServer.messages(leader).toString());
    }

    @Test
    void doubleDropsLeaveWhatAKilledPlayerDropsAsItIs() {
        server.command(server.server().getConsoleSender(), "team addupgrade Alpha DOUBLE_DROPS 4");
        loner.getInventory().addItem(new ItemStack(Material.DIAMOND, 3));
        loner.damage(100.0D, leader);
        // Sums the amounts of all diamond item entities in the world, so the three diamonds must
        // drop as three and not six.
        int diamonds = loner.getWorld().getEntities().stream()
                .filter(entity -> entity instanceof Item && ((Item) entity).getItemStack().getType() == Material.DIAMOND)
                .mapToInt(entity -> ((Item) entity).getItemStack().getAmount()).sum();
        assertEquals(3, diamonds);
    }

    /**
     * A left-click pickup on a container slot of whatever inventory the player has open; a menu
     * must be opened first.
     */
    private void click(CraftPlayer player, int slot) {
        server.call(new InventoryClickEvent(player.getOpenInventory(), SlotType.CONTAINER, slot, ClickType.LEFT, InventoryAction.PICKUP_ALL));
    }

    @Test
    void upgradesAreBoughtFromTheTeamBalanceThroughTheMenu() {
        UUID alpha = server.api().get(ITeamHandler.class).getTeamCacheHandler().getFromCache("Alpha").orElseThrow().getTeamId();
        ITeamUpgradesHandler upgrades = server.api().get(ITeamUpgradesHandler.class);

        server.command(leader, "team upgrades");
        // Slot 10, then slot 2 of the view that is open next, is the path the test expects to buy
        // REDUCED_DTR_REGEN.
        click(leader, 10);
        click(leader, 2);
        said(leader, "Your team cannot afford this upgrade.");
        assertEquals(0, upgrades.getLevel(alpha, UpgradeType.REDUCED_DTR_REGEN));

        // If the team balance started empty, adding 30000 and being left with 5000 means the level
        // cost 25000.
        server.command(server.server().getConsoleSender(), "team addmoney Alpha 30000");
        server.command(leader, "team upgrades");
        click(leader, 10);
        click(leader, 2);
        said(leader, "Leader purchased");
        assertEquals(1, upgrades.getLevel(alpha, UpgradeType.REDUCED_DTR_REGEN));
        assertEquals(5000, server.api().get(ITeamHandler.class).getTeamCacheHandler().getFromCache("Alpha").orElseThrow().getBalance());
    }
}
