/*
 * Registers the KOTH and Citadel command objects with the command handler. It first looks up the
 * handlers it needs from the plugin's DamascusAPI, then builds each command with its handlers, the
 * server and the plugin logger, and hands the commands to registerCommand in the order they are
 * listed. Every lookup runs before any command is built. So if a lookup throws
 * IllegalStateException, none of this handler's commands are registered and an error is logged
 * instead.
 */
package cc.elrolio.damascus.bukkit.general.event.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IConquestEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.event.citadel.command.CitadelCommand;
import cc.elrolio.damascus.bukkit.general.event.citadel.command.CitadelCreateCommand;
import cc.elrolio.damascus.bukkit.general.event.citadel.command.CitadelDeleteCommand;
import cc.elrolio.damascus.bukkit.general.event.citadel.command.CitadelGiveWandCommand;
import cc.elrolio.damascus.bukkit.general.event.citadel.command.CitadelListCommand;
import cc.elrolio.damascus.bukkit.general.event.citadel.command.CitadelSetCapTimeCommand;
import cc.elrolio.damascus.bukkit.general.event.citadel.command.CitadelSetCapZoneCommand;
import cc.elrolio.damascus.bukkit.general.event.citadel.command.CitadelStartCommand;
import cc.elrolio.damascus.bukkit.general.event.citadel.command.CitadelStopCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.command.KothCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.command.KothCreateCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.command.KothDeleteCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.command.KothGiveWandCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.command.KothListCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.command.KothSetCapTimeCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.command.KothSetCapZoneCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.command.KothStartCommand;
import cc.elrolio.damascus.bukkit.general.event.koth.command.KothStopCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;

/**
 * Lombok builds a constructor from the two final instance fields, in declaration order (plugin,
 * then command handler). The static LOG_PREFIX is not part of it.
 */
@RequiredArgsConstructor
public class EventCommandRegistrationHandler implements IRegistrationHandler {

  /**
   * Plugin instance that supplies the API, the logger and the server used while the commands are
   * built.
   */
  private final DamascusPlugin instance;
  /**
   * Receives each command object through registerCommand.
   */
  private final CommandHandler commandHandler;
  /**
   * Fills the "{}" placeholder in this class's log messages.
   */
  public static final String LOG_PREFIX = "[EventCommandRegistrationHandler]";

  @Override
  public void registerObjects() {
    final DamascusAPI damascusAPI = instance.getDamascusAPI();
    // The plugin's own logger is passed to every command that takes one.
    final Logger logger = instance.getLogger();
    final Server server = instance.getServer();
    final PluginManager pluginManager = instance.getServer().getPluginManager();

    try {
      // All lookups happen before Stream.of. A failed lookup therefore leaves the catch block to
      // run before any command object exists.
      final IEventSelectionHandler eventSelectionHandler = damascusAPI.get(IEventSelectionHandler.class);
      final IKothEventHandler kothEventHandler = damascusAPI.get(IKothEventHandler.class);
      final ICitadelEventHandler citadelEventHandler = damascusAPI.get(ICitadelEventHandler.class);
      final IConquestEventHandler conquestEventHandler = damascusAPI.get(IConquestEventHandler.class);
      final ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);
      final IClaimHandler claimHandler = damascusAPI.get(IClaimHandler.class);

      // Each group starts with its root command, built with no dependencies, followed by its
      // subcommands. The wand commands need only the shared selection handler. Start and stop also
      // get the server. The order in this list is the order registerCommand receives them.
      Stream.of(
          /* KOTH Commands - START */
          //core commands
          new KothCommand(),
          new KothCreateCommand(kothEventHandler, teamHandler, logger),
          new KothDeleteCommand(kothEventHandler, teamHandler, claimHandler, logger),
          new KothGiveWandCommand(eventSelectionHandler, logger),
          new KothSetCapTimeCommand(kothEventHandler, logger),
          new KothSetCapZoneCommand(kothEventHandler, eventSelectionHandler, logger),
          //info commands
          new KothListCommand(kothEventHandler, teamHandler, claimHandler, logger),
          //mechanical commands
          new KothStartCommand(kothEventHandler, server, logger),
          new KothStopCommand(kothEventHandler, server, logger),
          /* KOTH Commands - END */

          /* Citadel Commands - START */
          //core commands
          new CitadelCommand(),
          new CitadelCreateCommand(citadelEventHandler, teamHandler, logger),
          new CitadelDeleteCommand(citadelEventHandler, teamHandler, claimHandler, logger),
          new CitadelGiveWandCommand(eventSelectionHandler, logger),
          new CitadelSetCapTimeCommand(citadelEventHandler, logger),
          new CitadelSetCapZoneCommand(citadelEventHandler, eventSelectionHandler, logger),
          //info commands
          new CitadelListCommand(citadelEventHandler, teamHandler, claimHandler, logger),
          //mechanical commands
          new CitadelStartCommand(citadelEventHandler, server, logger),
          new CitadelStopCommand(citadelEventHandler, server, logger)
          /* Citadel Commands - END */
      ).forEach(commandHandler::registerCommand);
    } catch (final IllegalStateException exception) {
      // Only IllegalStateException is caught. Any other exception from a constructor or from
      // registerCommand propagates, and commands already registered stay registered.
      LogUtility.error(logger, "{} Failed to register Event listeners, module retrieval failed.", LOG_PREFIX);
    }
  }

}
