/*
 * Registers the totem command classes with the command handler, but only when totems are enabled
 * in the config. registerObjects fetches the totem and team handlers from the DamascusAPI and
 * casts the totem handler to the concrete TotemHandler. It then passes one new instance each of
 * TotemCommand, TotemInfoCommand and TotemGiveCommand to CommandHandler.registerCommand.
 */
package cc.elrolio.damascus.bukkit.general.totem.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.totem.handler.ITotemHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TotemConfig;
import cc.elrolio.damascus.bukkit.general.totem.command.TotemCommand;
import cc.elrolio.damascus.bukkit.general.totem.command.TotemGiveCommand;
import cc.elrolio.damascus.bukkit.general.totem.command.TotemInfoCommand;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class TotemCommandRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[TotemCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the totem feature is disabled, no commands are registered and no modules are looked
        // up.
        if (!TotemConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // The cast requires the registered ITotemHandler to be a TotemHandler. Any other type
            // throws ClassCastException, which the catch below does not handle.
            TotemHandler totemHandler = (TotemHandler) damascusAPI.get(ITotemHandler.class);
            ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);

            Stream.of(
                    new TotemCommand(totemHandler, teamHandler),
                    new TotemInfoCommand(totemHandler, teamHandler),
                    new TotemGiveCommand(totemHandler, teamHandler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught. It is logged with the class prefix and not
            // rethrown, so startup continues without the totem commands.
            LogUtility.error(logger, "{} Error whilst registering totem commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
