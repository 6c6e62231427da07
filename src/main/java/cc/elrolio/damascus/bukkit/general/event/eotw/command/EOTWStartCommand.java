/*
 * Handles the console-only "start" subcommand of the endoftheworld command. It mirrors the end
 * subcommand: it rejects players and reports a missing IEOTWHandler. It also refuses when the
 * stage is already ACTIVE. Otherwise it calls startEOTW, which sets the stage and broadcasts the
 * start message.
 */
package cc.elrolio.damascus.bukkit.general.event.eotw.command;

import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;
import cc.elrolio.damascus.api.eotw.stage.EOTWStage;
import cc.elrolio.damascus.bukkit.config.EOTWConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Implementation of /eotw start command
 */
@RequiredArgsConstructor
public class EOTWStartCommand {

    private final IEOTWHandler eotwHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[EOTWStartCommand]";

    /**
     * Main method for /eotw start command
     *
     * @param sender {@link CommandSender} of this command
     */
    @SubCommand(
            label = "start",
            permission = "damascus.eotw.start",
            parent = "endoftheworld"
    )
    public void execute(CommandSender sender) {
        // Players are turned away with CONSOLE_ONLY, so only non-player senders can start the
        // event.
        if (sender instanceof Player) {
            sender.sendMessage(CC.chat(EOTWConfig.CONSOLE_ONLY));
            return;
        }

        // A null handler is logged and reported to the sender instead of throwing.
        if (this.eotwHandler == null) {
            LogUtility.error(
                    this.logger,
                    "{} IEOTWHandler is null",
                    LOG_PREFIX
            );

            sender.sendMessage(CC.chat(EOTWConfig.EOTW_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Only ACTIVE blocks the start, so INACTIVE, or any other stage value, lets startEOTW
        // proceed.
        if (this.eotwHandler.getEOTWStage() == EOTWStage.ACTIVE) {
            sender.sendMessage(CC.chat(EOTWConfig.EOTW_ALREADY_ACTIVE));
            return;
        }

        this.eotwHandler.startEOTW();
    }
}
