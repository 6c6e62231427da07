/*
 * Handles the clear subcommand of glowstonemountain: clears the mountain through the injected
 * handler and confirms to the sender.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.command;

import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class GlowstoneMountainClearCommand {

    private final IGlowstoneMountainHandler glowstoneMountainHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[GlowstoneMountainClearCommand]";

    @SubCommand(label = "clear", permission = "damascus.glowstonemountain.clear", parent = "glowstonemountain")
    public void executeClear(CommandSender sender) {
        // The constructor accepts a null handler, so each run checks it, logs under LOG_PREFIX and
        // tells the sender registration failed instead of clearing.
        if (this.glowstoneMountainHandler == null) {
            LogUtility.error(this.logger, "{} IGlowstoneMountainHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Unlike reset, no isMountainSet check precedes this call, and only the sender is told,
        // not the server.
        this.glowstoneMountainHandler.clearGlowstoneMountain();
        sender.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_AREA_CLEARED));
    }

}
