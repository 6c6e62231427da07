/*
 * Registers the four booster commands with the shared command handler when boosters are enabled in
 * config. It gets the booster module from the plugin's API and gives that one handler to every
 * command, so they all work on the same booster state. If the module lookup throws
 * IllegalStateException, it logs an error and registers no commands.
 */
package cc.elrolio.damascus.bukkit.general.booster.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.general.booster.command.BoosterActivateCommand;
import cc.elrolio.damascus.bukkit.general.booster.command.BoosterCommand;
import cc.elrolio.damascus.bukkit.general.booster.command.BoosterGiveCommand;
import cc.elrolio.damascus.bukkit.general.booster.command.BoosterListCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class BoosterCommandRegistrationHandler implements IRegistrationHandler {

  public static final String LOG_PREFIX = "[BoosterCommandRegistrationHandler]";
  private final DamascusPlugin instance;
  private final CommandHandler commandHandler;

  @Override
  public void registerObjects() {
    // With boosters disabled, nothing is registered and the API is never queried.
    if (!BoosterConfig.ENABLED) {
      return;
    }
    Server server = instance.getServer();
    Logger logger = server.getLogger();
    try {
      DamascusAPI api = instance.getDamascusAPI();
      IBoosterHandler boosterHandler = api.get(IBoosterHandler.class);
      // The commands are put in an Object array, so each one is passed to registerCommand as a
      // plain Object.
      Stream.of(new Object[] {
          new BoosterCommand(boosterHandler),
          new BoosterActivateCommand(boosterHandler),
          new BoosterGiveCommand(boosterHandler),
          new BoosterListCommand(boosterHandler)
      }).forEach(commandHandler::registerCommand);
    } catch (IllegalStateException exception) {
      // The log prefix identifies this handler, and the failure is logged rather than rethrown, so
      // plugin startup continues without booster commands.
      LogUtility.error(logger, "{} Error whilst registering booster commands, module retrieval failed", LOG_PREFIX);
    }
  }
}
