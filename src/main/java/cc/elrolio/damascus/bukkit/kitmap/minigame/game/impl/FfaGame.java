/*
 * Gives every alive player the FFA loadout when the game starts, then turns each lethal hit into
 * an elimination of the victim. A kill adds one point to the killer's score only when a killer
 * exists and is still alive in the game, so deaths with no player source score for nobody.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.GameItems;

import org.bukkit.entity.Player;

/** Free for all: every kill scores for the killer and every death is an elimination. */
public class FfaGame extends Game {

    public FfaGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.FFA, arena);
    }

    @Override
    protected void onStart() {
        alivePlayers().forEach(player -> GameItems.give(player, MiniGameConfig.FFA_LOADOUT));
    }

    @Override
    protected void onLethal(Player victim, Player killer) {
        if (killer != null && isAlive(killer)) addScore(killer.getUniqueId());
        eliminate(victim);
    }
}
