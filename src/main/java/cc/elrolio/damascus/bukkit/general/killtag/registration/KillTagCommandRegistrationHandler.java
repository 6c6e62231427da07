/*
 * Registers the kill tag command with the shared command handler, but only while the kill tag
 * module is enabled in config; the command gets the kill tag handler looked up from the plugin's
 * API at registration time.
 */
package cc.elrolio.damascus.bukkit.general.killtag.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.killtag.handler.IKillTagHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KillTagConfig;
import cc.elrolio.damascus.bukkit.general.killtag.command.KillTagsCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

/**
 * Registers the kill tag commands only when the kill tag module is enabled in config.
 */
@RequiredArgsConstructor
public class KillTagCommandRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[KillTagCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With the module disabled nothing is looked up, so a missing kill tag handler causes no
        // error or log line.
        if (!KillTagConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            IKillTagHandler killTagHandler = damascusAPI.get(IKillTagHandler.class);

            // Every command in this stream goes through the same registerCommand call.
            Stream.of(
                    new KillTagsCommand(killTagHandler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException e) {
            // An IllegalStateException from the lookup or registration is logged instead of
            // thrown, so registerObjects still returns normally, and the kill tag commands stay
            // unregistered.
            LogUtility.error(logger, "{} Error whilst registering kill tag commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
