/*
 * Registers the seven duel commands with the command handler, but only when DuelConfig.ENABLED is
 * set. It looks up the duel handler through the plugin's DamascusAPI and casts it to the concrete
 * DuelHandler the command constructors take. It builds each command with that handler and the API,
 * then passes each to registerCommand. An IllegalStateException thrown inside the try is logged
 * with LOG_PREFIX instead of propagating.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.duel.handler.IDuelHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DuelConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.kitmap.duel.command.DuelAcceptCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.command.DuelArenasCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.command.DuelCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.command.DuelCreateArenaCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.command.DuelDeclineCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.command.DuelDeleteArenaCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.command.DuelSetSpawnCommand;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

@AllArgsConstructor
public class DuelCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    /**
     * Filled into the "{}" of the error message logged below.
     */
    public static final String LOG_PREFIX = "[DuelCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With duels disabled, this returns before any lookup, so no duel command is registered.
        if (!DuelConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // Requires the registered IDuelHandler to be a DuelHandler. The catch below covers
            // only IllegalStateException, not a failed cast.
            final DuelHandler handler = (DuelHandler) damascusAPI.get(IDuelHandler.class);

            // Every command shares the same handler and API instance. They are registered in this
            // list's order.
            Stream.of(
                            new DuelCommand(handler, damascusAPI),
                            new DuelAcceptCommand(handler, damascusAPI),
                            new DuelDeclineCommand(handler, damascusAPI),
                            new DuelCreateArenaCommand(handler, damascusAPI),
                            new DuelDeleteArenaCommand(handler, damascusAPI),
                            new DuelSetSpawnCommand(handler, damascusAPI),
                            new DuelArenasCommand(handler, damascusAPI))
                    .forEach(this.commandHandler::registerCommand);

        } catch (final IllegalStateException exception) {
            // Only the prefixed message is logged; the caught exception is not passed to the
            // logger.
            LogUtility.error(logger, "{} Error whilst registering duel commands, module retrieval failed", LOG_PREFIX);
        }
    }

}
