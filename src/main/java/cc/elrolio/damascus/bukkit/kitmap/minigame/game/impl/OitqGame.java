/*
 * Runs a one-hit arrow game with limited lives. onStart sets each player's life count and gives
 * the loadout, and onAttack makes arrow hits lethal. onLethal spends a life, rewards a valid
 * killer with a point and one arrow, then either eliminates or respawns the victim. onFall routes
 * through onLethal with no killer, so a fall costs a life like a death but scores for nobody.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.GameItems;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

/** One in the quiver: arrows kill in one hit, every kill returns an arrow, and lives are limited. */
public class OitqGame extends Game {

    private final Map<UUID, Integer> lives = new HashMap<>();

    public OitqGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.OITQ, arena);
    }

    @Override
    protected void onStart() {
        for (Player player : alivePlayers()) {
            lives.put(player.getUniqueId(), Math.max(1, MiniGameConfig.OITQ_LIVES));
            GameItems.give(player, MiniGameConfig.OITQ_LOADOUT);
        }
    }

    @Override
    public void onAttack(Player attacker, Player victim, EntityDamageByEntityEvent event) {
        super.onAttack(attacker, victim, event);
        // Arrow hits are always lethal.
        if (!event.isCancelled() && event.getDamager() instanceof Arrow) {
            // Twice the victim's max health, for example 40 on a 20-health player.
            event.setDamage(victim.getMaxHealth() * 2D);
        }
    }

    @Override
    protected void onLethal(Player victim, Player killer) {
        // The life is taken before the killer check so the broadcast can report the victim's
        // remaining lives; Math.max keeps the message from showing a negative count.
        int remaining = lives.merge(victim.getUniqueId(), -1, Integer::sum);
        if (killer != null && isAlive(killer) && !killer.equals(victim)) {
            addScore(killer.getUniqueId());
            // Each kill returns one arrow to the killer, which is what keeps a player supplied.
            killer.getInventory().addItem(arrow());
            handler.broadcastToParticipants(CC.chat(MiniGameConfig.OITQ_KILL_MESSAGE
                    .replace("%killer%", killer.getName())
                    .replace("%victim%", victim.getName())
                    .replace("%lives%", Integer.toString(Math.max(0, remaining)))));
        }
        // With 3 lives the third death leaves 0 and eliminates the victim. Earlier deaths reset
        // health, move the victim to a random spawn and give the loadout again on a cleared
        // inventory.
        if (remaining <= 0) {
            eliminate(victim);
            return;
        }
        victim.setHealth(victim.getMaxHealth());
        victim.teleport(randomSpawn());
        victim.getInventory().clear();
        GameItems.give(victim, MiniGameConfig.OITQ_LOADOUT);
    }

    @Override
    protected void onFall(Player player) {
        onLethal(player, null);
        // Cleared after onLethal has moved the player, so the fall does not carry over into fall
        // damage.
        player.setFallDistance(0F);
    }

    private ItemStack arrow() {
        return XSeriesUtil.item("ARROW", XMaterial.ARROW, 1);
    }
}
