/*
 * Lets a player holding the crafting chaos item put an effect on an opponent by landing a
 * configured number of hits; the effect then lasts ten seconds. onDamage keeps the hit count as
 * metadata on the target. On the hit that reaches the requirement it fires the use event, clears
 * the count, stores an expiry time in cache and consumes one item. onPlayerHit runs earlier, at
 * LOW priority, on each player-on-player hit, and while the target's expiry is still in the future
 * each hit has a chance to play sounds, send messages and force a crafting table view open on the
 * target. onBlockPlace stops the item from being placed as a block.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.craftingchaos;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.metadata.FixedMetadataValue;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class CraftingChaosListener implements Listener {

    private final DamascusPlugin instance;
    private final CraftingChaosAbility craftingChaosAbility;

    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;

    /**
     * Maps a target's UUID to the epoch millisecond at which the effect ends. Expired entries stay
     * until onPlayerHit sees the next hit on that target and removes them.
     */
    private final Map<UUID, Long> cache = new HashMap<>();

    public static final String LOG_PREFIX = "[CraftingChaosListener]";

    /**
     * Metadata key on the target player that holds the running hit count toward activation.
     */
    private static final String META_DATA_KEY = "CRAFTING_CHAOS";

    /**
     * MONITOR priority means cancelled hits never raise the count. For the same event onPlayerHit
     * has already run at LOW, so any expired cache entry for the target is gone before the check
     * below.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    private void onDamage(final EntityDamageByEntityEvent event) {

        if (event.isCancelled())
            return;
        if (!(event.getDamager() instanceof Player) ||
                !(event.getEntity() instanceof Player)) {
            return;
        }

        final Player target = (Player) event.getEntity();
        final Player damager = (Player) event.getDamager();

        if (damager.getItemInHand() == null ||
                !craftingChaosAbility.isAbilityItem(damager.getItemInHand())) {
            return;
        }

        // The check uses the damager's position, not the target's.
        if (!isAllowedAtLocation(damager.getLocation())) {
            damager.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", craftingChaosAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(damager, claimTeamService.getTeamAt(damager)))));
            return;
        }

        // The count including this hit is 1 when there is no metadata, and the stored value plus
        // one otherwise. For example, with 3 required hits the hits give 1, 2 and then 3, and 3
        // activates.
        final int value = target.hasMetadata(META_DATA_KEY) ? target.getMetadata(META_DATA_KEY).get(0)
                .asInt() + 1 : 1;

        // While the target is under the effect, the damager only gets the time left and the stored
        // count stays unchanged. formatDurationWords leaves out zero-valued leading and trailing
        // units.
        if (cache.containsKey(target.getUniqueId())) {
            final long remaining = cache.get(target.getUniqueId()) - System.currentTimeMillis();

            damager.sendMessage(CC.chat(AbilityConfig.CRAFTING_CHAOS_ALREADY_IN_ABILITY
                    .replace("%player%", target.getName())
                    .replace("%remaining%", DurationFormatUtils.formatDurationWords(remaining, true, true))));
            return;
        }

        // Activation fires on exactly the hit that reaches CRAFTING_CHAOS_REQUIRED_HITS.
        if (value == AbilityConfig.CRAFTING_CHAOS_REQUIRED_HITS) {

            // If the use event is refused, the stored count stays one short, so the next hit
            // reaches the requirement again.
            if (!craftingChaosAbility.callUseEvent(damager)) {
                return;
            }

            // Clearing the metadata means the next activation on this target starts counting from
            // 1 again.
            target.removeMetadata(META_DATA_KEY, instance);
            // The effect ends 10,000 ms after now.
            cache.put(target.getUniqueId(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10L));

            processItemUpdate(damager);

            CC.chat(AbilityConfig.CRAFTING_CHAOS_TARGET_MESSAGE.stream()
                    .map(line -> line.replace("%ability%", craftingChaosAbility.getAbilityItemDisplayName()))
                    .collect(Collectors.toList())).forEach(target::sendMessage);

            return;
        }

        // Stores this hit's count. The message tells how many hits are still needed; for example,
        // with 3 required and 1 landed it shows 2.
        target.setMetadata(META_DATA_KEY, new FixedMetadataValue(instance, value));

        damager.sendMessage(CC.chat(AbilityConfig.CRAFTING_CHAOS_MORE_REQUIRED_MESSAGE
                .replace("%player%", target.getName())
                .replace("%value%", String.valueOf(AbilityConfig.CRAFTING_CHAOS_REQUIRED_HITS - value))));
    }

    /**
     * Consumes one ability item from the damager's hand and clears the hand when it was the last
     * one.
     */
    private void processItemUpdate(Player damager) {
        if (damager.getItemInHand().getAmount() == 1) {
            damager.setItemInHand(null);
        } else {
            damager.getItemInHand().setAmount(damager.getItemInHand().getAmount() - 1);
        }
    }

    /**
     * Runs on every player-on-player hit with no item check, so any attacker can trigger the
     * effect on a target that has it.
     */
    @EventHandler(priority = EventPriority.LOW)
    private void onPlayerHit(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player)
                || !(event.getEntity() instanceof Player)) {
            return;
        }

        final Player target = (Player) event.getEntity();

        final Player damager = (Player) event.getDamager();

        // A missing or expired entry ends the method here. The remove clears the expired case and
        // does nothing when there is no entry.
        if (!cache.containsKey(target.getUniqueId()) || cache.get(target.getUniqueId()) < System.currentTimeMillis()) {
            cache.remove(target.getUniqueId());
            return;
        }

        // nextInt(100) yields 0 to 99 and values above 15 return, so only 0 through 15 go on: 16
        // hits in 100, or 16%.
        if (ThreadLocalRandom.current().nextInt(100) > 15)
            return;

        // Config sound names are upper-cased with Locale.ROOT to match XSound names. If no name
        // matches, the damager hears the level-up sound and the target hears the zombie door-break
        // sound.
        sendSound(
                damager,
                XSound.matchXSound(AbilityConfig.CRAFTING_CHAOS_ACTIVATE_DAMAGER_SOUND.toUpperCase(Locale.ROOT)).orElse(XSound.ENTITY_PLAYER_LEVELUP),
                AbilityConfig.CRAFTING_CHAOS_ACTIVATE_DAMAGER_SOUND_VOLUME,
                AbilityConfig.CRAFTING_CHAOS_ACTIVATE_DAMAGER_SOUND_PITCH
        );
        damager.sendMessage(CC.chat(AbilityConfig.CRAFTING_CHAOS_ACTIVATE_DAMAGER_MESSAGE
                .replace("%ability%", craftingChaosAbility.getAbilityItemDisplayName())
                .replace("%player%", target.getName())));

        sendSound(
                target,
                XSound.matchXSound(AbilityConfig.CRAFTING_CHAOS_ACTIVATE_DAMAGED_SOUND.toUpperCase(Locale.ROOT)).orElse(XSound.ENTITY_ZOMBIE_BREAK_WOODEN_DOOR),
                AbilityConfig.CRAFTING_CHAOS_ACTIVATE_DAMAGED_SOUND_VOLUME,
                AbilityConfig.CRAFTING_CHAOS_ACTIVATE_DAMAGED_SOUND_PITCH
        );
        target.sendMessage(CC.chat(AbilityConfig.CRAFTING_CHAOS_ACTIVATE_TARGET_MESSAGE
                .replace("%ability%", craftingChaosAbility.getAbilityItemDisplayName())));

        // Passing true for force opens a crafting table view at the target's location even when
        // there is no workbench block there.
        target.openWorkbench(target.getLocation(), true);
    }

    /**
     * Volume and pitch come from the config as doubles and are narrowed to the floats that
     * XSound.play takes.
     */
    private void sendSound(Player player, XSound sound, double volume, double pitch) {
        sound.play(player, (float) volume, (float) pitch);
    }

    /**
     * Cancelling the event stops the ability item from being set down as a block, and the player
     * is told why.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onBlockPlace(BlockPlaceEvent event) {
        final Player player = event.getPlayer();

        if (!craftingChaosAbility.isAbilityItem(event.getItemInHand()))
            return;

        player.sendMessage(CC.chat(AbilityConfig.CANNOT_PLACE_ABILITY_ITEMS));
        event.setCancelled(true);
    }

    /**
     * Refuses safe zones, and claims whose team name is found in the KOTH or Citadel event cache
     * unless the config allows crafting chaos there. All other locations pass.
     */
    public boolean isAllowedAtLocation(Location location) {
        final TeamWrapper team = claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) {
            return false;
        }

        final String teamName = team.getTeamName();

        if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.CRAFTING_CHAOS_ALLOW_IN_KOTH) {
            return false;
        }

        if (citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.CRAFTING_CHAOS_ALLOW_IN_CITADEL) {
            return false;
        }

        return true;
    }
}
