/*
 * Broadcasts the given message to the server after color translation, with no prefix added, for
 * senders holding damascus.rawcast. Any command sender may use it, including the console.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class RawcastCommand {

    private final Server server;

    @Command(
            label = "rawcast",
            aliases = {"rcast", "broadcast"},
            permission = "damascus.rawcast",
            appendStrings = true
    )
    public void execute(CommandSender sender, @Parameter(name = "message") String message) {

        // The message text is sent exactly as typed except for color codes.
        server.broadcastMessage(CC.chat(message));
    }



}
