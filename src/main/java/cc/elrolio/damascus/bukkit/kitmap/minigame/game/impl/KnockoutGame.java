/*
 * Runs a lives-based knockback game. onStart records a life count for each alive player and gives
 * the loadout. onDamage and onAttack together let only player hits through, at zero damage. onFall
 * spends one life per fall. The lives map is the only state: it is filled at start and read on
 * every fall, and a player whose count reaches zero is eliminated, otherwise sent back to a random
 * spawn.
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

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/** Knockout: hits deal no damage, and each fall costs a life until none are left. */
public class KnockoutGame extends Game {

    private final Map<UUID, Integer> lives = new HashMap<>();

    public KnockoutGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.KNOCKOUT, arena);
    }

    @Override
    protected void onStart() {
        for (Player player : alivePlayers()) {
            // Config values below 1 are raised to 1, so a setting of 0 still gives one life.
            lives.put(player.getUniqueId(), Math.max(1, MiniGameConfig.KNOCKOUT_LIVES));
            GameItems.give(player, MiniGameConfig.KNOCKOUT_LOADOUT);
        }
    }

    @Override
    public void onDamage(Player victim, EntityDamageEvent event) {
        // Only entity hits on living participants go through; all other damage is cancelled.
        if (!(event instanceof EntityDamageByEntityEvent) || !isAlive(victim)) {
            event.setCancelled(true);
        }
    }

    @Override
    public void onAttack(Player attacker, Player victim, EntityDamageByEntityEvent event) {
        // The base check runs first, so its cancellation decides whether the zero-damage override
        // applies.
        super.onAttack(attacker, victim, event);
        // Hits only knock back; they deal no damage.
        if (!event.isCancelled()) event.setDamage(0.0D);
    }

    @Override
    protected void onFall(Player player) {
        // merge subtracts one and returns the new count: with 3 lives, falls leave 2, then 1, and
        // the third fall eliminates. A player missing from the map gets -1 and is eliminated on
        // the first fall.
        int remaining = lives.merge(player.getUniqueId(), -1, Integer::sum);
        if (remaining <= 0) {
            eliminate(player);
            return;
        }
        player.teleport(randomSpawn());
        // Reset after the teleport so the distance fallen before it does not count toward fall
        // damage.
        player.setFallDistance(0F);
        player.sendMessage(CC.chat(MiniGameConfig.KNOCKOUT_LIFE_LOST_MESSAGE.replace("%lives%", Integer.toString(remaining))));
    }
}
