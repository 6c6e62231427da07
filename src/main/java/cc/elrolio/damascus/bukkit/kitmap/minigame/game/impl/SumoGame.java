/*
 * Runs a knockback-only game. onDamage cancels all damage except entity hits on alive
 * participants, and onAttack lets the base checks run, then sets any hit they leave standing to
 * zero damage so only its knockback remains. onStart only fills each player's hunger.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/** Sumo: hits deal no damage, only knockback. */
public class SumoGame extends Game {

    public SumoGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.SUMO, arena);
    }

    @Override
    protected void onStart() {
        for (Player player : alivePlayers()) {
            // 20 is a full hunger bar, so players start with enough food to sprint.
            player.setFoodLevel(20);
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
        super.onAttack(attacker, victim, event);
        if (!event.isCancelled()) event.setDamage(0.0D);
    }
}
