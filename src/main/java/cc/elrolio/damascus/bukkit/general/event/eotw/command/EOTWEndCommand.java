/*
 * Handles the console-only "end" subcommand of the endoftheworld command. It rejects players,
 * reports a missing IEOTWHandler, and refuses when the stage is already INACTIVE. Otherwise it
 * asks the handler to stop the event, and the handler broadcasts the end message.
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
 * Implementation of /eotw end command
 */
@RequiredArgsConstructor
public class EOTWEndCommand {

    private final IEOTWHandler eotwHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[EOTWEndCommand]";

    /**
     * Main method for /eotw end command
     *
     * @param sender {@link CommandSender} of this command
     */
    @SubCommand(
            label = "end",
            aliases = "stop",
            permission = "damascus.eotw.end",
            parent = "endoftheworld"
    )
    public void execute(CommandSender sender) {
        // Only a non-player sender, such as the console, may end the event. Players get the
        // CONSOLE_ONLY message.
        if (sender instanceof Player) {
            sender.sendMessage(CC.chat(EOTWConfig.CONSOLE_ONLY));
            return;
        }

        // The handler can be null when registration received no bound module. The error is both
        // logged and reported to the sender.
        if (this.eotwHandler == null) {
            LogUtility.error(
                    this.logger,
                    "{} IEOTWHandler is null",
                    LOG_PREFIX
            );

            sender.sendMessage(CC.chat(EOTWConfig.EOTW_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Only INACTIVE is rejected here, so a stage of ACTIVE, or any other value, lets stopEOTW
        // run.
        if (this.eotwHandler.getEOTWStage() == EOTWStage.INACTIVE) {
            sender.sendMessage(CC.chat(EOTWConfig.EOTW_NOT_ACTIVE));
            return;
        }

        this.eotwHandler.stopEOTW();
    }
}
