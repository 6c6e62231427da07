/*
 * Registers the spawner command and its give subcommand with the command handler. Each command
 * object creates its own SpawnerCommandService, and that service does the actual work.
 */
package cc.elrolio.damascus.bukkit.management.stacker.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.management.stacker.command.SpawnerCommand;
import cc.elrolio.damascus.bukkit.management.stacker.command.SpawnerGiveCommand;

import java.util.stream.Stream;

import lombok.AllArgsConstructor;

/**
 * Lombok builds the constructor from the plugin and the command handler, in that order.
 */
@AllArgsConstructor
public class StackedMobCommandRegistrationHandler implements IRegistrationHandler {

    /**
     * The damascus plugin instance
     */
    private final DamascusPlugin damascusPlugin;

    /**
     * The command handler instance
     */
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // SpawnerCommand is passed to registerCommand before SpawnerGiveCommand; the give
        // subcommand names "spawner" as its parent label.
        Stream
                .of(
                        new SpawnerCommand(),
                        new SpawnerGiveCommand()
                )
                .forEach(commandHandler::registerCommand);
    }

}
