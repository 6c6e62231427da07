/*
 * Handles a right click with the tactical nuke item by warning every online player, then running a
 * one-second countdown that ends by killing every enemy player near the user. The user's team is
 * looked up once at activation and captured by the repeating task, which broadcasts each tick of
 * the countdown and then performs the detonation. On detonation the task stops itself, kills each
 * qualifying nearby player, and broadcasts how many died.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.tacticalnuke;

import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;

import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Implementation of tactical nuke ability event listener.
 */
public class TacticalNukeListener extends AbstractDamascusAbilityListener<TacticalNukeAbility> {

    public TacticalNukeListener(AbilityListenerContext context, TacticalNukeAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        // Other items and left clicks return before the event is touched, so normal interaction
        // with them goes ahead.
        if (!ability.isAbilityItem(event.getItem()) || !isRightClick(event.getAction())) {
            return;
        }

        // The click is cancelled before the activation checks, so even a refused activation does
        // not also perform the item's vanilla use.
        event.setCancelled(true);

        if (!canActivate(player, true, false)) {
            return;
        }

        // The item is consumed before any warning goes out, so the countdown below always follows
        // a spent item.
        consume(player);

        // send message to everyone
        Bukkit.getOnlinePlayers().forEach(all -> {
            AbilityEffectUtil.playSound(
                    all,
                    AbilityConfig.TACTICAL_NUKE_INCOMING_SOUND,
                    XSound.ENTITY_WITHER_SPAWN,
                    AbilityConfig.TACTICAL_NUKE_INCOMING_SOUND_VOLUME,
                    AbilityConfig.TACTICAL_NUKE_INCOMING_SOUND_PITCH
            );

            all.sendMessage(message(AbilityConfig.TACTICAL_NUKE_INCOMING, player, null));
        });

        // The team is resolved once here, so the detonation uses the membership at activation
        // time, not at the moment of the blast.
        Optional<TeamWrapper> team = teamCacheHandler.getTeamByMember(player.getUniqueId());

        // Runs first after 20 ticks and then every 20 ticks; with a countdown of 10, the runs
        // print 9 down to 1 and the tenth run, about 200 ticks after activation, detonates. A
        // configured value of 1 or less detonates on the first run.
        new BukkitRunnable() {
            private int seconds = AbilityConfig.TACTICAL_NUKE_COUNTDOWN_SECONDS;

            @Override
            public void run() {
                // The decrement comes before the check, so the configured count itself is never
                // announced.
                this.seconds -= 1;

                if (seconds > 0) {
                    Bukkit.getOnlinePlayers().forEach(all -> {
                        AbilityEffectUtil.playSound(
                                all,
                                AbilityConfig.TACTICAL_NUKE_COUNTDOWN_SOUND,
                                XSound.BLOCK_NOTE_BLOCK_PLING,
                                AbilityConfig.TACTICAL_NUKE_COUNTDOWN_SOUND_VOLUME,
                                AbilityConfig.TACTICAL_NUKE_COUNTDOWN_SOUND_PITCH
                        );

                        all.sendMessage(message(AbilityConfig.TACTICAL_NUKE_COUNTDOWN, player, null).replace("%seconds%", String.valueOf(seconds)));
                    });
                } else {
                    // Cancelling only stops later runs; the rest of this run still carries out the
                    // detonation exactly once.
                    cancel();

                    int amount = 0;

                    // The box is centred on the user's position at detonation, with the radius as
                    // its half-size on each axis, so moving during the countdown moves the blast.
                    for (Entity entity : player.getNearbyEntities(
                            AbilityConfig.TACTICAL_NUKE_RADIUS,
                            AbilityConfig.TACTICAL_NUKE_RADIUS,
                            AbilityConfig.TACTICAL_NUKE_RADIUS
                    )) {
                        if (!(entity instanceof Player)) {
                            continue;
                        }

                        Player target = (Player) entity;

                        // Members of the user's team at activation are spared; a user with no team
                        // spares no one.
                        if (team.isPresent() && team.get().getAllTeamPlayers().contains(target.getUniqueId())) {
                            continue;
                        }
                        // Targets standing where isAllowedAtLocation returns false are left alone
                        // and not counted.
                        if (!isAllowedAtLocation(target.getLocation())) {
                            continue;
                        }

                        target.sendMessage(message(AbilityConfig.TACTICAL_NUKE_KILLED_TARGET, player, target));
                        // Dealing one point of damage from the user first records the user as the
                        // damage source before setHealth(0) kills the target.
                        target.damage(1, player);
                        target.setHealth(0);

                        amount++;
                    }

                    // The lambda below can only capture an effectively final value, so the running
                    // count is copied here.
                    final int killed = amount;

                    // play sound to everyone
                    Bukkit.getOnlinePlayers().forEach(all -> {
                        AbilityEffectUtil.playSound(
                                all,
                                AbilityConfig.TACTICAL_NUKE_COMPLETE_SOUND,
                                XSound.ENTITY_WITHER_DEATH,
                                AbilityConfig.TACTICAL_NUKE_COMPLETE_SOUND_VOLUME,
                                AbilityConfig.TACTICAL_NUKE_COMPLETE_SOUND_PITCH
                        );
                    });

                    // %amount% receives the count of players killed, which is zero if no one
                    // qualified.
                    Bukkit.broadcastMessage(
                            message(AbilityConfig.TACTICAL_NUKE_BROADCAST, player, null)
                                    .replace("%amount%", String.valueOf(killed))
                    );
                }
            }
        }.runTaskTimer(instance, 20L, 20L);
    }
}
