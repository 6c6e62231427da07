/*
 * Handles the reset subcommand of glowstonemountain: after checking that the handler exists and a
 * mountain area is set, it resets the mountain and announces it to every online player through a
 * server broadcast.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.command;

import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class GlowstoneMountainResetCommand {

    private final IGlowstoneMountainHandler glowstoneMountainHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[GlowstoneMountainResetCommand]";

    @SubCommand(label = "reset", permission = "damascus.glowstonemountain.reset", parent = "glowstonemountain")
    public void executeReset(CommandSender sender) {
        // A null handler is logged under LOG_PREFIX and the sender gets the registration-failed
        // message; nothing is reset.
        if (this.glowstoneMountainHandler == null) {
            LogUtility.error(this.logger, "{} IGlowstoneMountainHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Without a set area the reset is refused and only the sender is told.
        if (!this.glowstoneMountainHandler.isMountainSet()) {
            sender.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_AREA_NOT_SET));
            return;
        }

        // The broadcast follows the reset call, so the announcement is sent only after
        // resetGlowstoneMountain returns without throwing.
        this.glowstoneMountainHandler.resetGlowstoneMountain();
        this.server.broadcastMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_RESET));
    }

}
