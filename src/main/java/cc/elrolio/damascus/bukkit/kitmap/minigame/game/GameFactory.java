/*
 * Maps a GameType to a freshly built Game subclass, one class per listed constant, and hands each
 * the same handler, plugin instance and arena. It keeps no state or cache, so every call returns a
 * new object.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.game;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.FfaGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.KnockoutGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.MineStrikeGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.OitqGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.ParkourGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.ShuffleGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.SpleefGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.SumoGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.ThimbleGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.TntRunGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl.TntTagGame;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;

import lombok.experimental.UtilityClass;

/**
 * Builds the concrete {@link Game} subclass for a {@link GameType}.
 */
@UtilityClass
public class GameFactory {

  public static Game create(GameHandler handler, DamascusPlugin instance, GameType type, GameArena arena) {
    // The switch is an expression, so every path yields a Game or throws. With an enum selector, a
    // null type ends in a NullPointerException before any case is tested.
    return switch (type) {
      // None of the constructors receive the type argument, which only picks the class.
      case FFA -> new FfaGame(handler, instance, arena);
      case KNOCKOUT -> new KnockoutGame(handler, instance, arena);
      case MINESTRIKE -> new MineStrikeGame(handler, instance, arena);
      case OITQ -> new OitqGame(handler, instance, arena);
      case PARKOUR -> new ParkourGame(handler, instance, arena);
      case SHUFFLE -> new ShuffleGame(handler, instance, arena);
      case SPLEEF -> new SpleefGame(handler, instance, arena);
      case SUMO -> new SumoGame(handler, instance, arena);
      case THIMBLE -> new ThimbleGame(handler, instance, arena);
      case TNTRUN -> new TntRunGame(handler, instance, arena);
      case TNTTAG -> new TntTagGame(handler, instance, arena);
      // Reached for any GameType constant not listed above, and fails with that type named in the
      // message.
      default -> throw new IllegalArgumentException("Unsupported game type " + type);
    };
  }
}
