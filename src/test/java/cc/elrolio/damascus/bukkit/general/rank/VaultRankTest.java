/*
 * Checks public chat with Vault as the rank provider: a Chat service holding the player's group
 * prefix is registered during start-up, and the last chat line must carry that prefix.
 * RANK_PROVIDER is static, so its value is saved when the test instance is made and put back after
 * the test.
 */
package cc.elrolio.damascus.bukkit.general.rank;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.RankConfig;

import java.io.File;
import java.util.List;

import net.milkbowl.vault.chat.Chat;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.ServicePriority;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** With Vault as the rank provider, the group prefix of the chat plug-in shows in public chat. */
class VaultRankTest {

    @TempDir
    File folder;

    private final String provider = RankConfig.RANK_PROVIDER;

    @AfterEach
    void restore() {
        RankConfig.RANK_PROVIDER = provider;
    }

    @Test
    void theVaultGroupPrefixShowsInChat() throws Exception {
        Chat chat = new Chat();
        chat.setPrimaryGroup("Steve", "owner");
        chat.setGroupPrefix("world", "owner", "&4[Owner]");
        try (TestServer server = TestServer.start(folder, () -> {
            RankConfig.RANK_PROVIDER = "VAULT";
            // Registered inside the start callback, alongside the provider switch, under the
            // plug-in named Damascus.
            Bukkit.getServicesManager().register(Chat.class, chat, Bukkit.getPluginManager().getPlugin("Damascus"), ServicePriority.Normal);
        })) {
            CraftPlayer player = server.join("Steve");
            player.chat("hello");
            List<String> messages = TestServer.messages(player);
            // The prefix shows as "[Owner]" between "[*]" and the player's name.
            assertEquals("[*] [Owner] Steve: hello", messages.get(messages.size() - 1));
        }
    }
}
