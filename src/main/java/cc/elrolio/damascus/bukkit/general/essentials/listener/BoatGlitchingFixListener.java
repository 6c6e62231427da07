package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A boat placed in a fence gate lets players glitch through it, so boats cannot be put on or
 * against a fence gate.
 */
public class BoatGlitchingFixListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null) {
            return;
        }

        ItemStack item = event.getItem();

        // Matching on the material name catches every boat material the server has, whatever its
        // wood.
        if (item == null || !item.getType().name().contains("BOAT")) {
            return;
        }

        Block clicked = event.getClickedBlock();

        // The boat lands in the clicked block or in the one beside the clicked face.
        if (isFenceGate(clicked) || isFenceGate(clicked.getRelative(event.getBlockFace()))) {
            // Cancelling the click keeps the boat item in hand, as no boat is placed.
            event.setCancelled(true);
            event.getPlayer().sendMessage(CC.chat(EssentialsConfig.CANNOT_PUT_BOAT_IN_FENCE_GATE));
        }
    }

    private static boolean isFenceGate(Block block) {
        // Matching on the name covers every fence gate material the server version has.
        return block.getType().name().contains("FENCE_GATE");
    }
}
