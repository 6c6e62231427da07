/*
 * Lets a player teleport to the last player they hit, after a countdown. onDamage records, per
 * attacker, the latest player struck by melee or by a non-pearl projectile, along with the time
 * and the location. onInteract checks that this hit is recent and checks the teleport cooldown and
 * activation rules. It then warns and briefly marks the target, consumes the item and starts
 * runTeleport. The target mark makes onProjectileLaunch refuse that player's ender pearls, and
 * onDeath drops every record involving a player who died.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.realitystone;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalLong;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class RealityStoneListener extends AbstractDamascusAbilityListener<RealityStoneAbility> {

    /**
     * Metadata key put on a targeted player for 100 ticks; while it is present, their ender pearl
     * launches are cancelled.
     */
    private static final String REALITY_STONE_TARGET = "DAMASCUS_REALITY_STONE_TARGET";

    public RealityStoneListener(AbilityListenerContext context, RealityStoneAbility ability) {
        super(context, ability);
    }

    /**
     * Maps an attacker's UUID to their latest hit; each new hit replaces the previous entry, and
     * entries leave the map only in onDeath.
     */
    private final Map<UUID, LastDamageEntry> realityLastHit = new HashMap<>();

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        final Player player = event.getPlayer();

        if (!this.ability.isAbilityItem(event.getItem()) || !isRightClick(event.getAction())) {
            return;
        }

        // Cancelled before any check, so vanilla handling of the item never runs, whether or not
        // activation succeeds.
        event.setCancelled(true);

        final LastDamageEntry entry = this.realityLastHit.get(player.getUniqueId());

        // A missing record, or one older than the configured window, rejects the use; with a
        // window of 10 seconds, a hit 10001 ms ago fails while one 10000 ms ago passes.
        if (entry == null || (System.currentTimeMillis() - entry.getTime()) > TimeUnit.SECONDS.toMillis(AbilityConfig.REALITY_STONE_TIME_DURATION_SECONDS)) {
            player.sendMessage(this.message(AbilityConfig.REALITY_STONE_NO_TARGET, player, null));
            return;
        }

        final OptionalLong cooldown = this.abilityHandler.getTeleportService().getTeleportCooldown(player.getUniqueId());

        // Players carrying NO_COOLDOWN metadata skip the shared teleport cooldown; otherwise a
        // cooldown ending in the future blocks the use, and its remaining time is shown in words.
        if (!player.hasMetadata("NO_COOLDOWN") && cooldown.isPresent() && cooldown.getAsLong() > System.currentTimeMillis()) {
            final long remaining = cooldown.getAsLong() - System.currentTimeMillis();

            player.sendMessage(this.message(AbilityConfig.REALITY_STONE_CANNOT_USE_TELEPORTATION_ITEM, player, null)
                    .replace("%remaining%", DurationFormatUtils.formatDurationWords(remaining, true, true)));
            return;
        }

        if (!this.canActivate(player, true, false)) {
            return;
        }

        final Player target = this.instance.getServer().getPlayer(entry.getUuid());

        // The target is warned and marked only while online; the countdown still runs if they are
        // offline and falls back to the recorded location.
        if (target != null && target.isOnline()) {
            target.setMetadata(REALITY_STONE_TARGET, new FixedMetadataValue(this.instance, true));
            target.sendMessage(this.message(AbilityConfig.REALITY_STONE_TARGET_WARNING, player, target));

            this.instance.getServer().getScheduler().runTaskLater(this.instance, () -> {
                target.removeMetadata(REALITY_STONE_TARGET, this.instance);
            }, 100L);
        }

        this.consume(player);
        // Starts a one-minute teleport cooldown, 60000 ms after now, which the check above
        // enforces on the next use.
        this.abilityHandler.getTeleportService().setTeleportCooldown(player.getUniqueId(), System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1L));

        this.runTeleport(player, entry);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        // MONITOR handlers also receive cancelled events, so this explicit check keeps blocked
        // hits from becoming targets.
        if (event.isCancelled() || !(event.getEntity() instanceof Player)) {
            return;
        }

        if (event.getDamager() instanceof Player) {
            final Player damager = (Player) event.getDamager();
            final Player target = (Player) event.getEntity();

            this.realityLastHit.put(damager.getUniqueId(), new LastDamageEntry(
                    System.currentTimeMillis(),
                    target.getUniqueId(),
                    target.getLocation()
            ));

        } else if (!(event.getDamager() instanceof EnderPearl)) {
            if (!(event.getDamager() instanceof Projectile)) {
                return;
            }

            final Projectile projectile = (Projectile) event.getDamager();

            if (!(projectile.getShooter() instanceof Player)) {
                return;
            }

            final Player damager = (Player) projectile.getShooter();
            final Player target = (Player) event.getEntity();

            this.realityLastHit.put(damager.getUniqueId(), new LastDamageEntry(
                    System.currentTimeMillis(),
                    target.getUniqueId(),
                    target.getLocation()
            ));
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onProjectileLaunch(ProjectileLaunchEvent event) {
        if (!(event.getEntity() instanceof EnderPearl) || !(event.getEntity().getShooter() instanceof Player)) {
            return;
        }

        final Player shooter = (Player) event.getEntity().getShooter();

        if (shooter.hasMetadata(REALITY_STONE_TARGET)) {
            event.setCancelled(true);

            shooter.updateInventory();
            shooter.sendMessage(this.message(AbilityConfig.REALITY_STONE_CANNOT_USE_TELEPORTATION_ITEM_WHEN_TARGETED, shooter, null));
        }
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onDeath(PlayerDeathEvent event) {
        final UUID uuid = event.getEntity().getUniqueId();
        this.realityLastHit.remove(uuid);
        // Removes the dead player's own record and every record naming them as target, so the
        // stone cannot later aim at a player who died.
        this.realityLastHit.entrySet().removeIf(entry -> entry.getValue().getUuid().equals(uuid));
    }

    /**
     * Runs every 20 ticks, starting immediately. With a countdown of 3, it messages 3, 2 and 1 on
     * ticks 0, 20 and 40, then teleports on tick 60. The destination is the target's current
     * location if they are online, otherwise where they stood when hit. The task stops early if
     * the user goes offline.
     */
    private void runTeleport(Player player, LastDamageEntry entry) {
        new BukkitRunnable() {
            private int seconds = AbilityConfig.REALITY_STONE_TELEPORT_COUNTDOWN_SECONDS;

            @Override
            public void run() {
                if (!player.isOnline()) {
                    this.cancel();
                    return;
                }

                final Player target = instance.getServer().getPlayer(entry.getUuid());

                if (this.seconds < 1) {
                    final Location location = target == null || !target.isOnline() ? entry.getLocation() : target.getLocation();

                    player.teleport(location);
                    this.cancel();
                    return;
                }

                player.sendMessage(message(AbilityConfig.REALITY_STONE_TELEPORTING_COUNTDOWN_MESSAGE, player, target)
                        .replace("%seconds%", String.valueOf(this.seconds)));

                if (target != null && target.isOnline()) {
                    target.sendMessage(message(AbilityConfig.REALITY_STONE_TARGET_COUNTDOWN_MESSAGE, player, target)
                            .replace("%seconds%", String.valueOf(this.seconds)));
                }

                this.seconds--;
            }
        }.runTaskTimer(instance, 0L, 20L);
    }

    /**
     * Immutable snapshot of one hit; its private getters are still usable by the enclosing
     * listener.
     */
    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    @Getter(AccessLevel.PRIVATE)
    private static class LastDamageEntry {
        private final long time;
        private final UUID uuid;
        private final Location location;
    }

}
