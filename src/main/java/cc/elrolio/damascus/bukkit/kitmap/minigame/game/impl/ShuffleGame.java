/*
 * Hands every alive player a random loadout at start and again on the configured interval. A death
 * eliminates the victim and scores the killer if they are still alive. Each loadout is one config
 * string whose entries are separated by semicolons.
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.Player;

/** Players get a random loadout on a fixed interval; dying is a plain elimination. */
public class ShuffleGame extends Game {

    public ShuffleGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.SHUFFLE, arena);
    }

    @Override
    protected void onStart() {
        shuffle();
    }

    @Override
    protected void onTick() {
        // The interval is at least 5 seconds: a setting of 3 becomes 5, so shuffles fire when
        // elapsedSeconds is 5, 10, 15 and so on.
        int interval = Math.max(5, MiniGameConfig.SHUFFLE_INTERVAL_SECONDS);
        if (elapsedSeconds % interval == 0) {
            shuffle();
        }
    }

    private void shuffle() {
        List<String> loadouts = MiniGameConfig.SHUFFLE_LOADOUTS;
        // With no loadouts configured, nothing is cleared or given.
        if (loadouts.isEmpty()) return;
        for (Player player : alivePlayers()) {
            player.getInventory().clear();
            player.getInventory().setArmorContents(null);
            // Each player draws independently, so two players can get the same loadout.
            String loadout = loadouts.get(ThreadLocalRandom.current().nextInt(loadouts.size()));
            GameItems.give(player, Arrays.asList(loadout.split(";")));
            player.sendMessage(CC.chat(MiniGameConfig.SHUFFLE_MESSAGE));
        }
    }

    @Override
    protected void onLethal(Player victim, Player killer) {
        if (killer != null && isAlive(killer)) addScore(killer.getUniqueId());
        eliminate(victim);
    }
}
