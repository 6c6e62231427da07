/*
 * Saves the arena region when the game starts and restores it at the end, and cancels all damage.
 * Each move by an alive player schedules the block under their feet to turn to air after a
 * configured delay, as long as that block is inside the region and not already empty.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.RegionBackup;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class TntRunGame extends Game {

    private RegionBackup backup;

    public TntRunGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.TNTRUN, arena);
    }

    @Override
    protected void onStart() {
        backup = new RegionBackup(arena.getRegion());
    }

    @Override
    public void onEnd() {
        if (backup != null) {
            backup.restore();
            backup = null;
        }
    }

    @Override
    public void onDamage(Player victim, EntityDamageEvent event) {
        event.setCancelled(true);
    }

    @Override
    public void onMove(Player player, PlayerMoveEvent event) {
        // The base move handling runs first, and players who are not alive after it leave the
        // floor untouched.
        super.onMove(player, event);
        if (!isAlive(player)) return;
        // Block under the player's feet breaks after a short delay
        Location feet = event.getTo().clone().subtract(0, 0.5, 0);
        Block block = feet.getBlock();
        if (block.isEmpty() || !arena.getRegion().contains(block)) return;
        // The delay is at least one tick. Repeated moves over the same block queue several tasks,
        // and each of them only sets air again.
        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            // Checking ended stops queued tasks from breaking blocks after the region has been
            // restored.
            if (!this.ended) block.setType(XMaterial.AIR.parseMaterial());
        }, Math.max(1, MiniGameConfig.TNTRUN_BREAK_TICKS));
    }
}
