/*
 * Registers the message command (msg, m) for players. Each call goes to a MessageCommandService,
 * which checks the handlers and target, sends both chat lines and records the pair for replies.
 */
package cc.elrolio.damascus.bukkit.general.essentials.message.command;

import cc.elrolio.damascus.api.message.IMessageHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public final class MessageCommand {

    private final MessageCommandService commandService;

    /**
     * Each instance builds its own service, so reply history lives in the IMessageHandler passed
     * in, not in the service.
     */
    public MessageCommand(IMessageHandler messageHandler, IRankHandler rankHandler, Server server, Logger logger) {
        this.commandService = new MessageCommandService(messageHandler, rankHandler, server, logger);
    }

    @Command(label = "message", aliases = {"msg", "m"}, appendStrings = true)
    public void execute(
            Player sender,
            @Parameter(name = "target") Player target,
            @Parameter(name = "message") String message) {
        this.commandService.execute(sender, target, message);
    }


}
