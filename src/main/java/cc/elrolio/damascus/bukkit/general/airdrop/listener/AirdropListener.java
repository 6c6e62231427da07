package cc.elrolio.damascus.bukkit.general.airdrop.listener;

import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;

/**
 * Listener which protects falling airdrop blocks.
 *
 */
@RequiredArgsConstructor
public class AirdropListener implements Listener
{
    private final IAirdropHandler airdropHandler; //  The airdrop handler used to identify drops.

    /**
     * Cancels a falling airdrop block turning into a placed block.
     */
    @EventHandler(priority = EventPriority.HIGHEST) //  Run after lower priority handlers.
    public void onChangeBlock(final EntityChangeBlockEvent event) //  Start of onChangeBlock declaration.
    {
        // Non-falling entities also fire this event, so they are let through untouched.
        if (!(event.getEntity() instanceof FallingBlock)) //  Only interested in falling blocks.
        {
            return; //  Return.
        } //  End of falling block check.

        if (!this.airdropHandler.isAirdropEntity(event.getEntity())) //  Check if the falling block is an airdrop.
        {
            return; //  Return.
        } //  End of airdrop entity check.

        // Cancelling keeps the airdrop block from becoming a real block; the chest is placed
        // separately by the handler.
        event.setCancelled(true); //  Cancel the block change so the falling block does not place itself.
    } //  End of onChangeBlock declaration.
} //  End of AirdropListener class declaration.
