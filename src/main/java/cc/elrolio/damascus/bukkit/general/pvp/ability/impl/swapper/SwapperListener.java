/*
 * Swaps two players' positions when a snowball thrown with the swapper item hits one of them,
 * across three events in order. A right-click with the item passes zone, PvP-timer and use-event
 * checks and puts a one-tick pending mark on the player. That player's next snowball launch turns
 * the mark into a tag holding their UUID. A hit by a tagged snowball rechecks both players' zones
 * and the range, then teleports each player to the other's spot, with isAllowedAtLocation holding
 * the zone and event rules.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.swapper;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

@RequiredArgsConstructor
public class SwapperListener implements Listener {

    private final DamascusPlugin instance;
    private final SwapperAbility swapperAbility;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IRankHandler rankHandler;
    private final IClaimTeamService claimTeamService;
    private final ITimerHandler timerHandler;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;

    public static final String LOG_PREFIX = "[SwapperListener]";
    /**
     * The snowball tag and the pending player mark use different keys, SNOWPORT and
     * SNOWPORT_PENDING_KEY, so one never counts as the other.
     */
    private static final String META_DATA_KEY = "SNOWPORT";
    private static final String PENDING_DATA_KEY = META_DATA_KEY + "_PENDING_KEY";

    @EventHandler
    public void onLaunch(ProjectileLaunchEvent event) {
        if (!(event.getEntity() instanceof Snowball) || !(event.getEntity().getShooter() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity().getShooter();
        Snowball snowball = (Snowball) event.getEntity();

        // Snowballs from players without the pending mark are ordinary throws; removing the mark
        // means only the first snowball launched after a click is tagged.
        if (!player.hasMetadata(PENDING_DATA_KEY)) {
            return;
        }

        player.removeMetadata(PENDING_DATA_KEY, instance);

        snowball.setMetadata(META_DATA_KEY, new FixedMetadataValue(instance, player.getUniqueId().toString()));
    }


    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getItemInHand();

        if (!event.hasItem()) {
            return;
        }

        if (!swapperAbility.isAbilityItem(item)) {
            return;
        }

        // Matches any action name containing RIGHT, so right-clicks on air and on blocks both
        // count, while left-clicks return here.
        if (!event.getAction().name().contains("RIGHT")) {
            return;
        }

        if (!isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", swapperAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(player)))
            ));

            // Cancelling the interaction stops the snowball from leaving the player's hand.
            event.setCancelled(true);
            return;
        }

        // When no timer named by STARTING_TIMER_NAME is cached, the body never runs: no checks are
        // made, no mark is set, and the throw goes ahead as an untagged snowball.
        timerHandler.getTimerCacheHandler().getFromCache(TimerConfig.STARTING_TIMER_NAME).ifPresent(timer -> {
            if (timer.hasActiveTimer(player.getUniqueId())) {
                player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_WITH_PVP_TIMER));
                player.updateInventory();
                event.setCancelled(true);
                return;
            }

            if (!swapperAbility.callUseEvent(player)) {
                event.setCancelled(true);
                return;
            }

            // A mark that no launch consumes in this tick is cleared on the next one.
            player.setMetadata(PENDING_DATA_KEY, new FixedMetadataValue(instance, player.getUniqueId()));
            instance.getServer().getScheduler().runTask(instance, () -> player.removeMetadata(PENDING_DATA_KEY, instance));
        });
    }

    @EventHandler(ignoreCancelled = true)
    private void onDamage(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Snowball)) {
            return;
        }

        Snowball snowball = (Snowball) event.getDamager();

        if (!snowball.hasMetadata(META_DATA_KEY)) {
            return;
        }

        if (!(snowball.getShooter() instanceof Player)) {
            return;
        }

        Player shooter = (Player) snowball.getShooter();
        Player target = (Player) event.getEntity();

        if (shooter == null) {
            return;
        }


        // The shooter's zone is checked where they stand when the snowball lands, not where they
        // threw it.
        if (!isAllowedAtLocation(shooter.getLocation())) {
            shooter.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", swapperAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(shooter, claimTeamService.getTeamAt(shooter)))
            ));
            return;
        }

        // Both positions are snapshotted before either teleport, so the target is sent to where
        // the shooter stood before the shooter moved.
        Location shooterLocation = shooter.getLocation().clone();
        Location targetLocation = target.getLocation().clone();

        // The team named in this message is the one at the target's location, since that is where
        // the swap was refused.
        if (!isAllowedAtLocation(targetLocation)) {
            shooter.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", swapperAbility.getAbilityItemDisplayName())
                    .replace("%team%", teamDisplayHandler.getDisplayName(shooter, claimTeamService.getTeamAt(targetLocation)))
            ));
            return;
        }

        // Straight-line distance in blocks: with a radius of 15, players 20 apart get the
        // out-of-range message and stay put, while players exactly 15 apart still swap.
        if (shooterLocation.distance(targetLocation) > (AbilityConfig.SWAPPER_RADIUS)) {
            shooter.sendMessage(CC.chat(AbilityConfig.SWAPPER_OUT_OF_RANGE));
            return;
        }

        shooter.teleport(targetLocation);
        target.teleport(shooterLocation);

        // Each player is told the other's name, using the rank-coloured name when the rank handler
        // gives one and the plain name when it returns null.
        String shooterName = rankHandler.getColoredName(shooter);

        if (shooterName == null)
            shooterName = shooter.getName();

        String targetName = rankHandler.getColoredName(target);

        if (targetName == null)
            targetName = target.getName();

        target.sendMessage(CC.chat(AbilityConfig.SWAPPER_USE_MESSAGE.replace("%player%", shooterName)));
        shooter.sendMessage(CC.chat(AbilityConfig.SWAPPER_USE_MESSAGE.replace("%player%", targetName)));
    }

    /**
     * Refuses safe zones outright, then refuses a spot whose claim team name matches a cached KOTH
     * or citadel event unless the config allows the swapper there. For example, a claim named
     * Castle with a cached KOTH called Castle is refused when SWAPPER_ALLOW_IN_KOTH is false.
     */
    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) {
            return false;
        }

        String teamName = team.getTeamName();

        if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.SWAPPER_ALLOW_IN_KOTH) {
            return false;
        }

        if (citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.SWAPPER_ALLOW_IN_CITADEL) {
            return false;
        }

        return true;
    }
}
