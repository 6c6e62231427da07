/*
 * Handles the "close" subcommand of managenether by closing the nether through INetherHandler and
 * then broadcasting the closed message to the whole server. When no handler was supplied, it logs
 * an error and tells only the sender, and the nether state is left unchanged.
 */
package cc.elrolio.damascus.bukkit.management.nether.command;

import cc.elrolio.damascus.api.nether.INetherHandler;
import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class ManageNetherCloseCommand {

    public static final String LOG_PREFIX = "[ManageNetherCloseCommand]";
    private final INetherHandler netherHandler;
    private final Server server;
    private final Logger logger;

    @SubCommand(
            label = "close",
            permission = "damascus.managenether.close",
            parent = "managenether"
    )
    public void executeClose(CommandSender sender) {
        if (netherHandler == null) {
            LogUtility.error(logger, "{} INetherHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(NetherConfig.NETHER_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // closeNether updates and saves the state before the broadcast, so players are told only
        // after the change has been made.
        netherHandler.closeNether();

        server.broadcastMessage(CC.chat(NetherConfig.NETHER_CLOSED));
    }
}
