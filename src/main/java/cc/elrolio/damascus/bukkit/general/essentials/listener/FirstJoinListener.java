/*
 * Hides the server's join and quit broadcasts. When the config enables it, each joining player is
 * also sent the configured lines with team-size placeholders filled in.
 */
package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class FirstJoinListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        // Clearing the broadcast before the config check keeps it hidden even when the message is
        // disabled.
        event.setJoinMessage(null);

        if (!EssentialsConfig.FIRST_JOIN_MESSAGE_ENABLED) return;

        // %factionSize% and %allySize% become the team limits, and each line is sent as its own
        // chat message.
        CC.chat(EssentialsConfig.FIRST_JOIN_MESSAGE_TEXT).stream()
                .map(string -> string.replace("%factionSize%", String.valueOf(TeamConfig.MAX_TEAM_SIZE))
                        .replace("%allySize%", String.valueOf(TeamConfig.MAX_ALLIES_COUNT)))
                .forEach(player::sendMessage);

    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        event.setQuitMessage(null);
    }
}
