/*
 * Drives the player timers through commands and fired events on a server started with the kit map
 * turned off, so new players get the starting PvP protection. The tests cover protection refusing
 * hits and arrows, hits tagging both fighters and the combat block-break rule. They also cover
 * logout being cancelled by fighting or finishing in a kick, the ender-pearl cooldown, /stuck
 * cancelling after too long a walk, and claim walls shown to protected players. Timers are read
 * from the shared timer cache by name, and runOut writes an ended timer back so the next ticks act
 * on it. Static config fields changed here are reset after each test.
 */
package cc.elrolio.damascus.bukkit.general.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.stuck.IStuckHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.api.visualize.type.BlockChangeType;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.general.team.ClaimWand;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EnderPearl;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The player timers through the plug-in: PvP protection, the combat tag, the ender-pearl cooldown, /logout and /stuck. */
class TimerJobsTest {

    @TempDir
    File folder;

    private TestServer server;

    @BeforeEach
    void start() throws Exception {
        // Off a kit map new players are given PvP protection.
        server = TestServer.start(folder, () -> MainConfig.KIT_MAP = false);
    }

    /**
     * These config fields are static, so without resetting them to true the changed values would
     * carry over into other tests.
     */
    @AfterEach
    void close() {
        server.close();
        MainConfig.KIT_MAP = true;
        TimerConfig.COMBAT_ALLOW_BREAKING_IN_COMBAT = true;
    }

    private static void said(CraftPlayer player, String text) {
        List<String> messages = TestServer.messages(player);
        assertTrue(messages.stream().anyMatch(line -> line.contains(text)), () -> player.getName() + " was not told '" + text + "': " + messages);
    }

    /**
     * Looks up a timer by its configured name; orElseThrow fails the test if that timer is not
     * registered.
     */
    private PlayerTimerWrapper timer(String name) {
        return timers().getFromCache(name).orElseThrow();
    }

    private ITimerCacheHandler timers() {
        return server.api().get(ITimerHandler.class).getTimerCacheHandler();
    }

    /**
     * Joins a player and moves them to (x, 70, 3000); tests place players two blocks apart along
     * x.
     */
    private CraftPlayer inTheWilderness(String name, int x) throws Exception {
        CraftPlayer player = server.join(name);
        server.tick(1);
        player.teleport(new Location(player.getWorld(), x, 70, 3000));
        return player;
    }

    /**
     * A 1.0-point melee hit; the event is returned so the caller can check whether it was
     * cancelled.
     */
    private EntityDamageByEntityEvent hit(CraftPlayer damager, CraftPlayer damaged) {
        return server.call(new EntityDamageByEntityEvent(damager, damaged, DamageCause.ENTITY_ATTACK, 1.0));
    }

    /**
     * The move event is fired before the teleport, so listeners see the old position as from; each
     * walk then starts where the previous one ended.
     */
    private void walk(CraftPlayer player, int x, int z) {
        Location to = new Location(player.getWorld(), x, 70, z);
        server.call(new PlayerMoveEvent(player, player.getLocation(), to));
        player.teleport(to);
    }

    /** Runs a player's timer out, as the time passing would, and lets the timer task see it. */
    private void runOut(String name, CraftPlayer player) {
        // Marks the player's timer as running until the current time and writes the wrapper back
        // to the cache, then gives the timer task 10 ticks to notice it has ended.
        timers().addToCache(timer(name).setTimerActive(player.getUniqueId(), System.currentTimeMillis()));
        server.tick(10);
    }

    @Test
    void protectedPlayersCannotBeHitUntilTheyEndTheirProtectionAndHitsTagBoth() throws Exception {
        CraftPlayer fighter = inTheWilderness("Fighter", 3000);
        CraftPlayer newcomer = inTheWilderness("Newcomer", 3002);
        // With the kit map off, the newcomer holds the starting timer right after joining.
        assertTrue(timer(TimerConfig.STARTING_TIMER_NAME).hasActiveTimer(newcomer.getUniqueId()));
        // Fighter ends their own protection first, so only Newcomer is protected during the hits
        // below.
        server.command(fighter, "pvp enable");
        said(fighter, "You have disabled your PvP Timer.");

        assertTrue(hit(fighter, newcomer).isCancelled());
        said(fighter, "You cannot damage Newcomer as they have PvP Timer.");
        // A refused hit tags neither player, and removing a timer a player lacks says so.
        assertFalse(timer(TimerConfig.COMBAT_NAME).hasActiveTimer(fighter.getUniqueId()));
        assertFalse(timer(TimerConfig.COMBAT_NAME).hasActiveTimer(newcomer.getUniqueId()));
        CraftConsoleCommandSender console = (CraftConsoleCommandSender) server.server().getConsoleSender();
        // The console removes a combat timer Newcomer does not have, and the reply goes to the
        // console's own message list.
        server.command(console, "timer remove Newcomer " + TimerConfig.COMBAT_NAME);
        assertTrue(console.getMessages().stream().anyMatch(line -> line.contains("That player does not have that timer.")), console.getMessages()::toString);

        // A protected player's arrow is refused as their hit is.
        Arrow arrow = newcomer.launchProjectile(Arrow.class);
        // The arrow is launched by Newcomer and hits Fighter, so the shooter's protection counts
        // and Newcomer is the one told.
        assertTrue(server.call(new EntityDamageByEntityEvent(arrow, fighter, DamageCause.PROJECTILE, 1.0)).isCancelled());
        said(newcomer, "You cannot damage players whilst you have PvP Timer");

        // Once Newcomer ends protection too, neither player is protected.
        server.command(newcomer, "pvp enable");
        // A player's own arrow does not tag them.
        server.call(new EntityDamageByEntityEvent(fighter.launchProjectile(Arrow.class), fighter, DamageCause.PROJECTILE, 1.0));
        assertFalse(timer(TimerConfig.COMBAT_NAME).hasActiveTimer(fighter.getUniqueId()));
        // With both unprotected, the hit goes through and both players must now carry the combat
        // timer.
        assertFalse(hit(fighter, newcomer).isCancelled(), () -> TestServer.messages(fighter) + " " + TestServer.messages(newcomer));
        assertTrue(timer(TimerConfig.COMBAT_NAME).hasActiveTimer(fighter.getUniqueId()));
        assertTrue(timer(TimerConfig.COMBAT_NAME).hasActiveTimer(newcomer.getUniqueId()));

        // Breaking while tagged follows its own setting.
        TimerConfig.COMBAT_ALLOW_BREAKING_IN_COMBAT = false;
        // The block at y 69 lies directly below Fighter's feet at y 70.
        assertTrue(server.call(new BlockBreakEvent(fighter.getWorld().getBlockAt(3000, 69, 3000), fighter)).isCancelled());
        said(fighter, "You cannot break blocks in combat.");
    }

    @Test
    void logoutEndsOnTheLoggingOutPlayersOwnHitOrDamageAndEndsInASafeKick() throws Exception {
        CraftPlayer dave = inTheWilderness("Dave", 3000);
        CraftPlayer eve = inTheWilderness("Eve", 3002);
        // Both players end their protection and start a logout, so each has a timer to lose.
        for (CraftPlayer player : List.of(dave, eve)) {
            server.command(player, "pvp enable");
            server.command(player, "logout");
        }
        // Dave hits Eve: Dave loses his logout for attacking and Eve loses hers for taking damage,
        // each with its own message.
        hit(dave, eve);
        assertFalse(timer(TimerConfig.LOGOUT_NAME).hasActiveTimer(dave.getUniqueId()));
        assertTrue(TestServer.messages(dave).contains("You have attempted to damage others, your Logout timer has been cancelled."), TestServer.messages(dave)::toString);
        assertTrue(TestServer.messages(eve).contains("You have taken damage, your Logout timer has been cancelled."), TestServer.messages(eve)::toString);

        CraftPlayer frank = inTheWilderness("Frank", 3004);
        server.command(frank, "logout");
        runOut(TimerConfig.LOGOUT_NAME, frank);
        assertEquals("\u00a7eYou have been safely disconnected.", frank.getHandle().playerConnection.getDisconnectReason());
    }

    @Test
    void aSecondPearlWaitsForTheCooldown() throws Exception {
        CraftPlayer player = inTheWilderness("Thrower", 3000);
        // The first pearl is launched and starts the cooldown, so the second throw right after is
        // refused with a message.
        assertNotNull(player.launchProjectile(EnderPearl.class));
        assertTrue(timer(TimerConfig.ENDER_PEARL_NAME).hasActiveTimer(player.getUniqueId()));

        player.launchProjectile(EnderPearl.class);
        said(player, "You cannot use another ender-pearl for");
    }

    @Test
    void stuckTakesThePlayerOutOfTheClaimUnlessTheyWalkAway() throws Exception {
        CraftPlayer player = server.join("Trapped");
        player.teleport(new Location(player.getWorld(), 3000, 70, 3000));
        server.command(player, "stuck");
        assertTrue(timer(TimerConfig.STUCK_NAME).hasActiveTimer(player.getUniqueId()));
        // Distance is measured from the request point at x 3000: the first step is 3 blocks and
        // the second is 6, which passes the limit of 5 and cancels the timer.
        walk(player, 3003, 3000);
        walk(player, 3006, 3000);
        said(player, "You have moved more than 5 blocks, teleport cancelled!");
        assertFalse(timer(TimerConfig.STUCK_NAME).hasActiveTimer(player.getUniqueId()));

        // The second request is made at x 3006; walks to 3007 and 3008 stay 2 blocks away, so the
        // timer survives until runOut lets the teleport happen.
        server.command(player, "stuck");
        walk(player, 3007, 3000);
        walk(player, 3008, 3000);
        runOut(TimerConfig.STUCK_NAME, player);
        said(player, "Teleported you to the nearest safe area!");
        // After the teleport no stored request point remains for the player.
        assertTrue(server.api().get(IStuckHandler.class).getStuckLocation(player.getUniqueId()).isEmpty());

        // A new attempt counts only its own steps.
        server.command(player, "stuck");
        // Counting from the new request point at 3008, these steps are 1 and then 2 blocks, well
        // under the limit.
        walk(player, 3009, 3000);
        walk(player, 3010, 3000);
        assertTrue(timer(TimerConfig.STUCK_NAME).hasActiveTimer(player.getUniqueId()), TestServer.messages(player)::toString);
        // Steps count as the distance from where the request was made, so a third step is three blocks.
        walk(player, 3011, 3000);
        assertTrue(timer(TimerConfig.STUCK_NAME).hasActiveTimer(player.getUniqueId()), TestServer.messages(player)::toString);
    }

    @Test
    void protectedPlayersSeeTheWallsOfTeamClaimsNearby() throws Exception {
        // The owner is created at x 2500, away from the spot tested below, and buys the claim
        // spanning x 3010 to 3019 and z 2995 to 3004.
        CraftPlayer owner = inTheWilderness("Owner", 2500);
        server.command(owner, "team create Alpha");
        server.command(owner, "team deposit all");
        ClaimWand.buy(server, owner, 3010, 2995, 3019, 3004);
        CraftPlayer newcomer = inTheWilderness("Newcomer", 3000);
        IVisualizeHandler visualize = server.api().get(IVisualizeHandler.class);
        server.tick(20);
        // At x 3000 the newcomer is 10 blocks from the claim's edge at x 3010 and must see no wall
        // changes; at x 3006 they are 4 blocks away and must see some.
        assertTrue(visualize.getBlockChanges(newcomer.getUniqueId(), BlockChangeType.STARTING_TIMER).isEmpty());

        newcomer.teleport(new Location(newcomer.getWorld(), 3006, 70, 3000));
        server.tick(20);
        assertFalse(visualize.getBlockChanges(newcomer.getUniqueId(), BlockChangeType.STARTING_TIMER).isEmpty());
    }
}
