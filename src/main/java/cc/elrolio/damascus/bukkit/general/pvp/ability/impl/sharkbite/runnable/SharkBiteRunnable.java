/*
 * Deals a bleed to one player as a repeating scheduler task. Each run adds to a counter, deals 0.5
 * damage and spawns a block particle at the target's eyes. It stops once the target is offline or
 * dead, or once the counter reaches the configured duration.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.sharkbite.runnable;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
@Getter
public class SharkBiteRunnable extends BukkitRunnable {

    private final Player target;
    private int ticks = 0;
    @Override
    public void run() {
        this.ticks++;
        // cancel() only blocks later runs, so this run still deals damage and particles. At
        // 20-tick delay and period, a duration of 5 gives five hits totalling 2.5 health.
        if (!this.target.isOnline() || this.target.isDead() || this.ticks >= AbilityConfig.SHARK_BITE_DAMAGE_DURATION_SECONDS){
            this.cancel();
        }
        this.target.damage(0.5);
        AbilityEffectUtil.spawnBlockParticle(this.target.getEyeLocation(), AbilityConfig.SHARK_BITE_EFFECT_TYPE, "BLOCK", "STEP_SOUND", AbilityConfig.SHARK_BITE_EFFECT_BLOCK_TYPE, XMaterial.REDSTONE_BLOCK);
    }

}
