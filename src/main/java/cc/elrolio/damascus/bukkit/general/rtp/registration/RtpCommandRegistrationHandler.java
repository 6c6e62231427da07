/*
 * Registers the rtp command with the shared CommandHandler when RTP is enabled in config. It
 * builds the command around the IRtpHandler taken from the plugin's API, so that handler must
 * already be bound when registerObjects runs. An IllegalStateException thrown in the try block is
 * logged as an error instead of being propagated, and in that case no rtp command is registered.
 */
package cc.elrolio.damascus.bukkit.general.rtp.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.rtp.handler.IRtpHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.RTPConfig;
import cc.elrolio.damascus.bukkit.general.rtp.command.RtpCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class RtpCommandRegistrationHandler implements IRegistrationHandler {
    public static final String LOG_PREFIX = "[RtpCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // When RTP is disabled, nothing is looked up and no command is registered.
        if (!RTPConfig.ENABLED) {
            return;
        }
        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // Retrieves the handler that RtpHandler.registerBindings binds under IRtpHandler.
            IRtpHandler handler = damascusAPI.get(IRtpHandler.class);
            // Each command object in the stream is passed to commandHandler.registerCommand.
            Stream.of(
                new RtpCommand(handler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (final IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering rtp commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
