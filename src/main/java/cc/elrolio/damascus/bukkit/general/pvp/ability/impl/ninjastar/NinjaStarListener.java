/*
 * Handles right clicks with the ninja star and keeps the data they rely on. onDamage records each
 * player's most recent player attacker in lastDamager, and onDeath drops entries that name the
 * dead player. A right click can only succeed if such an entry exists and is recent enough. A
 * successful use takes one item, sets a one minute teleport cooldown, flags the online attacker
 * with NINJA_STAR_TARGET metadata and starts a NinjaStarRunnable with the stored entry.
 * onProjectileLaunch reads that flag to cancel the attacker's ender pearls until a delayed task
 * removes it.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.ninjastar;

import cc.elrolio.damascus.api.ability.handler.ITeleportService;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.ninjastar.damage.LastDamageEntry;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.ninjastar.runnable.NinjaStarRunnable;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalLong;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Right clicking the ninja star teleports the user, after a countdown, to the last player who hit
 * them within the configured window. The player being teleported to is marked "NINJASTAR" for
 * five seconds, during which they may not pearl or time warp away.
 */
@RequiredArgsConstructor
public class NinjaStarListener implements Listener {

    /**
     * Metadata key that onInteract sets and clears and onProjectileLaunch checks, so all three
     * must use this one constant.
     */
    private static final String NINJA_STAR_TARGET = "NINJASTAR";

    private final DamascusPlugin instance;
    private final NinjaStarAbility ninjaStarAbility;
    private final ITeleportService teleportService;
    private final IRankHandler rankHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;

    public static final String LOG_PREFIX = "[NinjaStarListener]";

    /**
     * Maps each player to the last player who hit them, with where the attacker stood.
     */
    private final Map<UUID, LastDamageEntry> lastDamager = new HashMap<>();

    /**
     * Checks run in this order: item and click type, location, a recent damager, teleport
     * cooldown, then the use event. A failure at any step returns before the item is taken or a
     * cooldown is set.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (!ninjaStarAbility.isAbilityItem(event.getItem())
                || (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }

        final Player player = event.getPlayer();

        // Cancelled before any checks so the item is never used normally.
        event.setCancelled(true);

        if (!isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", ninjaStarAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(player)))));
            return;
        }

        final LastDamageEntry entry = lastDamager.get(player.getUniqueId());

        // An entry that is too old is ignored here but stays in the map. For example, with a 15
        // second window, a hit 16000 ms ago is rejected because 16000 > 15000, while a hit exactly
        // 15000 ms ago is still accepted.
        if (entry == null || (System.currentTimeMillis() - entry.getTime()) > TimeUnit.SECONDS.toMillis(AbilityConfig.NINJA_STAR_TIME_DURATION_SECONDS)) {
            player.sendMessage(CC.chat(AbilityConfig.NINJA_STAR_NO_DAMAGERS));
            return;
        }

        final OptionalLong cooldown = teleportService.getTeleportCooldown(player.getUniqueId());

        // A stored cooldown that is already in the past counts as none. For example, a cooldown
        // ending 30000 ms from now gives remaining = 30000, which formatDurationWords turns into
        // words with leading and trailing zero units left out.
        if (cooldown.isPresent() && cooldown.getAsLong() > System.currentTimeMillis()) {
            final long remaining = cooldown.getAsLong() - System.currentTimeMillis();

            player.sendMessage(CC.chat(AbilityConfig.NINJA_STAR_CANNOT_USE_TELEPORTATION_ITEM
                    .replace("%remaining%", DurationFormatUtils.formatDurationWords(remaining, true, true))));
            return;
        }

        // If callUseEvent returns false, the use stops here with the item kept and no cooldown
        // set.
        if (!ninjaStarAbility.callUseEvent(player)) {
            return;
        }

        processItemUpdate(player);
        // The same one minute teleport cooldown the other teleportation items put on their user.
        teleportService.setTeleportCooldown(player.getUniqueId(), System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1L));

        // The entry's uuid is the attacker. If they are offline, getPlayer gives null and no one
        // is flagged, but the runnable below still starts with the entry.
        final Player target = instance.getServer().getPlayer(entry.getUuid());

        if (target != null && target.isOnline()) {
            // 100 ticks, the five seconds the warning speaks of.
            target.setMetadata(NINJA_STAR_TARGET, new FixedMetadataValue(instance, true));
            target.sendMessage(CC.chat(AbilityConfig.NINJA_STAR_TARGET_WARNING));

            instance.getServer().getScheduler().runTaskLater(instance, () -> target.removeMetadata(NINJA_STAR_TARGET, instance), 100L);
        }

        // The first run is immediate (delay 0), then it runs every 20 ticks. It gets the whole
        // entry, including where the attacker stood when the hit was recorded.
        new NinjaStarRunnable(rankHandler, player, entry, instance.getServer()).runTaskTimer(instance, 0L, 20L);
    }

    /**
     * MONITOR sees the final outcome, so hits cancelled elsewhere are never recorded. Arrows and
     * other projectiles count for their shooter; ender pearls do not.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        // MONITOR handlers still receive cancelled events because ignoreCancelled is not set, so
        // this check is what keeps cancelled hits out.
        if (event.isCancelled() || !(event.getEntity() instanceof Player)) {
            return;
        }

        Player damager = null;

        if (event.getDamager() instanceof Player) {
            damager = (Player) event.getDamager();
        } else if (event.getDamager() instanceof Projectile && !(event.getDamager() instanceof EnderPearl)
                && ((Projectile) event.getDamager()).getShooter() instanceof Player) {
            damager = (Player) ((Projectile) event.getDamager()).getShooter();
        }

        // Self damage, such as a player's own arrow, is ignored so a player can never become their
        // own target.
        if (damager == null || damager.equals(event.getEntity())) {
            return;
        }

        // Each new hit overwrites the previous entry, so only the latest attacker and their
        // position at that moment are kept.
        lastDamager.put(event.getEntity().getUniqueId(), new LastDamageEntry(
                System.currentTimeMillis(),
                damager.getUniqueId(),
                damager.getLocation()
        ));
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onProjectileLaunch(ProjectileLaunchEvent event) {
        if (!(event.getEntity() instanceof EnderPearl) || !(event.getEntity().getShooter() instanceof Player)) {
            return;
        }

        final Player shooter = (Player) event.getEntity().getShooter();

        // The throw is cancelled, and updateInventory resends the inventory so the client's pearl
        // count matches the server.
        if (shooter.hasMetadata(NINJA_STAR_TARGET)) {
            event.setCancelled(true);

            shooter.updateInventory();
            shooter.sendMessage(CC.chat(AbilityConfig.NINJA_STAR_CANNOT_USE_TELEPORTATION_ITEM_WHEN_NETHER_STARED
                    .replace("%ability%", ninjaStarAbility.getAbilityItemDisplayName())));
        }
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onDeath(PlayerDeathEvent event) {
        // Runs at LOW priority. Both removals are needed: the first drops the record of who last
        // hit the dead player, and the removeIf drops every entry where the dead player was the
        // attacker.
        final UUID uuid = event.getEntity().getUniqueId();
        // Drops entries both of and by the dead player.
        lastDamager.remove(uuid);
        lastDamager.entrySet().removeIf(entry -> entry.getValue().getUuid().equals(uuid));
    }

    /**
     * Works on the item in hand, which the interact check found to be the ninja star. A stack of 1
     * empties the hand; a larger stack loses one.
     */
    private void processItemUpdate(Player player) {
        if (player.getItemInHand().getAmount() == 1) {
            player.setItemInHand(null);
        } else {
            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
        }
    }

    /**
     * Safe zones are always refused. KOTH and citadel areas are found by looking up the claim's
     * team name in each event cache, and they are refused unless the matching config flag allows
     * them. For example, a KOTH claim with NINJA_STAR_ALLOW_IN_KOTH false returns false.
     */
    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) {
            return false;
        }

        String teamName = team.getTeamName();

        if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.NINJA_STAR_ALLOW_IN_KOTH) {
            return false;
        }

        return !citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent()
                || AbilityConfig.NINJA_STAR_ALLOW_IN_CITADEL;
    }
}
