/*
 * Registers the two looking-for commands with the shared command handler. registerObjects gets the
 * team and rank handlers from the plugin API, passes them with the server and its logger into each
 * command, and hands both command objects to CommandHandler.registerCommand. An
 * IllegalStateException raised anywhere in that sequence is caught and logged, not propagated.
 */
package cc.elrolio.damascus.bukkit.general.lookingfor.registration;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.lookingfor.command.LookingForAllyCommand;
import cc.elrolio.damascus.bukkit.general.lookingfor.command.LookingForFactionCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;
import lombok.val;

/**
 * Handles the registration of looking for commands.
 */
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor
public class LookingForCommandRegistrationHandler implements IRegistrationHandler {

    DamascusPlugin instance;
    CommandHandler commandHandler;

    /**
     * Fills the {} placeholder of the error message so the log line names this handler.
     */
    public static final String LOG_PREFIX = "[LookingForCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        val server = instance.getServer();
        val logger = server.getLogger();

        try {
            val damascusAPI = instance.getDamascusAPI();
            val teamHandler = damascusAPI.get(ITeamHandler.class);
            val rankHandler = damascusAPI.get(IRankHandler.class);

            // Both commands are constructed while the array is built, before forEach runs, so a
            // constructor that throws leaves neither registered; only the faction command receives
            // the rank handler.
            Stream.of(new Object[]{
                    new LookingForFactionCommand(teamHandler, rankHandler, server, logger),
                    new LookingForAllyCommand(teamHandler, server, logger)
            }).forEach(commandHandler::registerCommand);
        } catch (final IllegalStateException exception) {
            LogUtility.error(logger, "{} Looking For command registration failed, module retrieval failed.", LOG_PREFIX);
        }
    }

}
