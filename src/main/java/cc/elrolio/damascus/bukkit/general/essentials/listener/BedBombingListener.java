package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Beds explode when used outside the overworld. Using one that close to a nether or end portal is
 * refused, so the portal cannot be bed bombed.
 */
public class BedBombingListener implements Listener {

    /**
     * How far from the bed, in blocks on each axis, a portal block forbids using it.
     */
    private static final int PORTAL_RADIUS = 5;

    @EventHandler(ignoreCancelled = true)
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        Block block = event.getClickedBlock();

        // Beds in the overworld do not explode, so they are not checked.
        if (block == null || block.getType() != Material.BED_BLOCK
                || block.getWorld().getEnvironment() == World.Environment.NORMAL) {
            return;
        }

        // Only the bed use is refused; beds away from portals explode as usual.
        if (this.nearPortal(block)) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(CC.chat(EssentialsConfig.CANNOT_BED_BOMB_NEAR_PORTAL));
        }
    }

    private boolean nearPortal(Block block) {
        // The box is 11 blocks on each axis, the bed plus 5 either side, so up to 1331 blocks are
        // read per bed use.
        for (int x = -PORTAL_RADIUS; x <= PORTAL_RADIUS; x++) {
            for (int y = -PORTAL_RADIUS; y <= PORTAL_RADIUS; y++) {
                for (int z = -PORTAL_RADIUS; z <= PORTAL_RADIUS; z++) {
                    Material type = block.getRelative(x, y, z).getType();

                    // Nether portal and end portal blocks both count.
                    if (type == Material.PORTAL || type == Material.ENDER_PORTAL) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
