/*
 * Tests item rules on a TestServer. The bottle command stores experience levels in items and gives
 * them back one bottle per right-click. Golden apples have their own cooldowns for normal and
 * enchanted apples, with a bypass permission. Fishing rod hits also have a cooldown. Static config
 * values that a test changes through start's lambda are saved when the instance is made and put
 * back in restore. rightClick fires a right-click in the air with the held item and returns the
 * event, so its useItemInHand result can be read.
 */
package cc.elrolio.damascus.bukkit.general.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.BottleXpConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.FishHook;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Bottled experience, the golden apple cooldown and the fishing rod cooldown. */
class ItemRulesTest {

    @TempDir
    File folder;

    /**
     * The copies are taken when the instance is built, before the test changes anything, so
     * restore puts back the earlier values.
     */
    private final int perBottle = BottleXpConfig.LEVELS_PER_BOTTLE;
    private final boolean appleTimer = TimerConfig.GOLDEN_APPLE_ENABLED;

    @AfterEach
    void restore() {
        BottleXpConfig.LEVELS_PER_BOTTLE = perBottle;
        TimerConfig.GOLDEN_APPLE_ENABLED = appleTimer;
    }

    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    /**
     * No block is clicked, so the block is null and the face is SELF; only the held item matters.
     */
    private static PlayerInteractEvent rightClick(TestServer server, CraftPlayer player) {
        return server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand(), null, BlockFace.SELF));
    }

    @Test
    void bottledLevelsComeBackOneBottlePerClick() throws Exception {
        try (TestServer server = TestServer.start(folder, () -> BottleXpConfig.LEVELS_PER_BOTTLE = 5)) {
            CraftPlayer player = server.join("Steve");
            // With 12 levels at 5 per bottle, bottle 12 makes 2 bottles and takes 10 levels,
            // leaving 2.
            player.setLevel(12);
            server.command(player, "bottle 12");
            assertEquals(2, player.getLevel());
            assertEquals(2, player.getItemInHand().getAmount());

            // DENY shows the normal use of the item is blocked. The click instead gives back 5
            // levels, raising 2 to 7, and the stack drops from 2 to 1.
            assertEquals(Event.Result.DENY, rightClick(server, player).useItemInHand());
            assertEquals(7, player.getLevel());
            assertEquals(1, player.getItemInHand().getAmount());
            assertEquals("You received 5 experience levels.", last(player));

            // Asking to bottle 20 levels with only 7 leaves the level unchanged.
            server.command(player, "bottle 20");
            assertEquals(7, player.getLevel());
        }
    }

    @Test
    void plainExperienceBottlesAreLeftAlone() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Steve");
            // An ordinary EXP_BOTTLE stack is not treated as stored levels: the click keeps
            // DEFAULT and no level is granted.
            player.setItemInHand(new ItemStack(Material.EXP_BOTTLE, 3));
            assertEquals(Event.Result.DEFAULT, rightClick(server, player).useItemInHand());
            assertEquals(0, player.getLevel());
        }
    }

    @Test
    void aSecondGoldenAppleWithinTheCooldownIsRefusedUnlessBypassed() throws Exception {
        // The timers' own apple cooldown is longer and would answer first.
        try (TestServer server = TestServer.start(folder, () -> TimerConfig.GOLDEN_APPLE_ENABLED = false)) {
            CraftPlayer player = server.join("Steve");
            ItemStack apple = new ItemStack(Material.GOLDEN_APPLE);
            // The first apple is eaten. A second one right after is cancelled with a 10-second
            // wait message.
            assertFalse(server.call(new PlayerItemConsumeEvent(player, apple)).isCancelled());
            assertTrue(server.call(new PlayerItemConsumeEvent(player, apple)).isCancelled());
            assertTrue(TestServer.messages(player).contains("You must wait 10 seconds before eating that again."));
            // The enchanted apple has its own cooldown.
            assertFalse(server.call(new PlayerItemConsumeEvent(player, new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1))).isCancelled());

            // With the bypass permission, the same apple is allowed even inside the cooldown.
            player.addAttachment(server.plugin()).setPermission("damascus.gapple.bypass", true);
            assertFalse(server.call(new PlayerItemConsumeEvent(player, apple)).isCancelled());
        }
    }

    @Test
    void aSecondRodHitWithinTheCooldownIsCancelled() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer shooter = server.join("Shooter");
            CraftPlayer target = server.join("Target");
            // The hook launched by the shooter is the damager, and the wait message goes to the
            // shooter.
            FishHook hook = shooter.launchProjectile(FishHook.class);
            EntityDamageByEntityEvent first = new EntityDamageByEntityEvent(hook, target, EntityDamageEvent.DamageCause.PROJECTILE, 0.0);
            EntityDamageByEntityEvent second = new EntityDamageByEntityEvent(hook, target, EntityDamageEvent.DamageCause.PROJECTILE, 0.0);
            // Two hits from the same hook back to back: the first passes, the second is cancelled,
            // and the shooter is told to wait.
            assertFalse(server.call(first).isCancelled());
            assertTrue(server.call(second).isCancelled());
            assertTrue(last(shooter).startsWith("You must wait"), last(shooter));
        }
    }
}
