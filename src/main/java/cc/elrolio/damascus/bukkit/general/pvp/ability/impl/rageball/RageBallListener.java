/*
 * Turns a right-click with the rage ball item into a tagged snowball whose impact buffs the
 * thrower's team. onInteract checks team membership, the starting PvP timer, the location and the
 * use event, then marks the player as pending for one tick. onLaunch moves that mark onto the next
 * snowball the player throws, storing the shooter's UUID. onLand plays an explosion and particles,
 * then applies the configured potion effects to team members within the radius.
 * isAllowedAtLocation decides both whether the item may be used and which nearby players may
 * receive effects.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.rageball;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Lombok generates a constructor taking every final instance field in declaration order, so
 * callers must pass the arguments in that order.
 */
@RequiredArgsConstructor
public class RageBallListener implements Listener {

    private final DamascusPlugin instance;
    private final Logger logger;

    private final RageBallAbility rageBallAbility;

    private final IKothEventHandler kothEventHandler;
    private final ITeamCacheHandler teamCacheHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final ICitadelEventHandler citadelEventHandler;
    private final IClaimTeamService claimTeamService;

    private final ITimerHandler timerHandler;

    public static final String LOG_PREFIX = "[RageBallListener]";

    /**
     * Metadata key put on a launched snowball; its presence is what makes onLand treat an impact
     * as a rage ball hit.
     */
    private static final String META_DATA_KEY = "RAGE_BALL";
    /**
     * Metadata key held by the player between the right-click and the snowball launch, with the
     * value "RAGE_BALL_PENDING".
     */
    private static final String PENDING_DATA_KEY = META_DATA_KEY + "_PENDING";

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        final Player player = event.getPlayer();

        if (event.hasItem() && this.rageBallAbility.isAbilityItem(player.getItemInHand())) {
            // Only actions whose name contains RIGHT, such as right-clicking air or a block,
            // continue; left-clicks with the item return without cancelling the event.
            if (!event.getAction().name().contains("RIGHT")) {
                return;
            }

            final UUID uuid = player.getUniqueId();

            if (!this.teamCacheHandler.getTeamByMember(uuid).isPresent()) {
                player.sendMessage(CC.chat(AbilityConfig.MUST_BE_IN_TEAM));
                event.setCancelled(true);

                return;
            }

            final boolean onPvPTimer = this.timerHandler.getTimerCacheHandler()
                    .getFromCache(TimerConfig.STARTING_TIMER_NAME)
                    .map(timer -> timer.hasActiveTimer(uuid))
                    .orElse(false);

            // Players with an active starting (PvP) timer cannot use the ability
            if (onPvPTimer) {
                player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_WITH_PVP_TIMER.replace("%ability%", this.rageBallAbility.getAbilityItemDisplayName())));
                event.setCancelled(true);

                return;
            }

            if (!this.isAllowedAtLocation(player.getLocation())) {
                player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                        .replace("%ability%", this.rageBallAbility.getAbilityItemDisplayName())
                        .replace("%team%", this.teamDisplayHandler.getDisplayName(player, this.claimTeamService.getTeamAt(player))))
                );

                event.setCancelled(true);
                return;
            }

            // Cancelling on a false result means no pending mark is set, so no snowball gets
            // tagged for this click.
            if (!this.rageBallAbility.callUseEvent(player)) {
                event.setCancelled(true);
                return;
            }

            // The pending mark stays on the player until a snowball launch consumes it; if no
            // launch follows in this tick, it is cleared on the next one.
            player.setMetadata(PENDING_DATA_KEY, new FixedMetadataValue(this.instance, uuid.toString()));
            this.instance.getServer().getScheduler().runTask(this.instance, () -> player.removeMetadata(PENDING_DATA_KEY, this.instance));
        }
    }

    /**
     * Runs only for launches that no other handler cancelled, so a blocked throw leaves the
     * pending mark to expire on the next tick.
     */
    @EventHandler(ignoreCancelled = true)
    public void onLaunch(ProjectileLaunchEvent event) {
        if (event.getEntity() instanceof Snowball && event.getEntity().getShooter() instanceof Player) {
            Player player = (Player) event.getEntity().getShooter();

            if (!player.hasMetadata(PENDING_DATA_KEY)) {
                return;
            }

            // Removing the mark here means only the first snowball thrown after the right-click is
            // tagged.
            player.removeMetadata(PENDING_DATA_KEY, this.instance);

            Snowball snowball = (Snowball) event.getEntity();

            final UUID uuid = player.getUniqueId();
            snowball.setMetadata(META_DATA_KEY, new FixedMetadataValue(this.instance, uuid.toString()));
        }
    }

    @EventHandler
    private void onLand(ProjectileHitEvent event) {
        if (!(event.getEntity() instanceof Snowball) || !(event.getEntity().getShooter() instanceof Player) || !event.getEntity().hasMetadata(META_DATA_KEY)) {
            return;
        }

        Snowball snowBall = (Snowball) event.getEntity();
        Player player = (Player) snowBall.getShooter();

        // The visual effect plays even when the thrower no longer has a team.
        this.sendEffect(player, snowBall);

        final Optional<TeamWrapper> optional = this.teamCacheHandler.getTeamByMember(player.getUniqueId());

        // A thrower who left their team between the throw and the impact gets one rage ball item
        // back, and no effects are applied.
        if (!optional.isPresent()) {
            ItemUtil.giveItem(player, this.rageBallAbility.getItem(1));
            player.sendMessage(CC.chat(AbilityConfig.MUST_BE_IN_TEAM));

            return;
        }

        TeamWrapper team = optional.get();

        final UUID playerId = player.getUniqueId();
        final int radius = AbilityConfig.RAGE_BALL_RADIUS;

        // The snowball's position is the centre of a box reaching the configured radius in each
        // direction; only players standing where the ability is allowed are passed on.
        snowBall.getNearbyEntities(radius, radius, radius)
                .stream().filter(Player.class::isInstance)
                .map(Player.class::cast)
                .filter(iterated -> this.isAllowedAtLocation(iterated.getLocation()))
                .forEach(iterated -> this.processEffectDistribution(playerId, iterated, team));
    }

    /**
     * Players outside the team are skipped; with a null team only the thrower would qualify. Each
     * effect line has the form name:seconds:level, so "SPEED:10:1" becomes a level 1 speed effect
     * lasting 200 ticks. After the effects, the received message is sent to that player.
     */
    private void processEffectDistribution(UUID playerId, Player iterated, TeamWrapper team) {
        if (team != null && !team.isInTeam(iterated.getUniqueId())) {
            return;
        }

        if (team == null && !iterated.getUniqueId().equals(playerId)) {
            return;
        }

        AbilityConfig.RAGE_BALL_EFFECTS.forEach(line -> {
            final String[] args = line.split(":");

            // Lines with fewer than three colon-separated parts are skipped, and a name
            // matchXPotion cannot resolve adds nothing, since only a present result is applied.
            if (args.length < 3) {
                return;
            }

            try {
                final int duration = Integer.parseInt(args[1]) * 20;
                final int level = Integer.parseInt(args[2]);

                XPotion.matchXPotion(args[0].toUpperCase(Locale.ROOT))
                        .ifPresent(potion -> iterated.addPotionEffect(potion.buildPotionEffect(duration, level)));
            } catch (NumberFormatException exception) {
                // A non-numeric duration or level skips only that line; the remaining effect lines
                // are still applied.
                exception.printStackTrace();
            }

        });

        CC.chat(AbilityConfig.RAGE_BALL_EFFECTS_RECEIVED_MESSAGE.stream()
                .map(string -> string.replace("%ability%", this.rageBallAbility.getAbilityItemDisplayName()))
                .collect(Collectors.toList())
        ).forEach(iterated::sendMessage);
    }

    private void sendEffect(Player player, Snowball snowball) {
        final Location clone = snowball.getLocation().clone();

        // A zero-power explosion is used as a visual and sound cue at the impact point.
        snowball.getWorld().createExplosion(clone, 0F);
        // Particles appear one block above the impact point; add changes the cloned location only
        // after the explosion has already used it.
        AbilityEffectUtil.spawnParticle(clone.add(0, 1, 0), AbilityConfig.RAGE_BALL_EFFECT_TYPE, "EXPLOSION_EMITTER", "EXPLOSION_HUGE");
    }

    /**
     * Returns false in a safe zone. It also returns false in a claim whose team name matches a
     * cached KOTH or Citadel event, unless the matching allow flag in AbilityConfig is set. Every
     * other location is allowed.
     */
    public boolean isAllowedAtLocation(Location location) {
        final TeamWrapper team = this.claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) {
            return false;
        }

        final String teamName = team.getTeamName();

        if (this.kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.RAGE_BALL_ALLOW_IN_KOTH) {
            return false;
        }

        return !this.citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() || AbilityConfig.RAGE_BALL_ALLOW_IN_CITADEL;
    }

}
