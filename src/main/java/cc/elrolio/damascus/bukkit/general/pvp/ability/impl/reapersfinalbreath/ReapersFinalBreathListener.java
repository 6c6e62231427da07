/*
 * Turns a right-click with the Reaper web item into cobwebs at the feet of nearby enemies. The
 * handler checks the item and the click, then asks the base listener whether activation is
 * allowed. It then consumes the use, places the webs, schedules their removal and messages the
 * user.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.reapersfinalbreath;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;

public class ReapersFinalBreathListener extends AbstractDamascusAbilityListener<ReapersFinalBreathAbility> {

    public ReapersFinalBreathListener(final AbilityListenerContext context, final ReapersFinalBreathAbility ability) {
        super(context, ability);
    }

    /**
     * Called when a player interacts
     *
     * @param event {@link PlayerInteractEvent}
     */
    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();

        if (ability.isAbilityItem(event.getItem()) && isRightClick(event.getAction())) {
            // Cancelling comes before the activation check, so the item's normal right-click use
            // is suppressed even when activation is refused.
            event.setCancelled(true);
            if (!canActivate(player, true, false)) {
                return;
            }

            consume(player);

            // Resolved once per activation, so every web uses the same material and the later
            // removal check compares against it.
            final XMaterial webType = AbilityEffectUtil.matchMaterial(AbilityConfig.REAPERS_FINAL_BREATH_WEB_TYPE, XMaterial.COBWEB);
            for (final Player enemy : getNearbyEnemies(player, AbilityConfig.REAPERS_FINAL_BREATH_RADIUS)) {
                final Block block = enemy.getLocation().getBlock();
                // Only an air block at the enemy's position is filled, so no existing block is
                // overwritten.
                if (AbilityEffectUtil.isAir(block)) {
                    AbilityEffectUtil.setType(block, webType);
                    // The delay is in ticks at 20 per second, so 4 configured seconds become 80
                    // ticks. The block is cleared only if it still holds the web type, so a block
                    // changed in the meantime is left alone.
                    instance.getServer().getScheduler().runTaskLater(instance, () -> {
                        if (AbilityEffectUtil.isType(block, webType)) {
                            AbilityEffectUtil.setType(block, XMaterial.AIR);
                        }
                    }, AbilityConfig.REAPERS_FINAL_BREATH_WEB_SECONDS * 20L);
                }
            }

            player.sendMessage(message(AbilityConfig.REAPERS_FINAL_BREATH_USED, player, null));
        }
    }
}
