/*
 * Broadcasts to the whole server when a player breaks diamond ore, with the size of the vein that
 * ore belongs to. onBlockBreak filters out other blocks and ore that is already marked.
 * getSizeOfVain then walks the connected diamond ore and tags each block with "DiamondFound", so
 * later breaks in the same vein send no second broadcast. The handler runs at MONITOR and skips
 * cancelled breaks, so only breaks that go through are announced.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.xray.listener;

import cc.elrolio.damascus.api.constant.DamascusConstant;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.metadata.FixedMetadataValue;

@RequiredArgsConstructor
public class FoundDiamondsListener implements Listener {

    private final DamascusPlugin instance;

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        if (block.getType() != Material.DIAMOND_ORE) {
            return;
        }

        // Skips ore of a vein already announced and ore placed by a player (XrayListener's mark).
        if (block.hasMetadata("DiamondFound") || block.hasMetadata("DiamondPlaced")) {
            return;
        }

        // The broken block is still diamond ore at this point, so it counts as the first block of
        // the vein.
        int size = getSizeOfVain(block);

        String message = StaffModeConfig.FOUND_DIAMONDS_MESSAGE
                .replace("%player%", player.getName())
                .replace("%size%", Integer.toString(size));

        // If FOUND_DIAMONDS_MESSAGE contains the text "diamonds", a size of 1 turns it into
        // "diamond"; other sizes keep the message as it is.
        if (size == 1) {
            message = message.replace("diamonds", "diamond");
        }

        this.instance.getServer().broadcastMessage(CC.chat(message));
    }

    // Counts connected blocks of the same type, marking each one so it is only counted once.
    private int getSizeOfVain(Block block) {
        // Starts at 1 for this block, and each unmarked neighbour of the same material adds its
        // own recursive count.
        int ore = 1;
        Material material = block.getType();

        // Its own key, apart from XrayListener's "DiamondPlaced", so the X-ray alert still runs.
        final String metaDataKey = "DiamondFound";
        // The block is marked before its neighbours are checked, so a neighbour's recursion cannot
        // come back and count it again.
        block.setMetadata(metaDataKey, new FixedMetadataValue(this.instance, true));

        // Only the faces in DamascusConstant.BLOCK_FACES are followed, so that list decides what
        // counts as connected.
        for (BlockFace checkFace : DamascusConstant.BLOCK_FACES) {
            Block relative = block.getRelative(checkFace);
            if (relative.getType() != material) {
                continue;
            }

            if (relative.hasMetadata(metaDataKey)) {
                continue;
            }

            relative.setMetadata(metaDataKey, new FixedMetadataValue(this.instance, true));
            // Example: the broken ore touches two ore blocks, and one of them touches a third,
            // giving 1 + 1 + (1 + 1) = 4.
            ore += getSizeOfVain(relative);
        }

        return ore;
    }

}
