/*
 * Registers the four Letting In chat commands with the command handler, but only when the Letting
 * In feature is enabled in config. The plugin's DamascusAPI supplies the letting-in and team
 * handlers. Three of the commands share those handlers and the plugin logger, while the base
 * LettingInCommand takes no arguments. An IllegalStateException thrown during lookup or
 * construction is caught and logged, so startup continues without these commands.
 */
package cc.elrolio.damascus.bukkit.general.pvp.lettingin.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.lettingin.ILettingInHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.general.pvp.lettingin.command.LettingInAnnounceCommand;
import cc.elrolio.damascus.bukkit.general.pvp.lettingin.command.LettingInCommand;
import cc.elrolio.damascus.bukkit.general.pvp.lettingin.command.LettingInListCommand;
import cc.elrolio.damascus.bukkit.general.pvp.lettingin.command.LettingInRevokeCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class LettingInCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[LettingInCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With the feature disabled, no API lookups happen and no commands are registered.
        if (!LettingInConfig.ENABLED) {
            return;
        }

        Logger logger = instance.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();

            ILettingInHandler lettingInHandler = damascusAPI.get(ILettingInHandler.class);
            ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);

            // Stream.of builds all four commands before forEach registers any of them, so a
            // constructor that throws leaves none of them registered.
            Stream.of(
                    new LettingInCommand(),
                    new LettingInAnnounceCommand(lettingInHandler, teamHandler, logger),
                    new LettingInRevokeCommand(lettingInHandler, teamHandler, logger),
                    new LettingInListCommand(lettingInHandler, teamHandler, logger)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            LogUtility.error(logger,
                    "{} Letting In command registration failed, module retrieval failed.",
                    LOG_PREFIX);
        }
    }
}
