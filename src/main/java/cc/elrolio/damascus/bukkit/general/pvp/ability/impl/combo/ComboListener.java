/*
 * Turns a right-click with the combo item into a ten-second window in which the player's hits on
 * other players are counted, and then gives Strength based on that count. onInteract checks the
 * item, the click type and the location, then fires the use event, consumes one item, sets the
 * player's count in cache to zero and schedules the release task. While the player's entry exists,
 * onDamage adds one for each hit that goes through, up to ten. The delayed task removes the entry,
 * which closes the window, and turns the count into seconds of Strength, with a sound and a
 * message.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.combo;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;
import lombok.val;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class ComboListener implements Listener {

    private final DamascusPlugin instance;
    private final ComboAbility comboAbility;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;

    /**
     * Maps a player's UUID to the hits counted in the current window. An entry exists only between
     * activation and the release task, and onDamage uses that to tell whether the window is open.
     */
    private final Map<UUID, Integer> cache = new HashMap<>();

    public static final String LOG_PREFIX = "[ComboListener]";

    /**
     * LOWEST priority makes this run before handlers at higher priorities. Once the ability fires,
     * the interact event is cancelled so the item's normal right-click use does not happen.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    private void onInteract(PlayerInteractEvent event) {

        val player = event.getPlayer();

        if (!comboAbility.isAbilityItem(player.getItemInHand()))
            return;
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;
        // The location is checked before callUseEvent, so in a refused area no use event fires and
        // no item is consumed.
        if (!isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", comboAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(player)))
            ));
            return;
        }

        val uuid = player.getUniqueId();

        // If the use event is refused, the method returns before it cancels the interaction or
        // takes the item.
        if (!comboAbility.callUseEvent(player)) {
            return;
        }

        event.setCancelled(true);

        updatePlayerItem(player);

        // Setting the count to zero opens the window. Using the item again while a window is open
        // resets the count to zero.
        cache.put(uuid, 0);

        scheduleRunnable(player);
    }

    /**
     * Consumes one ability item from the hand. A stack of one is cleared and a larger stack drops
     * by one. updateInventory then resyncs the client's view.
     */
    private void updatePlayerItem(Player player) {

        if (player.getItemInHand().getAmount() == 1) {
            player.setItemInHand(null);
        } else {
            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
        }
        player.updateInventory();
    }

    /**
     * After 200 ticks, which is ten seconds at 20 ticks per second, this closes the window and
     * gives Strength lasting one second per counted hit.
     */
    private void scheduleRunnable(Player player) {

        instance.getServer().getScheduler().runTaskLater(instance, () -> {

            // The entry is removed before the online check, so counting stops even when the player
            // has logged off.
            final int seconds = cache.remove(player.getUniqueId());

            if (!player.isOnline())
                return;

            // Converts seconds to ticks. For example, 7 hits give 7 seconds, which is 140 ticks;
            // with no hits the value is 0.
            final int totalTime = (seconds) * 20;

            playSound(player);

            player.addPotionEffect(XPotion.STRENGTH.buildPotionEffect(totalTime, AbilityConfig.COMBO_STRENGTH_LEVEL));

            CC.chat(AbilityConfig.COMBO_RELEASE_MESSAGE.stream()
                    .map(line ->
                            line.replace("%ability%", comboAbility.getAbilityItemDisplayName())
                                    .replace("%second%", String.valueOf(seconds))
                    ).collect(Collectors.toList())
            ).forEach(player::sendMessage);

        }, 200L);
    }

    /**
     * Upper-casing with Locale.ROOT keeps the config name matching XSound constant names whatever
     * the server locale is, and unknown names fall back to the generic explosion sound. The catch
     * means a failing sound does not stop the Strength effect and message that come after it.
     */
    private void playSound(Player player) {
        try {
            XSound
                    .matchXSound(AbilityConfig.COMBO_RELEASE_SOUND.toUpperCase(Locale.ROOT))
                    .orElse(XSound.ENTITY_GENERIC_EXPLODE).play(player,
                            (float) AbilityConfig.COMBO_RELEASE_SOUND_VOLUME, (float) AbilityConfig.COMBO_RELEASE_SOUND_PITCH);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * MONITOR priority sees the final cancelled state, so only hits that went through are counted.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    private void onDamage(final EntityDamageByEntityEvent event) {

        if (event.isCancelled())
            return;
        if (!(event.getEntity() instanceof Player) ||
                !(event.getDamager() instanceof Player)) {
            return;
        }
        final Player damager = (Player) event.getDamager();

        if (!cache.containsKey(damager.getUniqueId()))
            return;

        // The entry is known to exist at this point. From the 11th hit onward the hit is dropped
        // without a message, which caps the count, and so the Strength duration, at 10.
        final int amount = cache.getOrDefault(damager.getUniqueId(), 0) + 1;

        if (amount > 10)
            return;

        damager.sendMessage(CC.chat(AbilityConfig.COMBO_STACK_MESSAGE.replace("%amount%", String.valueOf(amount))));

        this.cache.put(damager.getUniqueId(), amount);
    }

    /**
     * Refuses safe zones, and claims whose team name is found in the KOTH or Citadel event cache
     * unless the config allows combo there. Every other location is allowed.
     */
    public boolean isAllowedAtLocation(Location location) {
        final TeamWrapper team = claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) {
            return false;
        }

        final String teamName = team.getTeamName();

        if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.COMBO_ALLOW_IN_KOTH) {
            return false;
        }

        if (citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.COMBO_ALLOW_IN_CITADEL) {
            return false;
        }

        return true;
    }

}
