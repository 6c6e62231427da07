/*
 * Buys a team claim through the same events a player produces. It clears the inventory, runs /team
 * claim, puts the item that command gave into the hand, clicks the two corners at y 64, and
 * confirms with a sneaking left click in the air.
 */
package cc.elrolio.damascus.bukkit.general.team;

import cc.elrolio.damascus.bukkit.TestServer;

import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/** Buys land the way players do: the wand from /team claim, two corners, then a sneaking left click. */
public final class ClaimWand {

    private ClaimWand() {
    }

    /**
     * (x1, z1) is chosen with a left click and (x2, z2) with a right click; the caller must
     * already own a team able to pay, as the tests arrange by creating one and depositing first.
     */
    public static void buy(TestServer server, CraftPlayer player, int x1, int z1, int x2, int z2) {
        player.getInventory().clear();
        server.command(player, "team claim");
        // Because the inventory was just cleared, the first filled slot holds what /team claim
        // handed out; if it gave nothing, the loop keeps moving past the last slot.
        for (int slot = 0; player.getItemInHand() == null || player.getItemInHand().getType().name().equals("AIR"); slot++) {
            player.setItemInHand(player.getInventory().getItem(slot));
        }
        click(server, player, Action.LEFT_CLICK_BLOCK, x1, z1);
        click(server, player, Action.RIGHT_CLICK_BLOCK, x2, z2);
        player.setSneaking(true);
        click(server, player, Action.LEFT_CLICK_AIR, 0, 0);
        // Sneaking is turned off again so later events see a player standing normally.
        player.setSneaking(false);
    }

    /**
     * Block actions target the block at (x, 64, z) and air actions pass a null block, as Bukkit
     * does for clicks in the air; the fired event is returned to the caller.
     */
    public static PlayerInteractEvent click(TestServer server, CraftPlayer player, Action action, int x, int z) {
        return server.call(new PlayerInteractEvent(player, action, player.getItemInHand(),
                action.name().endsWith("BLOCK") ? player.getWorld().getBlockAt(x, 64, z) : null, BlockFace.UP));
    }
}
