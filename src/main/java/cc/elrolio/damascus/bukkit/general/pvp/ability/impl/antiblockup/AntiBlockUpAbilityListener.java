/*
 * Applies the anti-block-up effect. A player who is hit enough times by someone holding the
 * ability item becomes affected for a set time. A hit counter is kept in the target's metadata
 * until it reaches the required count. At that point one item is consumed and the target's UUID is
 * stored in the cache with an expiry time. While that cache entry exists, the target's block
 * placing, breaking, pressure-plate triggers and right-clicks on listed block types are cancelled.
 * A delayed task removes the entry and sends the expiry messages. Use is refused where the damager
 * or target stands in a safe zone, or, depending on config, in a KOTH or citadel area.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.antiblockup;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.team.listener.team.TeamBuildListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.text.WordUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

@RequiredArgsConstructor
public class AntiBlockUpAbilityListener implements Listener {

    private final DamascusPlugin instance;

    private final AntiBlockUpAbility antiBlockUpAbility;
    private final ITeamDisplayHandler teamDisplayHandler;

    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;

    /**
     * Maps each affected target's UUID to its expiry time in epoch milliseconds. The block
     * handlers only test whether a key is present. In this class, entries are removed only by the
     * task from scheduleTask.
     */
    private final Map<UUID, Long> cache = new HashMap<>();

    public static final String LOG_PREFIX = "[AntiBlockUpAbilityListener]";

    /**
     * Metadata key for the target's running hit count between qualifying hits, stored as a
     * FixedMetadataValue owned by this plugin.
     */
    private static final String META_DATA_KEY = "ANTI_BUILD";

    /**
     * MONITOR priority runs after the other handlers, so the cancellation check sees the event's
     * final state.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    private void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled()) return;

        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) {
            return;
        }

        Player target = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();

        // Only hits made while holding the ability item count toward the total.
        if (damager.getItemInHand() == null || !this.antiBlockUpAbility.isAbilityItem(damager.getItemInHand())) {
            return;
        }

        // Both the damager's and the target's positions must pass. The refusal names the team that
        // owns the failing location.
        if (!isAllowedAtLocation(damager.getLocation())) {
            damager.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", this.antiBlockUpAbility.getAbilityItemDisplayName())
                    .replace("%team%", this.teamDisplayHandler.getDisplayName(damager, this.claimTeamService.getTeamAt(damager)))));
            return;
        }

        if (!isAllowedAtLocation(target.getLocation())) {
            damager.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", this.antiBlockUpAbility.getAbilityItemDisplayName())
                    .replace("%team%", this.teamDisplayHandler.getDisplayName(damager, this.claimTeamService.getTeamAt(target)))));
            return;
        }

        // Hits on a target that is already affected are not counted. The damager is told the time
        // left, for example an expiry 30000 ms away formats as "30 seconds".
        if (this.cache.containsKey(target.getUniqueId())) {
            long remaining = this.cache.get(target.getUniqueId()) - System.currentTimeMillis();

            damager.sendMessage(CC.chat(AbilityConfig.ANTI_BLOCK_UP_ALREADY_ACTIVE
                    .replace("%player%", target.getName())
                    .replace("%remaining%", DurationFormatUtils.formatDurationWords(remaining, true, true))));
            return;
        }

        // Hits landed on the target so far, including this one
        int value = 1;

        // The count is read from the first metadata value. After two earlier qualifying hits, for
        // example, this hit makes value 3.
        if (target.hasMetadata(META_DATA_KEY)) {
            value = target.getMetadata(META_DATA_KEY).get(0).asInt() + 1;
        }

        int required = AbilityConfig.ANTI_BLOCK_UP_REQUIRED_HITS;

        // Only an exact match triggers the effect. With a required count of 5, hits one to four
        // store the count and tell the damager 4, 3, 2 and then 1 more are needed; the fifth hit
        // goes on.
        if (value != required) {
            target.setMetadata(META_DATA_KEY, new FixedMetadataValue(this.instance, value));

            damager.sendMessage(CC.chat(AbilityConfig.ANTI_BLOCK_UP_MORE_REQUIRED_MESSAGE
                    .replace("%player%", target.getName())
                    .replace("%value%", String.valueOf((required - value)))));
            return;
        }

        // If the use event returns false, nothing is consumed and the stored count stays at
        // required minus one, so the next qualifying hit tries again.
        if (!this.antiBlockUpAbility.callUseEvent(damager)) {
            return;
        }

        // Clears the counter so that a later application starts again from 1.
        target.removeMetadata(META_DATA_KEY, this.instance);

        // This expiry timestamp is used only for the remaining-time message. The actual removal is
        // done by the scheduled task.
        this.cache.put(target.getUniqueId(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(AbilityConfig.ANTI_BLOCK_UP_TIME_DURATION_SECONDS));

        // Consumes one item, clearing the hand when the last one is used.
        if (damager.getItemInHand().getAmount() == 1) {
            damager.setItemInHand(null);
        } else {
            damager.getItemInHand().setAmount(damager.getItemInHand().getAmount() - 1);
        }

        CC.chat(AbilityConfig.ANTI_BLOCK_UP_TARGET_MESSAGE.stream()
                .map(line -> line.replace("%ability%", this.antiBlockUpAbility.getAbilityItemDisplayName()))
                .collect(Collectors.toList()))
                .forEach(target::sendMessage);

        this.scheduleTask(damager, target);
    }

    /**
     * Runs after the configured seconds times 20 ticks, for example 10 seconds gives 200 ticks. It
     * removes the cache entry first, so the restrictions lift even when neither player is online
     * to get the messages.
     */
    private void scheduleTask(Player damager, Player target) {
        this.instance.getServer().getScheduler().runTaskLater(this.instance, () -> {
            this.cache.remove(target.getUniqueId());

            if (damager.isOnline()) {
                CC.chat(AbilityConfig.ANTI_BLOCK_UP_DAMAGER_MESSAGE_EXPIRED.stream()
                        .map(line -> line.replace("%ability%", this.antiBlockUpAbility.getAbilityItemDisplayName()))
                        .collect(Collectors.toList()))
                        .forEach(damager::sendMessage);
            }

            if (target.isOnline()) {
                CC.chat(AbilityConfig.ANTI_BLOCK_UP_TARGET_MESSAGE_EXPIRED.stream()
                        .map(line -> line.replace("%ability%", this.antiBlockUpAbility.getAbilityItemDisplayName()))
                        .collect(Collectors.toList()))
                        .forEach(target::sendMessage);
            }

        }, 20L * AbilityConfig.ANTI_BLOCK_UP_TIME_DURATION_SECONDS);
    }

    /**
     * With ignoreCancelled, placements already cancelled by other handlers are skipped, so no
     * message is sent for them.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();

        if (!this.cache.containsKey(player.getUniqueId())) {
            return;
        }

        player.sendMessage(CC.chat(AbilityConfig.ANTI_BLOCK_UP_CANNOT_PLACE
                .replace("%ability%", this.antiBlockUpAbility.getAbilityItemDisplayName())));
        event.setCancelled(true);
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        // Does the same job as ignoreCancelled: breaks already cancelled elsewhere get no message.
        if (event.isCancelled()) return;

        Player player = event.getPlayer();

        if (!this.cache.containsKey(player.getUniqueId())) {
            return;
        }

        player.sendMessage(CC.chat(AbilityConfig.ANTI_BLOCK_UP_CANNOT_BREAK
                .replace("%ability%", this.antiBlockUpAbility.getAbilityItemDisplayName())));
        event.setCancelled(true);
    }

    /**
     * Physical triggers of any block whose type name contains "PLATE" are cancelled for affected
     * players, whether or not they hold an item.
     */
    @EventHandler
    private void onPlate(PlayerInteractEvent event) {
        if (event.getAction() != Action.PHYSICAL) return;

        if (event.getClickedBlock() == null || !event.getClickedBlock().getType().name().contains("PLATE")) {
            return;
        }

        Player player = event.getPlayer();

        if (!this.cache.containsKey(player.getUniqueId())) {
            return;
        }

        ItemStack item = event.getItem();

        // A held splash potion is thrown through PlayerUtils before the trigger is cancelled. The
        // cancel happens either way and no message is sent.
        if (item != null && XMaterial.matchXMaterial(event.getItem()) == XMaterial.SPLASH_POTION) {
            PlayerUtils.throwHeldSplashPotion(player, item);
            event.setCancelled(true);
            return;
        }

        event.setCancelled(true);
    }

    /**
     * LOWEST priority runs this before the other handlers, so they see the interaction already
     * cancelled. Only right-clicks on blocks whose type is in
     * TeamBuildListener.BLOCK_RIGHT_CLICK_DENY_TYPES are affected.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    private void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (event.getClickedBlock() == null) return;

        Block clickedBlock = event.getClickedBlock();
        XMaterial xMaterial = XMaterial.matchXMaterial(clickedBlock.getType());

        if (!TeamBuildListener.BLOCK_RIGHT_CLICK_DENY_TYPES.contains(xMaterial)) {
            return;
        }

        Player player = event.getPlayer();

        if (!this.cache.containsKey(player.getUniqueId())) {
            return;
        }

        ItemStack item = event.getItem();

        // When a splash potion is held, it is thrown and the click is cancelled without the deny
        // message.
        if (item != null && XMaterial.matchXMaterial(item) == XMaterial.SPLASH_POTION) {
            PlayerUtils.throwHeldSplashPotion(player, item);
            event.setCancelled(true);
            return;
        }

        // Turns the block type into readable text for the message, so a type named OAK_DOOR
        // becomes "Oak Door".
        String typeName = WordUtils.capitalizeFully(clickedBlock.getType().name().replace("_", " "));

        event.setCancelled(true);
        player.sendMessage(CC.chat(AbilityConfig.ANTI_BLOCK_UP_CANNOT_INTERACT
                .replace("%type%", typeName).replace("%ability%", this.antiBlockUpAbility.getAbilityItemDisplayName())));
    }

    /**
     * Returns false in a safe zone. It also returns false when the KOTH or citadel event cache has
     * an entry under the name of the team at this location, unless config allows that event type.
     * In every other case it returns true.
     */
    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = this.claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) {
            return false;
        }

        String teamName = team.getTeamName();

        if (this.kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent()
                && !AbilityConfig.ANTI_BLOCK_UP_ALLOW_IN_KOTH) {
            return false;
        }

        if (this.citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent()
                && !AbilityConfig.ANTI_BLOCK_UP_ALLOW_IN_CITADEL) {
            return false;
        }

        return true;
    }
}
