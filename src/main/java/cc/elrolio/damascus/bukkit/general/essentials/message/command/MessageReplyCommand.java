/*
 * Registers the reply command (r) for players. It sends a message to whoever the sender last
 * exchanged one with, by delegating to MessageCommandService.executeReply.
 */
package cc.elrolio.damascus.bukkit.general.essentials.message.command;

import cc.elrolio.damascus.api.message.IMessageHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public final class MessageReplyCommand {

    private final MessageCommandService commandService;

    public MessageReplyCommand(IMessageHandler messageHandler, IRankHandler rankHandler, Server server, Logger logger) {
        this.commandService = new MessageCommandService(messageHandler, rankHandler, server, logger);
    }

    /**
     * Relies on exchanges the message command recorded in the same IMessageHandler. With none
     * recorded, the sender gets the no-message notice.
     */
    @Command(label = "reply", aliases = "r", appendStrings = true)
    public void executeReply(Player sender, @Parameter(name = "message") String message) {
        this.commandService.executeReply(sender, message);
    }


}
