/*
 * Runs a respawn deathmatch. onStart hands out the loadout, and onLethal restores, teleports and
 * re-equips the victim instead of eliminating them, then credits the killer with a point and a
 * broadcast. The count returned by addScore is compared against the configured kill goal, and the
 * first player to reach it ends the game through finish. Falls only relocate the player.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.GameItems;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;

/** First to the kill goal wins; victims respawn right away with a fresh loadout. */
public class MineStrikeGame extends Game {

    public MineStrikeGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.MINESTRIKE, arena);
    }

    @Override
    protected void onStart() {
        alivePlayers().forEach(player -> GameItems.give(player, MiniGameConfig.MINESTRIKE_LOADOUT));
    }

    @Override
    protected void onLethal(Player victim, Player killer) {
        // No elimination in Mine-Strike: the round continues, the victim respawns immediately.
        victim.setHealth(victim.getMaxHealth());
        victim.setFireTicks(0);
        victim.teleport(randomSpawn());
        // Inventory and armor are wiped before the loadout is given, so items do not pile up
        // across deaths.
        victim.getInventory().clear();
        victim.getInventory().setArmorContents(null);
        GameItems.give(victim, MiniGameConfig.MINESTRIKE_LOADOUT);

        // Self-kills, deaths with no killer and killers no longer alive give no point and no
        // broadcast.
        if (killer == null || !isAlive(killer) || killer.equals(victim)) return;
        int kills = addScore(killer.getUniqueId());
        handler.broadcastToParticipants(CC.chat(MiniGameConfig.MINESTRIKE_KILL_MESSAGE
                .replace("%killer%", killer.getName())
                .replace("%victim%", victim.getName())
                .replace("%kills%", Integer.toString(kills))
                .replace("%goal%", Integer.toString(MiniGameConfig.MINESTRIKE_KILLS_TO_WIN))));
        // With a goal of 20, the kill that brings the count to 20 calls finish with that killer.
        if (kills >= MiniGameConfig.MINESTRIKE_KILLS_TO_WIN) {
            finish(killer);
        }
    }

    @Override
    protected void onFall(Player player) {
        // Falling just respawns you.
        player.teleport(randomSpawn());
        player.setFallDistance(0F);
    }
}
