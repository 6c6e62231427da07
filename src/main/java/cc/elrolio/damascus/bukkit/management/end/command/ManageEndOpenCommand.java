/*
 * Handles the open subcommand under manageend: it marks the End open through the end handler,
 * which saves that state to config, and then broadcasts the configured opened message to the whole
 * server. The handler, server and logger come in through the generated constructor and are never
 * replaced.
 */
package cc.elrolio.damascus.bukkit.management.end.command;

import cc.elrolio.damascus.api.end.IEndHandler;
import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class ManageEndOpenCommand {

    IEndHandler endHandler;
    Server server;
    Logger logger;
    public static final String LOG_PREFIX = "[ManageEndOpenCommand]";

    @SubCommand(label = "open", permission = "damascus.manageend.open", parent = "manageend")
    public void execute(final CommandSender sender) {
        // The handler is taken once at registration, so a null here stays null for the life of
        // this command; the sender gets the registration-failed message, nothing is opened and no
        // broadcast is sent.
        if (this.endHandler == null) {
            LogUtility.error(this.logger, "{} EndHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(EndConfig.END_HANDLER_REGISTRATION_FAILED));
            return;
        }

        this.endHandler.openEnd();
        this.server.broadcastMessage(CC.chat(EndConfig.END_OPENED));
    }
}
