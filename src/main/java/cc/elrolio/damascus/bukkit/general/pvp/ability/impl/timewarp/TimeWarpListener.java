/*
 * Lets a player holding the time warp item return to the spot where they last threw an ender
 * pearl. Pearl throws are recorded per player from both the interact and launch events, and each
 * recording schedules its own expiry. A right click with the time warp item checks the claim at
 * the player's position, the stored pearl location, the NINJASTAR metadata and the use event, in
 * that order. After those checks it removes the stored location, takes one item from the hand, and
 * starts a TimeWarpRunnable with that location.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timewarp;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timewarp.runnable.TimeWarpRunnable;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Lombok builds a constructor taking the final instance fields in declaration order; the map and
 * the static prefix are not parameters.
 */
@RequiredArgsConstructor
public class TimeWarpListener implements Listener {

    private final DamascusPlugin instance;
    private final TimeWarpAbility timeWarpAbility;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;
    private final ITimerHandler timerHandler;

    public static final String LOG_PREFIX = "[TimeWarpListener]";

    /**
     * Maps each player to the position they stood at when they last threw a pearl; entries leave
     * by warping or by expiry.
     */
    private final Map<UUID, Location> enderPearl = new HashMap<>();

    /**
     * Despite running at MONITOR, this handler still cancels the event so the item's vanilla use
     * does not happen.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onInteract(PlayerInteractEvent event) {
        if (!timeWarpAbility.isAbilityItem(event.getItem())
                || (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }

        Player player = event.getPlayer();

        event.setCancelled(true);

        // The message names the team owning the claim at the player's position, resolved again for
        // display.
        if (!isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", timeWarpAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(player)))));
            return;
        }

        UUID uuid = player.getUniqueId();

        // Without a recorded pearl in the last expiry window, the item is kept and nothing else
        // runs.
        if (!enderPearl.containsKey(uuid)) {
            player.sendMessage(CC.chat(AbilityConfig.TIME_WARP_NO_PEARL));
            return;
        }

        if (player.hasMetadata("NINJASTAR")) {
            player.sendMessage(CC.chat(AbilityConfig.TIME_WARP_CANNOT_USE_WHILST_NINJA_STARRED
                    .replace("%ability%", timeWarpAbility.getAbilityItemDisplayName())));
            return;
        }

        // fire the ability use event
        if (!timeWarpAbility.callUseEvent(player)) {
            return;
        }

        // The containsKey check above guarantees a value; cloning gives the runnable its own copy.
        Location location = enderPearl.remove(uuid).clone();

        processItemUpdate(player);

        // The runnable starts at once and then repeats every 20 ticks.
        new TimeWarpRunnable(player, location, timeWarpAbility).runTaskTimer(instance, 0L, 20L);
    }

    private void processItemUpdate(Player player) {
        // A stack of one clears the hand; larger stacks lose one, e.g. 3 becomes 2.
        if (player.getItemInHand().getAmount() == 1) {
            player.setItemInHand(null);
        } else {
            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
        }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    private void onLaunch(ProjectileLaunchEvent event) {
        // Only pearls thrown by players are recorded; the stored spot is the shooter's position at
        // launch.
        if (event.getEntity() instanceof EnderPearl && event.getEntity().getShooter() instanceof Player) {
            Player shooter = (Player) event.getEntity().getShooter();
            Location location = shooter.getLocation().clone();

            enderPearl.remove(shooter.getUniqueId());
            enderPearl.put(shooter.getUniqueId(), location);

            // Every recording gets its own expiry task; older tasks see a different location and
            // leave the newer entry alone.
            schedulePearlRemoveTask(shooter, location);
        }
    }

    @EventHandler(priority = EventPriority.LOW)
    private void onPearl(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (event.getItem() == null) {
            return;
        }
        // Matching on the action name accepts both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK.
        if (!event.getAction().name().contains("RIGHT")) {
            return;
        }
        if (XMaterial.matchXMaterial(event.getItem()) != XMaterial.ENDER_PEARL)
            return;

        // With no ender pearl timer in the cache, orElse(false) treats the player as off cooldown,
        // so the position is recorded.
        boolean onCooldown = timerHandler
                .getTimerCacheHandler()
                .getFromCache(TimerConfig.ENDER_PEARL_NAME)
                .map(timer -> timer.hasActiveTimer(player.getUniqueId()))
                .orElse(false);

        // A click during the pearl cooldown throws nothing, so the previous recording is kept.
        if (onCooldown) {
            return;
        }

        Location location = player.getLocation().clone();
        enderPearl.remove(player.getUniqueId());
        enderPearl.put(player.getUniqueId(), location);
        schedulePearlRemoveTask(player, location);
    }

    private void schedulePearlRemoveTask(Player player, Location location) {
        // Converts seconds to ticks at 20 per second, so a 15-second expiry fires after 300 ticks.
        long frequency = AbilityConfig.TIME_WARP_PEARL_EXPIRY_SECONDS * 20L;

        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            // runTaskLater runs on the server thread, the same thread as the event handlers that
            // change this map.
            if (!enderPearl.containsKey(player.getUniqueId())) {
                return;
            }

            // The expiry compares coordinates and world ID rather than references, because the
            // stored entry is a clone.
            Location newLocation = enderPearl.get(player.getUniqueId());

            // expire the stored location only if no newer pearl replaced it
            if (location.getWorld().getUID().equals(newLocation.getWorld().getUID())
                    && location.getX() == newLocation.getX()
                    && location.getY() == newLocation.getY()
                    && location.getZ() == newLocation.getZ()) {
                enderPearl.remove(player.getUniqueId());
            }
        }, frequency);
    }

    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = claimTeamService.getTeamAt(location);

        // A safe zone always blocks use, whatever the KOTH and citadel settings say.
        if (team.isSafeZone()) {
            return false;
        }

        String teamName = team.getTeamName();

        // A claim whose team name has a cached KOTH or citadel event blocks use unless the
        // matching config flag allows it; any other claim allows it.
        if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.TIME_WARP_ALLOW_IN_KOTH) {
            return false;
        }
        if (citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.TIME_WARP_ALLOW_IN_CITADEL) {
            return false;
        }

        return true;
    }
}
