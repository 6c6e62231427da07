/*
 * Turns a right-click with a buff item into a short archer potion buff. For each interaction it
 * checks, in order, that its services are present, that the click is a right-click with an item,
 * and that the player wears the full archer set. It then checks that the item maps to an effect in
 * ArcherClass, that the player is off cooldown and outside a safe zone, and that they have no
 * active starting timer. Only when every check passes does it apply the effect, set a 30-second
 * cooldown on ArcherClass and consume one item from the hand.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.listener;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.ArcherClass;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

@RequiredArgsConstructor
public class ArcherListener implements Listener {

    private final DamascusPlugin instance;
    private final ITimerHandler timerHandler;
    private final IClaimTeamService claimTeamService;
    private final ArcherClass archerClass;

    public static final String LOG_PREFIX = "[ArcherListener]";


    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Logger logger = this.instance.getLogger();

        // A missing service is logged on every interaction event and ends handling there, rather
        // than failing when the listener is constructed.
        if (this.timerHandler == null) {
            LogUtility.error(logger,
                    "{} ITimerHandler is null",
                    LOG_PREFIX);

            return;
        }

        ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();

        if (timerCacheHandler == null) {
            LogUtility.error(logger,
                    "{} ITimerCacheHandler is null",
                    LOG_PREFIX);

            return;
        }

        if (this.claimTeamService == null) {
            LogUtility.error(logger,
                    "{} IClaimTeamService is null",
                    LOG_PREFIX);

            return;
        }

        Player player = event.getPlayer();

        if (event.getItem() == null) {
            return;
        }

        // Matching on the action name accepts both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK.
        if (!event.getAction().name().contains("RIGHT")) {
            return;
        }

        ItemStack stack = event.getItem();

        if (!this.archerClass.isWearingSet(player)) {
            return;
        }

        // matchXMaterial maps the held stack to its XMaterial. After load, SUGAR or FEATHER yields
        // an effect, and any other item stops handling here.
        Optional<PotionEffect> optional = this.archerClass.getEffect(XMaterial.matchXMaterial(stack));

        if (!optional.isPresent()) {
            return;
        }

        // The cooldown message comes before the safe-zone and timer checks, so a player on
        // cooldown is told the wait even inside a safe zone. formatDurationWords drops zero
        // leading and trailing units, so 18000 ms remaining reads as 18 seconds.
        if (this.archerClass.isOnCooldown(player.getUniqueId())) {
            player.sendMessage(CC.chat("&cYou cannot use another archer buff for " + DurationFormatUtils.formatDurationWords(this.archerClass.getRemaining(player.getUniqueId()), true, true)));
            return;
        }

        // A safe zone blocks the buff before any item is consumed or any cooldown is set.
        if (this.claimTeamService.getTeamAt(player).isSafeZone()) {
            return;
        }

        // Buffs cannot be used while the starting timer is active
        Optional<PlayerTimerWrapper> optionalPlayerTimerWrapper = timerCacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME);

        // When no starting-timer wrapper is cached, the buff is refused rather than granted.
        if (!optionalPlayerTimerWrapper.isPresent()) {
            return;
        }

        PlayerTimerWrapper playerTimerWrapper = optionalPlayerTimerWrapper.get();

        if (playerTimerWrapper.hasActiveTimer(player.getUniqueId())) {
            return;
        }

        PotionEffect potionEffect = optional.get();

        // The true flag forces the new effect over an existing one of the same type, so sugar's
        // Speed IV replaces the class's Speed III.
        player.addPotionEffect(potionEffect, true);

        // The expiry is stored as an absolute time: a click at clock 1,000,000 ms stores
        // 1,030,000.
        long time = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30L);

        this.archerClass.placeOnCooldown(player.getUniqueId(), time);

        // One item is consumed: a stack of 5 drops to 4, and a single item is replaced with an AIR
        // stack.
        if (stack.getAmount() > 1) {
            player.getItemInHand().setAmount(stack.getAmount() - 1);
        } else {
            player.setItemInHand(new ItemStack(Material.AIR));
        }
    }
}
