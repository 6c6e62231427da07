/*
 * Checks two features on servers started on a temporary folder. A repeating tip is sent, in turn,
 * only to players who have tips enabled. With UHC mode switched on through the start callback, a
 * golden apple gives regeneration and an arrow hit reports the target's health to the shooter.
 * UHC_MODE is static, so its value is saved when the test instance is built and restored after
 * each test.
 */
package cc.elrolio.damascus.bukkit.general.tips;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.TipsConfig;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Timed tips for those who show them, and the UHC mode's golden apple regeneration. */
class TipsAndUhcTest {

    @TempDir
    File folder;

    /**
     * Read when the test instance is created, before any test sets UHC mode, so restore puts back
     * the value the class started with.
     */
    private final boolean uhc = MainConfig.UHC_MODE;

    @AfterEach
    void restore() {
        MainConfig.UHC_MODE = uhc;
    }

    @Test
    void tipsComeInTurnToThoseWhoShowThem() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer reader = server.join("Reader");
            CraftPlayer hidden = server.join("Hidden");
            // Hidden turns the TIPS setting off and must receive no line starting with the tip
            // prefix.
            server.api().get(IPlayerSettingsHandler.class).setEnabled(hidden.getUniqueId(), SettingType.TIPS, false);

            // At 20 ticks per second one interval is INTERVAL_SECONDS × 20 ticks; a 30-second
            // interval would be 600 ticks.
            server.tick(TipsConfig.INTERVAL_SECONDS * 20);
            assertTrue(TestServer.messages(reader).contains("Tip » Use /team create <name> to start your own team."));
            assertFalse(TestServer.messages(hidden).stream().anyMatch(message -> message.startsWith("Tip »")));
            server.tick(TipsConfig.INTERVAL_SECONDS * 20);
            // The second interval must deliver the next tip in order, not repeat the first.
            assertTrue(TestServer.messages(reader).contains("Tip » Hold a block and use /sellall to sell your inventory quickly."));
        }
    }

    @Test
    void aGoldenAppleRegeneratesInUhcMode() throws Exception {
        try (TestServer server = TestServer.start(folder, () -> MainConfig.UHC_MODE = true)) {
            CraftPlayer player = server.join("Steve");
            // The consume event is fired directly, and regeneration is expected to be present one
            // tick later.
            server.call(new PlayerItemConsumeEvent(player, new ItemStack(Material.GOLDEN_APPLE)));
            server.tick(1);
            assertTrue(player.hasPotionEffect(PotionEffectType.REGENERATION));
        }
    }

    @Test
    void anArrowHitTellsTheShooterTheHealthLeftInColour() throws Exception {
        try (TestServer server = TestServer.start(folder, () -> MainConfig.UHC_MODE = true)) {
            CraftPlayer shooter = server.join("Alice");
            CraftPlayer target = server.join("Carl");
            // The target is set to 15 health points; the expected "7.5" is those 15 points halved
            // into hearts, with the 1.0 arrow damage not taken off.
            target.setHealth(15);
            server.call(new EntityDamageByEntityEvent(shooter.launchProjectile(Arrow.class), target, DamageCause.PROJECTILE, 1.0));
            server.tick(1);
            List<String> messages = TestServer.messages(shooter);
            assertTrue(messages.get(messages.size() - 1).endsWith("Carl is now at 7.5\u2764."), messages.toString());
        }
    }
}
