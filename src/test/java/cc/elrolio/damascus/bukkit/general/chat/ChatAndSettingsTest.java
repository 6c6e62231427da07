/*
 * Runs a TestServer in a temporary folder and checks public chat end to end. A team member's
 * message reaches another player with the team tag in front. Toggling the global chat setting
 * through the settings menu stops that player from seeing chat. The second test also quits and
 * rejoins the player to show the toggled value is stored and read back, using await because the
 * value may not be ready the moment join returns.
 */
package cc.elrolio.damascus.bukkit.general.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.PlayerSettingsConfig;

import java.io.File;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Public chat and the player settings that shape it. */
class ChatAndSettingsTest {

    @TempDir
    File folder;

    /**
     * Returns the newest line the player received. On an empty list, index -1 makes get throw
     * IndexOutOfBoundsException, so callers check only after a message is expected.
     */
    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    @Test
    void chatReachesOthersWithTheTeamInFront() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer talker = server.join("Talker");
            CraftPlayer listener = server.join("Listener");
            server.command(talker, "team create Alpha");

            // A message containing a percent sign must still arrive whole after the team prefix
            // and the sender's name.
            talker.chat("50% off");
            assertTrue(last(listener).startsWith("[Alpha]"), last(listener));
            assertTrue(last(listener).endsWith("Talker: 50% off"), last(listener));
        }
    }

    @Test
    void aSettingToggledInTheMenuHidesGlobalChatAndOutlivesARejoin() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer talker = server.join("Talker");
            CraftPlayer muted = server.join("Muted");
            IPlayerSettingsHandler settings = server.api().get(IPlayerSettingsHandler.class);

            server.command(muted, "settings");
            // Simulates a left click on the global chat slot of the menu that /settings just
            // opened. After the click, the handler must report the setting as disabled.
            server.call(new InventoryClickEvent(muted.getOpenInventory(), InventoryType.SlotType.CONTAINER,
                    PlayerSettingsConfig.SETTING_GLOBAL_CHAT_SLOT, ClickType.LEFT, InventoryAction.PICKUP_ALL));
            assertFalse(settings.isEnabled(muted, SettingType.GLOBAL_CHAT));

            // Counting messages before and after the chat shows the muted player got nothing. The
            // sender still sees their own line.
            int before = TestServer.messages(muted).size();
            talker.chat("hello");
            assertEquals(before, TestServer.messages(muted).size());
            assertTrue(last(talker).endsWith("Talker: hello"));

            server.quit(muted);
            CraftPlayer back = server.join("Muted");
            // Polls until the rejoined player's setting reads disabled, since loading it may
            // finish after join returns.
            server.await(() -> !settings.isEnabled(back, SettingType.GLOBAL_CHAT));
            assertFalse(settings.isEnabled(back, SettingType.GLOBAL_CHAT));
        }
    }
}
