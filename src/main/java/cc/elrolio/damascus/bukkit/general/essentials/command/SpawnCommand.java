/*
 * Handles the spawn command by going through the server's worlds in the order they are listed and
 * teleporting the player to the first overworld found.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Teleports the player to spawn: the spawn point of the first overworld, centred on its block.
 */
public class SpawnCommand {

    @Command(
            label = "spawn",
            permission = "damascus.spawn"
    )
    public void execute(Player player) {
        // If no world is an overworld, the loop ends without a teleport or a message.
        for (World world : player.getServer().getWorlds()) {
            if (world.getEnvironment() != World.Environment.NORMAL) {
                continue;
            }

            // Adding 0.5 on x and z moves from the block corner to its centre: a spawn at 100, 64,
            // -20 becomes 100.5, 64, -19.5.
            player.teleport(world.getSpawnLocation().add(0.5D, 0.0D, 0.5D));
            player.sendMessage(CC.chat(EssentialsConfig.SPAWN_MESSAGE));
            // Returning here means any later overworlds are never used.
            return;
        }
    }
}
