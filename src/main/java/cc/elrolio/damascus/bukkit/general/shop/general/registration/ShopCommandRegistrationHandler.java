/*
 * Registers the general shop command with the command handler. It resolves the economy, shop,
 * claim-team and crowbar services from the plugin's DamascusAPI, then builds one ShopCommand with
 * those services and the plugin logger. If a service lookup throws IllegalStateException, nothing
 * is registered and the failure is only logged.
 */
package cc.elrolio.damascus.bukkit.general.shop.general.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.shop.general.handler.IShopHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.shop.general.command.ShopCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ShopCommandRegistrationHandler implements IRegistrationHandler {

  public static final String LOG_PREFIX = "[ShopCommandRegistrationHandler]";

  private final DamascusPlugin instance;
  private final CommandHandler commandHandler;

  @Override
  public void registerObjects() {
    final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
    final Logger logger = this.instance.getLogger();

    try {
      // All four lookups run before any command is built, so one unresolved service stops the
      // whole registration.
      final IEconomyHandler economyHandler = damascusAPI.get(IEconomyHandler.class);
      final IShopHandler shopHandler = damascusAPI.get(IShopHandler.class);
      final IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);
      final ICrowbarService crowbarService = damascusAPI.get(ICrowbarService.class);

      // The Stream.of wrapper passes each listed command to registerCommand, so another command
      // can be added to the list without changing the registration call.
      Stream.of(new ShopCommand(economyHandler, shopHandler, claimTeamService, crowbarService, logger))
          .forEach(this.commandHandler::registerCommand);
    } catch (final IllegalStateException exception) {
      // The exception is caught and logged rather than rethrown, so a missing dependency leaves
      // the server running without the shop command.
      LogUtility.error(logger, "{} Failed to resolve required shop command dependencies: {}", LOG_PREFIX,
          exception.getMessage());
    }
  }
}
