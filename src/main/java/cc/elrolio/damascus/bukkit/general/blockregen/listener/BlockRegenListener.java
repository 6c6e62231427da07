package cc.elrolio.damascus.bukkit.general.blockregen.listener;

import cc.elrolio.damascus.api.blockregen.handler.IBlockRegenHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Hands every block that is really broken to the regen handler, which decides by zone and
 * material whether it comes back.
 */
@RequiredArgsConstructor
public class BlockRegenListener implements Listener {

    private final IBlockRegenHandler blockRegenHandler;

    /**
     * Runs at MONITOR and skips cancelled breaks, so only blocks that other listeners let break
     * are scheduled. The event comes before the block is removed, so its state is still the
     * block's.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        // The block is passed while it still has its broken type. The world replaces it only after
        // this event.
        this.blockRegenHandler.schedule(event.getBlock());
    }
}
