package cc.elrolio.damascus.bukkit.general.airdrop.runnable;

import cc.elrolio.damascus.api.airdrop.wrapper.AirdropWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.general.airdrop.handler.AirdropHandler;
import cc.elrolio.damascus.bukkit.general.airdrop.util.AirdropTracker;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Removes landed airdrops once they have stood for the configured despawn time.
 *
 */
public class AirdropDespawnTask extends BukkitRunnable
{
    private final AirdropHandler airdropHandler; //  The airdrop handler owning the drops.

    public AirdropDespawnTask(final DamascusPlugin instance, final AirdropHandler airdropHandler) //  Start of constructor declaration.
    {
        this.airdropHandler = airdropHandler; //  Keep the handler.
        // The task schedules itself when constructed, so creating it starts it. 20 ticks is one
        // second at the normal tick rate.
        this.runTaskTimer(instance, 20L, 20L); //  Check once a second, starting after one second.
    } //  End of constructor declaration.

    @Override
    public void run() //  Start of run declaration.
    {
        // Read once, so every drop in this pass is measured against the same instant. Example:
        // with DESPAWN_SECONDS 300, a drop that landed at t is removed on the first check at or
        // after t + 300000 ms, up to about a second late.
        final long now = System.currentTimeMillis(); //  Capture the current time once.

        for (final AirdropWrapper airdrop : this.airdropHandler.getActiveDrops()) //  Walk a snapshot of the tracked drops.
        {
            // Only landed drops despawn; the landing time is what the despawn time counts from.
            if (!airdrop.isLanded() || now - airdrop.getLandedAt() < AirdropConfig.DESPAWN_SECONDS * 1000L) //  Not landed or not expired yet.
            {
                continue; //  Next drop.
            } //  End of expiry check.

            // The despawn is announced before removal, and the message is built from the drop's
            // target.
            this.airdropHandler.broadcast(AirdropConfig.DESPAWN_MESSAGE.replace("%location%", //  Announce the despawn.
                    AirdropTracker.format(airdrop.getTarget()))); //  At the formatted coordinates.
            this.airdropHandler.remove(airdrop); //  Remove the chest and untrack the drop.
        } //  End of drop loop.
    } //  End of run declaration.
} //  End of AirdropDespawnTask class declaration.
