/*
 * Handles two rogue abilities for players wearing the rogue armor set: right-click consumable
 * buffs and golden-sword backstabs. onPlayerInteract looks up the held item in the RogueClass
 * effect map and checks its effect cooldown. It refuses players with an active starting timer or
 * in a safe zone, then applies the effect, starts a 30-second cooldown and uses up one item.
 * onBackStab compares the horizontal facing of damager and victim. On success it replaces the
 * normal hit with a flat 7-health loss. Cooldown state lives in RogueClass, keyed by player UUID.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.rogue.listener;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.rogue.RogueClass;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

@AllArgsConstructor
public class RogueListener implements Listener {

    public static final String LOG_PREFIX = "[RogueListener]";

    private final ITimerHandler timerHandler;

    private final IClaimTeamService claimTeamService;

    private final RogueClass rogueClass;

    private final Logger logger;

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        // An empty hand gives a null item, so nothing below would have a stack to look up.
        if (event.getItem() == null) {
            return;
        }

        if (this.timerHandler == null) {
            LogUtility.error(this.logger, "{} ITimerHandler is null", LOG_PREFIX);
            return;
        }

        ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        if (timerCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        // Any action whose enum name contains RIGHT passes, so both air and block right-clicks
        // trigger the buff.
        if (!event.getAction().name().contains("RIGHT")) {
            return;
        }

        ItemStack stack = event.getItem();

        if (!this.rogueClass.isWearingSet(player)) {
            return;
        }

        // Only materials registered in RogueClass, such as SUGAR and FEATHER from its load method,
        // give a present Optional.
        Optional<PotionEffect> optional = this.rogueClass
                .getEffect(XMaterial.matchXMaterial(stack));

        // Are we the correct item type?
        if (!optional.isPresent()) {
            return;
        }

        // The remaining time is the stored expiry minus now; for example, 12000 ms left is written
        // out in words and put in place of %remaining%.
        if (this.rogueClass.isOnEffectCooldown(player.getUniqueId())) {
            player.sendMessage(CC.chat(ClassesConfig.ROGUE_BUFF_COOLDOWN_MESSAGE
                    .replace("%remaining%", DurationFormatUtils.formatDurationWords(
                            this.rogueClass.getRemainingEffectCooldown(player.getUniqueId()), true, true))));
            return;
        }

        Optional<PlayerTimerWrapper> timerOptional = timerCacheHandler
                .getFromCache(TimerConfig.STARTING_TIMER_NAME);

        // If no timer named by TimerConfig.STARTING_TIMER_NAME is in the cache, the ability is off
        // for everyone.
        if (!timerOptional.isPresent()) {
            return;
        }

        PlayerTimerWrapper timer = timerOptional.get();
        if (timer.hasActiveTimer(player.getUniqueId())) {
            return;
        }

        TeamWrapper at = this.claimTeamService.getTeamAt(player.getLocation());

        // if the location is a safe zone, return
        if (at.isSafeZone()) {
            return;
        }

        // Passing true to addPotionEffect forces the item effect over an existing one of the same
        // type, so sugar's Speed IV for 160 ticks replaces the class's Speed III.
        PotionEffect potionEffect = optional.get();

        // Apply item buff.
        player.addPotionEffect(potionEffect, true);

        // The cooldown is stored as an absolute epoch time, now plus 30000 ms.
        long expiresAt = System.currentTimeMillis() + TimeUnit.SECONDS
                .toMillis(30);
        this.rogueClass.placeOnEffectCooldown(player.getUniqueId(), expiresAt);

        // Consume one item from the stack in hand
        if (stack.getAmount() > 1) {
            // The last item in the stack is replaced with AIR instead of being set to amount 0.
            player.getItemInHand().setAmount(stack.getAmount() - 1);
        } else {
            player.setItemInHand(new ItemStack(Material.AIR));
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBackStab(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) {
            return;
        }

        Player damager = (Player) event.getDamager();
        Player victim = (Player) event.getEntity();

        if (!this.rogueClass.isWearingSet(damager.getPlayer())) {
            return;
        }

        // Only golden swords can backstab; any other item lets the hit go through as normal
        // damage.
        if (damager.getItemInHand() != null
                && XMaterial.matchXMaterial(damager.getItemInHand()) == XMaterial.GOLDEN_SWORD) {

            if (this.rogueClass.isOnBackstabCooldown(damager.getUniqueId())) {
                return;
            }

            // calculate expiration time
            long expiresAt = System.currentTimeMillis() + 1500L;
            // The 1.5-second cooldown is set before the angle test, so a failed backstab still
            // costs the cooldown.
            this.rogueClass.placeOnBackstabCooldown(damager.getUniqueId(), expiresAt);


            Vector playerVector = damager.getLocation().getDirection();
            Vector entityVector = victim.getLocation().getDirection();

            // Zeroing Y compares only the horizontal heading, so looking up or down does not
            // change the result.
            playerVector.setY(0.0F);
            entityVector.setY(0.0F);

            // Vector.angle returns radians, from 0 when both face the same way to about 3.14 when
            // they face each other. The 1.4 limit is about 80 degrees.
            double degrees = playerVector.angle(entityVector);

            if (Math.abs(degrees) >= 1.4) {
                damager.sendMessage(CC.chat(ClassesConfig.ROGUE_BACKSTAB_FAILED));
                return;
            }

            // A successful backstab uses up the sword.
            damager.setItemInHand(new ItemStack(Material.AIR));
            damager.playSound(damager.getLocation(), Sound.ITEM_BREAK, 1.0F, 1.0F);
            damager.getWorld().playEffect(victim.getEyeLocation(),
                    Effect.STEP_SOUND, Material.REDSTONE_BLOCK);

            // The health loss is clamped at 0; for example, a victim at 5.0 health drops to 0.0.
            // Cancelling the event then stops the normal hit damage from also applying.
            victim.setHealth(Math.max(victim.getHealth() - 7.0D, 0.0D));
            event.setCancelled(true);
            // After the backstab the attacker is slowed with amplifier 2, which is Slowness III,
            // for 40 ticks (2 seconds).
            damager.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 40, 2));
        }
    }
}
