/*
 * Runs a block-breaking game. onStart saves the arena region, fills every block in it with the
 * configured floor material and gives the loadout, and onEnd puts the saved blocks back. All
 * damage and attacks are cancelled, so players can only affect each other by breaking blocks,
 * which canBreak allows only for alive players and only inside the region.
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
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.GameItems;
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.RegionBackup;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/** Spleef: the region is filled with the floor material and restored at the end; no combat, only block breaking. */
public class SpleefGame extends Game {

    private RegionBackup backup;

    public SpleefGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.SPLEEF, arena);
    }

    @Override
    protected void onStart() {
        // The backup is taken before the fill, so restore returns the region to its state before
        // the game.
        backup = new RegionBackup(arena.getRegion());
        // SNOW_BLOCK is passed as the default for the configured name.
        XMaterial floor = XSeriesUtil.material(MiniGameConfig.SPLEEF_FLOOR_MATERIAL, XMaterial.SNOW_BLOCK);
        arena.getRegion().getBlocks().forEach(block -> XBlock.setType(block, floor));
        alivePlayers().forEach(player -> GameItems.give(player, MiniGameConfig.SPLEEF_LOADOUT));
    }

    @Override
    public void onEnd() {
        if (backup != null) {
            backup.restore();
            // Clearing the field makes a second onEnd call do nothing instead of restoring again.
            backup = null;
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
    public boolean canBreak(Player player, Block block) {
        return isAlive(player) && arena.getRegion().contains(block);
    }
}
