/*
 * Builds a diving pool by saving the arena region and then filling its top layer at random with
 * white wool or water, and restores the region in onEnd. Players take turns from a rotating queue:
 * the current diver is sent to the first spawn and must land in a water cell, which is then
 * coloured and scored. Landing on a solid cell, dropping below the arena floor outside the pool,
 * or running out of turn time eliminates the diver. onTick drives the turn timer and picks a new
 * diver when none is set, and the game ends by score once the top layer holds no more water.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XBlock;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.RegionBackup;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class ThimbleGame extends Game {

    private RegionBackup backup;
    private final Queue<UUID> turns = new LinkedList<>();
    private UUID diver;
    private int turnSeconds;
    private final List<XMaterial> colors = new ArrayList<>();

    public ThimbleGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.THIMBLE, arena);
    }

    @Override
    protected void onStart() {
        CuboidWrapper pool = arena.getRegion();
        backup = new RegionBackup(pool);

        XMaterial wool = XSeriesUtil.material("WHITE_WOOL", XMaterial.WHITE_WOOL);
        // Clamps the configured share to 0..100. With 30, a draw of nextInt(100) in 0..99 is below
        // 30 about 30% of the time, so that share of cells becomes wool; a value of 150 would
        // clamp to 100 and every cell would be wool.
        int percent = Math.max(0, Math.min(100, MiniGameConfig.THIMBLE_WOOL_PERCENT));
        for (Block block : pool.getBlocks(pool.getUpperY())) {
            XBlock.setType(block, ThreadLocalRandom.current().nextInt(100) < percent ? wool : XMaterial.WATER);
        }

        // Names come from config, with red wool as the second argument to the lookup.
        for (String color : MiniGameConfig.THIMBLE_COLORS) {
            colors.add(XSeriesUtil.material(color, XMaterial.RED_WOOL));
        }
        // Keeps at least one colour so the modulo in succeed never divides by zero.
        if (colors.isEmpty()) {
            colors.add(XMaterial.RED_WOOL);
        }

        // Seeds the turn queue in the iteration order of alive.
        alive.forEach(turns::add);
        nextTurn();
    }

    @Override
    public void onEnd() {
        if (backup != null) {
            backup.restore();
            backup = null;
        }
    }

    /**
     * Polls until it finds an online, alive player, who is put back at the tail so turns rotate;
     * offline or eliminated entries are dropped for good. If the queue empties, diver stays null
     * and onTick calls this again on each tick.
     */
    private void nextTurn() {
        diver = null;
        UUID next;
        while ((next = turns.poll()) != null) {
            Player player = instance.getServer().getPlayer(next);
            if (player != null && isAlive(player)) {
                diver = next;
                turnSeconds = 0;
                turns.add(next);
                player.teleport(arena.getSpawns().get(0));
                handler.broadcastToParticipants(CC.chat(MiniGameConfig.THIMBLE_JUMP_MESSAGE.replace("%player%", player.getName())));
                return;
            }
        }
    }

    @Override
    protected void onTick() {
        if (diver == null) {
            nextTurn();
            return;
        }
        turnSeconds++;
        // The turn length has a floor of 5 ticks of onTick, so a configured 3 still gives 5.
        if (turnSeconds >= Math.max(5, MiniGameConfig.THIMBLE_TURN_SECONDS)) {
            Player player = instance.getServer().getPlayer(diver);
            // An offline diver cannot be passed to fail, so the turn just moves on.
            if (player != null) fail(player);
            else nextTurn();
        }
    }

    @Override
    public void onDamage(Player victim, EntityDamageEvent event) {
        event.setCancelled(true);
    }

    @Override
    public void onAttack(Player attacker, Player victim, EntityDamageByEntityEvent event) {
        event.setCancelled(true);
    }

    @Override
    public void onMove(Player player, PlayerMoveEvent event) {
        if (!isAlive(player)) return;
        if (diver != null && diver.equals(player.getUniqueId())) {
            CuboidWrapper pool = arena.getRegion();
            Location to = event.getTo();
            // More than one block above the top layer counts as still falling, so nothing is
            // decided yet.
            if (to.getY() > pool.getUpperY() + 1.0) {
                return;
            }
            // Projects the diver's x and z onto the top layer to find the cell they are landing
            // on.
            Block cell = to.getWorld().getBlockAt(to.getBlockX(), pool.getUpperY(), to.getBlockZ());
            if (!pool.contains(cell)) {
                // Outside the pool footprint, only falling below the arena floor counts as a miss.
                if (to.getY() < arena.getMinY()) fail(player);
                return;
            }
            // Only water scores; wool, including cells already coloured by earlier landings,
            // fails.
            if (cell.isLiquid()) {
                succeed(player, cell);
            } else {
                fail(player);
            }
            return;
        }
        // Players waiting for their turn are kept out of the pool
        if (event.getTo().getY() < arena.getRegion().getUpperY() + 1.0 && arena.getRegion().contains(event.getTo())) {
            player.teleport(arena.getSpawns().get(0));
        }
    }

    private void succeed(Player player, Block cell) {
        // The colour comes from where the player's UUID sits among the score keys. Before the
        // first score indexOf gives -1, which is clamped to 0; a third key with two colours gives
        // 2 % 2 = 0.
        int index = new ArrayList<>(scores.keySet()).indexOf(player.getUniqueId());
        XBlock.setType(cell, colors.get(Math.max(0, index) % colors.size()));
        int score = addScore(player.getUniqueId());
        handler.broadcastToParticipants(CC.chat(MiniGameConfig.THIMBLE_SUCCESS_MESSAGE
                .replace("%player%", player.getName())
                .replace("%score%", Integer.toString(score))));
        // Sends the scorer to the second spawn if there is one, otherwise back to the first.
        player.teleport(arena.getSpawns().get(arena.getSpawns().size() > 1 ? 1 : 0));
        // Filling the last water cell ends the game instead of starting another turn.
        if (pool().stream().noneMatch(Block::isLiquid)) {
            finishByScore();
            return;
        }
        nextTurn();
    }

    private void fail(Player player) {
        handler.broadcastToParticipants(CC.chat(MiniGameConfig.THIMBLE_FAIL_MESSAGE.replace("%player%", player.getName())));
        diver = null;
        turns.remove(player.getUniqueId());
        eliminate(player);
        // Elimination may end the game, and then no further turn is started.
        if (!ended) nextTurn();
    }

    private List<Block> pool() {
        CuboidWrapper pool = arena.getRegion();
        return pool.getBlocks(pool.getUpperY());
    }

    /**
     * Starting bestScore at -1 lets a player with no points still win. The strict comparison gives
     * a tie to whoever comes first in alive, and an empty alive passes null to finish.
     */
    private void finishByScore() {
        UUID best = null;
        int bestScore = -1;
        for (UUID uniqueId : alive) {
            int score = scores.getOrDefault(uniqueId, 0);
            if (score > bestScore) {
                bestScore = score;
                best = uniqueId;
            }
        }
        finish(best == null ? null : instance.getServer().getPlayer(best));
    }
}
