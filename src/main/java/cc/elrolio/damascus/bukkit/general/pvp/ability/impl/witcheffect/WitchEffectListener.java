/*
 * Right-clicking the ability item spawns a witch at the user. The witch carries the owner's UUID
 * as metadata and a name showing the owner and the hits it has left. A delayed task removes it
 * after the configured lifetime. A repeating task every 40 ticks buffs the owner's friendly
 * players near the witch and periodically adds a random effect. Witch targeting is cancelled
 * outright. Hits from players other than the owner or the owner's team only count toward a
 * configured hit total, and reaching it kills the witch. The handlers share state only through the
 * witch's owner and hit-count metadata.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.witcheffect;

import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Witch;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class WitchEffectListener extends AbstractDamascusAbilityListener<WitchEffectAbility> {

    /**
     * Metadata key holding the owner's UUID as a string; a witch without it is ignored by the
     * death and damage handlers.
     */
    private static final String WITCH_OWNER = "DAMASCUS_WITCH_OWNER";
    /**
     * Metadata key holding the number of counted hits the witch has taken.
     */
    private static final String WITCH_HITS = "DAMASCUS_WITCH_HITS";

    public WitchEffectListener(final AbilityListenerContext context, final WitchEffectAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        if(!ability.isAbilityItem(event.getItem()) || !this.isRightClick(event.getAction())) {
            return;
        }
        // Cancelled before the activation check, so the normal right-click action is blocked even
        // when activation is refused.
        event.setCancelled(true);

        if(!this.canActivate(player, true, false)) {
            return;
        }

        this.consume(player);
        final Witch witch = (Witch) player.getWorld().spawnEntity(player.getLocation(), EntityType.WITCH);
        witch.setMetadata(WITCH_OWNER, new FixedMetadataValue(instance, player.getUniqueId().toString()));
        witch.setCustomNameVisible(true);
        // The initial name shows the full configured hit total as health.
        witch.setCustomName(CC.chat(AbilityConfig.WITCH_EFFECT_NAME
                .replace("%player%", player.getName())
                .replace("%health%", String.valueOf(AbilityConfig.WITCH_EFFECT_HITS_TO_KILL))));

        // The delay is the lifetime in seconds times 20 ticks, so 30 seconds is 600 ticks. The
        // despawn message is sent to an online owner whether or not the witch had already died.
        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            if(!witch.isDead()) {
                witch.remove();
            }
            if(player.isOnline()) {
                player.sendMessage(this.message(AbilityConfig.WITCH_EFFECT_DESPAWNED, player, null));
            }
        }, AbilityConfig.WITCH_EFFECT_LIFETIME_SECONDS * 20L);

        // Starts alongside the lifetime task; the repeating task ends itself once the witch is
        // dead or the owner is offline.
        this.startWitchEffectTask(player, witch);
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onEntityDeath(final EntityDeathEvent event) {
        if(!(event.getEntity() instanceof Witch)) {
            return;
        }

        final Witch witch = (Witch) event.getEntity();
        // A null result means the witch carries no owner tag, so it is not one of this ability's
        // witches.
        final UUID ownerId = this.getMetadataUuid(witch, WITCH_OWNER);
        if(ownerId == null) {
            return;
        }

        // getPlayer returns null for an offline owner, who then gets no message.
        final Player owner = instance.getServer().getPlayer(ownerId);
        if(owner != null) {
            owner.sendMessage(this.message(AbilityConfig.WITCH_EFFECT_DIED, owner, null));
        }
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onWitchDamage(final EntityDamageByEntityEvent event) {
        if(!(event.getEntity() instanceof Witch) || !(event.getDamager() instanceof Player)) {
            return;
        }

        final Witch witch = (Witch) event.getEntity();
        final UUID ownerId = this.getMetadataUuid(witch, WITCH_OWNER);
        if(ownerId == null) {
            return;
        }

        final Player damager = (Player) event.getDamager();
        // The owner's own hits are cancelled and never counted.
        if(damager.getUniqueId().equals(ownerId)) {
            event.setCancelled(true);
            damager.sendMessage(this.message(AbilityConfig.WITCH_EFFECT_CANNOT_DAMAGE_OWN, damager, null));
            return;
        }

        // Members of the owner's team are blocked the same way; if the owner has no team, the hit
        // goes on to be counted.
        final Optional<TeamWrapper> team = teamCacheHandler.getTeamByMember(ownerId);
        if(team.isPresent() && team.get().getAllTeamPlayers().contains(damager.getUniqueId())) {
            event.setCancelled(true);
            damager.sendMessage(this.message(AbilityConfig.WITCH_EFFECT_CANNOT_DAMAGE_TEAM, damager, null));
            return;
        }

        // The first counted hit stores 1, and each later hit adds 1 to the stored value.
        final int hits = witch.hasMetadata(WITCH_HITS)
                ? witch.getMetadata(WITCH_HITS).get(0).asInt() + 1
                : 1;
        witch.setMetadata(WITCH_HITS, new FixedMetadataValue(instance, hits));
        // Uses the offline name because the owner may have left. For example, with 5 hits to kill,
        // the third hit shows 2. Math.max keeps the shown value from going below 0.
        witch.setCustomName(CC.chat(AbilityConfig.WITCH_EFFECT_NAME
                .replace("%player%", this.getOfflineName(ownerId))
                .replace("%health%", String.valueOf(Math.max(0, AbilityConfig.WITCH_EFFECT_HITS_TO_KILL - hits)))));

        // Below the total, damage is set to 0, so the hit lands but takes no health.
        if(hits < AbilityConfig.WITCH_EFFECT_HITS_TO_KILL) {
            event.setDamage(0);
            return;
        }

        // The counter is removed before setting health to 0, which kills the witch on the final
        // counted hit.
        witch.removeMetadata(WITCH_HITS, instance);
        witch.setHealth(0);
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onEntityTarget(final EntityTargetEvent event) {
        // Cancels targeting for every witch, owned or not.
        if(event.getEntity() instanceof Witch) {
            event.setCancelled(true);
        }
    }

    private void startWitchEffectTask(final Player owner, final Witch witch) {
        new BukkitRunnable() {
            // Grows by 2 per run. Because the task runs every 40 ticks (2 seconds), it tracks
            // elapsed seconds against the interval setting.
            private int ticks;

            @Override
            public void run() {
                // Ends on either a dead witch or an offline owner, and messages the owner only if
                // still online.
                if(witch.isDead() || !owner.isOnline()) {
                    if(owner.isOnline()) {
                        owner.sendMessage(WitchEffectListener.this.message(AbilityConfig.WITCH_EFFECT_DEAD, owner, null));
                    }
                    this.cancel();
                    return;
                }

                ticks += 2;
                for(final Player target : WitchEffectListener.this.getFriendlyPlayers(owner)) {
                    // The world check comes first because Location.distance throws when the two
                    // locations are in different worlds.
                    if(!target.getWorld().equals(witch.getWorld()) || target.getLocation().distance(witch.getLocation()) > AbilityConfig.WITCH_EFFECT_RADIUS) {
                        continue;
                    }

                    target.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 20 * 6, 0), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 20 * 6, 0), true);
                    target.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20 * 6, 0), true);

                    // With an interval of 10, this is true on the fifth run (10). Each player in
                    // range then gets a separate random roll.
                    if(ticks >= AbilityConfig.WITCH_EFFECT_RANDOM_EFFECT_INTERVAL_SECONDS) {
                        final PotionEffect effect = WitchEffectListener.this.randomWitchEffect();
                        target.addPotionEffect(effect, true);
                        target.sendMessage(WitchEffectListener.this.message(AbilityConfig.WITCH_EFFECT_GIVEN_EFFECT, owner, target)
                                .replace("%effect%", effect.getType().getName()));
                    }
                }
                // Reset only after the loop, so every player in a run sees the same counter value.
                if(ticks >= AbilityConfig.WITCH_EFFECT_RANDOM_EFFECT_INTERVAL_SECONDS) {
                    ticks = 0;
                }
            }
        }.runTaskTimer(instance, 0L, 40L);
    }

    private PotionEffect randomWitchEffect() {
        // Four equally likely outcomes, each lasting 6 seconds: Speed III, Strength II, Resistance
        // III or Regeneration III. The default label shares the last case.
        final int index = ThreadLocalRandom.current().nextInt(4);
        switch(index) {
            case 0:
                return new PotionEffect(PotionEffectType.SPEED, 20 * 6, 2);
            case 1:
                return new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20 * 6, 1);
            case 2:
                return new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 20 * 6, 2);
            case 3:
            default:
                return new PotionEffect(PotionEffectType.REGENERATION, 20 * 6, 2);
        }
    }
}
