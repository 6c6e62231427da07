/*
 * Teleports every other online player to the sender's location, then confirms to the sender.
 * Requires the damascus.teleportall permission.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.UUID;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeleportAllCommand {

    private final Server server;

    @Command(
            label = "teleportall",
            aliases = "tpall",
            permission = "damascus.teleportall"
    )
    public void execute(Player player) {

        UUID uuid = player.getUniqueId();

        for (Player online : server.getOnlinePlayers()) {

            // The sender is skipped by UUID, so they are never teleported onto themselves.
            if (online.getUniqueId().equals(uuid)) continue;

            // Each player goes to where the sender is standing at the time of this call.
            online.teleport(player);
        }

        player.sendMessage(CC.chat(EssentialsConfig.TELEPORT_ALL_MESSAGE));
    }
}
