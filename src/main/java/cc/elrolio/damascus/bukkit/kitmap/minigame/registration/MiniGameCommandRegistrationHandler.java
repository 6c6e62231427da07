/*
 * Registers the minigame command set with the command handler, but only when minigames are enabled
 * in config. It fetches the game and event-selection handlers from the API, and the gem handler as
 * an Optional. It then builds twenty command objects that all share those three dependencies and
 * registers each in the listed order. An IllegalStateException anywhere in that block is logged as
 * a failed module retrieval instead of propagating out of registerObjects.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameAddSpawnCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameArenasCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameClearSpawnsCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameCreateArenaCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameDeleteArenaCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameForceEndCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameForceStartCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameHostCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameJoinCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameLeaveCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameSetBoundsCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameSetFinishCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameSetGemRequirementCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameSetLobbyCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameSetMaxPlayersCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameSetRegionCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameSpectateCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameStartCommand;
import cc.elrolio.damascus.bukkit.kitmap.minigame.command.GameToggleCommand;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class MiniGameCommandRegistrationHandler implements IRegistrationHandler {

  private final DamascusPlugin instance;
  private final CommandHandler commandHandler;

  /**
   * This prefix is substituted into the error message so log lines can be traced to this handler.
   */
  public static final String LOG_PREFIX = "[MiniGameCommandRegistrationHandler]";

  @Override
  public void registerObjects() {
    // When minigames are off, the method returns before touching the API, so no commands are
    // registered.
    if (!MiniGameConfig.ENABLED) {
      return;
    }

    final Server server = this.instance.getServer();
    final Logger logger = server.getLogger();

    try {
      final DamascusAPI damascusAPI = this.instance.getDamascusAPI();

      // The game and event-selection handlers are fetched with get.
      final IGameHandler gameHandler = damascusAPI.get(IGameHandler.class);
      final IEventSelectionHandler eventSelectionHandler = damascusAPI.get(IEventSelectionHandler.class);
      // The gem handler is fetched with maybe and passed on as an Optional rather than resolved
      // here.
      final Optional<IGemHandler> gemHandler = damascusAPI.maybe(IGemHandler.class);

      // Stream.of constructs all twenty commands before forEach registers any of them. A
      // constructor that throws therefore stops the process before any command is registered.
      Stream.of(
        new GameCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameHostCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameJoinCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameLeaveCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameStartCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameForceStartCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameForceEndCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameSpectateCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameToggleCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameSetLobbyCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameSetMaxPlayersCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameSetGemRequirementCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameCreateArenaCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameDeleteArenaCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameAddSpawnCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameClearSpawnsCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameSetFinishCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameSetBoundsCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameSetRegionCommand(gameHandler, eventSelectionHandler, gemHandler),
        new GameArenasCommand(gameHandler, eventSelectionHandler, gemHandler)
      ).forEach(this.commandHandler::registerCommand);
    } catch (final IllegalStateException ex) {
      // The caught exception is not passed to the logger, so only this fixed message, with the
      // prefix filled in, is recorded.
      LogUtility.error(logger, "{} Error whilst registering mini game commands, module retrieval failed", LOG_PREFIX);
    }
  }
}
