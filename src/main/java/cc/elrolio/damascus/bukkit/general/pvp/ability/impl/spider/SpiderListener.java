/*
 * Gives a spider-item user a timed window in which their hits on other players may web the victim.
 * The click handler checks and consumes the item, then adds the user's UUID to a shared set that a
 * delayed task later clears. onDamage consults that set and, on a successful roll, fills the air
 * in a 2×2 area at the victim's feet with webs, schedules their removal and notifies both players.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.spider;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SpiderListener extends AbstractDamascusAbilityListener<SpiderAbility> {

    public SpiderListener(AbilityListenerContext context, SpiderAbility ability) {
        super(context, ability);
    }

    /**
     * Holds the UUIDs of players inside an active hit window; onDamage reads it, while the click
     * handler and the delayed task it schedules write it.
     */
    private final Set<UUID> spiderUsers = new HashSet<>();

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        final Player player = event.getPlayer();

        if (ability.isAbilityItem(event.getItem()) && isLeftOrRightClick(event.getAction())) {
            // The click is cancelled before the activation check, so the item's normal use never
            // happens even when activation is refused.
            event.setCancelled(true);
            if (!canActivate(player, true, false)) {
                return;
            }

            consume(player);

            spiderUsers.add(player.getUniqueId());
            // The delay is in ticks at 20 per second, so a 10-second window becomes 200 ticks; the
            // UUID is removed either way, and the online check only stops a message to a player
            // who has left.
            instance.getServer().getScheduler().runTaskLater(instance, () -> {
                spiderUsers.remove(player.getUniqueId());

                if (player.isOnline()) {
                    player.sendMessage(message(AbilityConfig.SPIDER_EXPIRED, player, null));
                }
            }, AbilityConfig.TIMED_HIT_ABILITY_DURATION_SECONDS * 20L);
        }
    }

    /**
     * Runs at MONITOR so it sees the outcome after other handlers, and returns early on hits that
     * another handler cancelled.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled() || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) {
            return;
        }

        Player target = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();

        if (!spiderUsers.contains(damager.getUniqueId())) {
            return;
        }

        trySpiderWeb(damager, target);
    }

    private void trySpiderWeb(Player damager, Player target) {
        // nextInt(100) returns 0 to 99, so a chance of 25 lets 25 of those values through; 0 never
        // places webs and 100 or more always does.
        if (ThreadLocalRandom.current().nextInt(100) >= AbilityConfig.SPIDER_CHANCE_PERCENT) {
            return;
        }

        List<Block> blocks = new ArrayList<>();
        XMaterial webType = AbilityEffectUtil.matchMaterial(AbilityConfig.SPIDER_WEB_TYPE, XMaterial.COBWEB);
        Block base = target.getLocation().getBlock();

        blocks.add(base);
        blocks.add(base.getRelative(BlockFace.SOUTH));
        blocks.add(base.getRelative(BlockFace.WEST));
        blocks.add(base.getRelative(BlockFace.WEST).getRelative(BlockFace.SOUTH));

        List<Block> placed = new ArrayList<>();
        for (Block block : blocks) {
            // The feet block and its south, west and south-west neighbours form a 2×2 square; only
            // air among them is replaced, and only replaced blocks are recorded for cleanup.
            if (AbilityEffectUtil.isAir(block)) {
                AbilityEffectUtil.setType(block, webType);
                placed.add(block);
            }
        }

        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            for (Block block : placed) {
                // A block is turned back to air only if it still holds the web type, leaving
                // anything that replaced the web meanwhile.
                if (AbilityEffectUtil.isType(block, webType)) {
                    AbilityEffectUtil.setType(block, XMaterial.AIR);
                }
            }
        }, AbilityConfig.SPIDER_WEB_SECONDS * 20L);

        AbilityEffectUtil.playSound(damager, AbilityConfig.SPIDER_DAMAGER_SOUND, XSound.ENTITY_PLAYER_LEVELUP,
                AbilityConfig.SPIDER_DAMAGER_SOUND_VOLUME, AbilityConfig.SPIDER_DAMAGER_SOUND_PITCH);
        AbilityEffectUtil.playSound(target, AbilityConfig.SPIDER_TARGET_SOUND, XSound.ENTITY_ZOMBIE_BREAK_WOODEN_DOOR,
                AbilityConfig.SPIDER_TARGET_SOUND_VOLUME, AbilityConfig.SPIDER_TARGET_SOUND_PITCH);
        damager.sendMessage(message(AbilityConfig.SPIDER_DAMAGER_MESSAGE, damager, target));
        target.sendMessage(message(AbilityConfig.SPIDER_TARGET_MESSAGE, damager, target));
    }
}
