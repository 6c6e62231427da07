/*
 * Runs a parkour race driven by player movement. onStart stores each player's start position as
 * their first checkpoint. onMove then checks each step in order for a drop below the arena's
 * minimum Y, arrival within the finish radius, and standing on a pressure plate. Falls send the
 * player back to their stored checkpoint, or to a random spawn if none exists, and the first
 * player inside the finish radius wins through finish. All damage is cancelled.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/** First to reach the arena's finish wins; falling returns you to your last checkpoint. */
public class ParkourGame extends Game {

    private final Map<UUID, Location> checkpoints = new HashMap<>();

    public ParkourGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.PARKOUR, arena);
    }

    @Override
    protected void onStart() {
        for (Player player : alivePlayers()) {
            checkpoints.put(player.getUniqueId(), player.getLocation().clone());
        }
    }

    @Override
    public void onDamage(Player victim, EntityDamageEvent event) {
        event.setCancelled(true);
    }

    @Override
    public void onMove(Player player, PlayerMoveEvent event) {
        if (!isAlive(player)) return;
        Location to = event.getTo();
        if (to.getY() < arena.getMinY()) {
            onFall(player);
            return;
        }
        Location finish = arena.getFinish();
        double radius = MiniGameConfig.PARKOUR_FINISH_RADIUS;
        // The world check runs first because Location.distanceSquared throws when the worlds
        // differ. Comparing against the squared radius avoids a square root: a radius of 1.5
        // accepts squared distances up to 2.25.
        if (finish != null && finish.getWorld().equals(to.getWorld())
                && finish.distanceSquared(to) <= radius * radius) {
            finish(player);
            return;
        }
        // Stepping on a pressure plate sets a checkpoint.
        String below = to.getBlock().getType().name();
        // Any block type whose name contains PLATE counts, checked on the block the player's feet
        // occupy.
        if (below.contains("PLATE")) {
            // The checkpoint is the block centre raised by 0.1, facing the way the player was
            // looking.
            Location checkpoint = to.getBlock().getLocation().add(0.5, 0.1D, 0.5);
            checkpoint.setYaw(to.getYaw());
            Location previous = checkpoints.get(player.getUniqueId());
            // Only a different plate block replaces the checkpoint, so standing on one plate sends
            // the message once.
            if (previous == null || !previous.getBlock().equals(checkpoint.getBlock())) {
                checkpoints.put(player.getUniqueId(), checkpoint);
                player.sendMessage(CC.chat(MiniGameConfig.PARKOUR_CHECKPOINT_MESSAGE));
            }
        }
    }

    @Override
    protected void onFall(Player player) {
        Location checkpoint = checkpoints.get(player.getUniqueId());
        player.teleport(checkpoint == null ? randomSpawn() : checkpoint);
        player.setFallDistance(0F);
    }
}
