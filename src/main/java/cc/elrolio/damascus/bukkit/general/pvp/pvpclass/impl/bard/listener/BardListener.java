/*
 * Reacts to right-clicks by a player wearing the bard set and holding an item that has a
 * registered clicked effect. It checks the starting timer, then energy, then cooldown, and sends a
 * message when any of these checks refuses the click. On success it applies the effect, deducts
 * its cost, starts a 30-second cooldown and consumes one item. The timer handler comes from the
 * plugin API. Effect lookup and all energy and cooldown state live in the bard class and its
 * effect handler.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.listener;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.BardClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.effect.BardEffect;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.handler.BardEffectHandler;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BardListener implements Listener {

    public static final String LOG_PREFIX = "[BardListener]";

    private final DamascusPlugin instance;
    private final BardClass bardClass;

    /**
     * May be null when the API has no timer handler; this is checked on each event rather than
     * here.
     */
    private final ITimerHandler timerHandler;
    private final BardEffectHandler bardEffectHandler;

    public BardListener(final DamascusPlugin instance, final BardClass bardClass) {
        this.instance = instance;
        this.bardClass = bardClass;

        // api class
        this.timerHandler = instance.getDamascusAPI().get(ITimerHandler.class);

        // Taken from the bard class, so effects registered or removed there are seen by this
        // listener.
        this.bardEffectHandler = bardClass.getBardEffectHandler();
    }

    @EventHandler
    public void onPlayerInteract(final PlayerInteractEvent event) {
        final Logger logger = this.instance.getLogger();
        // A missing handler logs an error on every interact event and does nothing else.
        if (this.timerHandler == null) {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
            return;
        }

        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        if (timerCacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        final Player player = event.getPlayer();

        // check if player has bard armor equipped
        if (!this.bardClass.isWearingSet(player)) {
            return;
        }

        // check for right click
        if (!event.getAction().name().contains("RIGHT")) {
            return;
        }

        final ItemStack stack = player.getItemInHand();
        if (stack == null) {
            return;
        }

        // check if the item is an effect we know about
        final BardEffect bardEffect = this.bardEffectHandler.getBardEffect(XMaterial.matchXMaterial(stack));
        if (bardEffect == null) {
            return;
        }

        final String timerName = TimerConfig.STARTING_TIMER_NAME;
        final Optional<PlayerTimerWrapper> optional = timerCacheHandler.getFromCache(timerName);
        if (!optional.isPresent()) {
            LogUtility.error(logger, "{} Failed to find {} timer", LOG_PREFIX, timerName);
            return;
        }

        final PlayerTimerWrapper timer = optional.get();
        // A player with an active starting timer is refused before energy is looked at.
        if (timer.hasActiveTimer(player.getUniqueId())) {
            player.sendMessage(CC.chat(TimerConfig.CANNOT_USE_BARD_EFFECTS_WITH_PVP_TIMER));
            return;
        }

        // check if we can afford to use this
        final int energy = this.bardClass.getEnergy(player.getUniqueId()).intValue();
        if (bardEffect.getEnergy() > energy) {
            player.sendMessage(CC.chat(ClassesConfig.BARD_NOT_ENOUGH_ENERGY));
            return;
        }

        // Checked after energy, so a player short on energy and on cooldown sees only the energy
        // message.
        if (this.bardClass.isOnAbilityCooldown(player.getUniqueId())) {
            player.sendMessage(CC.chat(ClassesConfig.BARD_EFFECT_ON_COOLDOWN.replace("%remaining%", DurationUtils.getRemaining(this.bardClass.getRemainingCooldown(player.getUniqueId()), true, true))));
            return;
        }

        // apply the effects
        this.bardClass.applyBardEffects(player, bardEffect, !bardEffect.isHarmful());

        // The new value is based on the truncated energy, so any fraction is lost. For example, 60
        // minus 45 for blaze powder leaves 15.
        this.bardClass.setEnergy(player.getUniqueId(), energy - bardEffect.getEnergy());

        // The cooldown is a fixed 30 seconds for every effect and is stored as an absolute
        // epoch-millisecond time.
        final long expiresAt = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30L);
        bardClass.placeOnCooldown(player.getUniqueId(), expiresAt);

        // Takes one item from the held stack; the last item is replaced with air and the inventory
        // is resent to the client.
        if (player.getItemInHand().getAmount() > 1) {
            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
        } else {
            player.setItemInHand(new ItemStack(Material.AIR, 1));
            player.updateInventory();
        }
    }

}
