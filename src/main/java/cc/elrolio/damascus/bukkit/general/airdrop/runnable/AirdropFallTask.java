package cc.elrolio.damascus.bukkit.general.airdrop.runnable;

import cc.elrolio.damascus.api.airdrop.wrapper.AirdropWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.general.airdrop.handler.AirdropHandler;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;

import org.bukkit.entity.Entity;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Drives every falling airdrop down at the configured speed each tick, trails smoke behind it and
 * lands it once it reaches its target.
 *
 */
public class AirdropFallTask extends BukkitRunnable
{
    private final AirdropHandler airdropHandler; //  The airdrop handler owning the drops.

    public AirdropFallTask(final DamascusPlugin instance, final AirdropHandler airdropHandler) //  Start of constructor declaration.
    {
        this.airdropHandler = airdropHandler; //  Keep the handler.
        // Starts itself on construction and runs every tick, so the velocity is renewed before
        // gravity and drag can slow the block down.
        this.runTaskTimer(instance, 1L, 1L); //  Schedule the task.
    } //  End of constructor declaration.

    /**
     * Runs every tick. In one pass a drop is either landed or pushed down, never both.
     */
    @Override
    public void run() //  Start of run declaration.
    {
        for (final AirdropWrapper airdrop : this.airdropHandler.getActiveDrops()) //  Walk a snapshot of the tracked drops.
        {
            if (airdrop.isLanded()) //  Skip drops that already landed.
            {
                continue; //  Next drop.
            } //  End of landed check.

            // A null result is handled below as a landed drop. Example: with a target at y 64, the
            // drop lands once the block is at or below y 65.
            final Entity entity = this.airdropHandler.findEntity(airdrop); //  Resolve the falling block.

            // A block that is gone (settled or removed), on the ground or down at its target
            // lands the drop; the chest is placed at the target either way.
            if (entity == null || entity.isDead() || entity.isOnGround() //  The falling block no longer falls.
                    || entity.getLocation().getY() <= airdrop.getTarget().getY() + 1.0D) //  Or it reached the landing height.
            {
                this.airdropHandler.land(airdrop); //  Land the drop.
                continue; //  Next drop.
            } //  End of landing check.

            // Only the Y component is replaced, so any sideways velocity is kept. The value is
            // negated, so a positive FALL_SPEED points down: 0.5 gives -0.5 blocks per tick, about
            // 10 blocks a second.
            entity.setVelocity(entity.getVelocity().setY(-AirdropConfig.FALL_SPEED)); //  Keep the configured downward speed.

            if (AirdropConfig.SMOKE_TRAIL_ENABLED) //  Check whether the smoke trail is enabled.
            {
                // The trail is raised one block so it sits above the falling block. A particle is
                // spawned every tick for each falling drop.
                AbilityEffectUtil.spawnParticle(entity.getLocation().add(0.0D, 1.0D, 0.0D), //  Just above the falling block.
                        AirdropConfig.SMOKE_PARTICLE, //  The configured particle.
                        AirdropConfig.SMOKE_PARTICLE_FALLBACK, //  The fallback particle.
                        AirdropConfig.SMOKE_LEGACY_EFFECT); //  The legacy effect for servers without particles.
            } //  End of smoke trail check.
        } //  End of drop loop.
    } //  End of run declaration.
} //  End of AirdropFallTask class declaration.
