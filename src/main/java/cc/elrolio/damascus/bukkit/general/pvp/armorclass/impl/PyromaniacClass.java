/*
 * Implements a fire-themed class. Worn armour gives permanent fire resistance and cancels fire
 * damage. Hits can ignite targets, and player targets can also receive a wither effect. A sneak
 * right-click fires a fireball that knocks back and damages enemies near the point where it lands.
 * The ability spans two events: onInteract tags the launched fireball with SHOCKWAVE_METADATA, and
 * onLand acts only on fireballs that carry that tag and were shot by a player. No other state is
 * shared.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

/**
 * The Pyromaniac class. Grants fire immunity, a chance to ignite and
 * wither the entities it hits and a sneak right-click ability that
 * launches a fireball whose landing sends out a damaging shockwave.
 */
public class PyromaniacClass extends BaseArmorClass
{

    /**
     * Metadata key linking a launched fireball to the shockwave handling in onLand, which checks
     * only for its presence.
     */
    private static final String SHOCKWAVE_METADATA = "damascus-pyromaniac-shockwave";

    public PyromaniacClass(DamascusPlugin instance)
    {
        super(instance, "pyromaniac");
    }

    @Override
    public String getDisplayName()
    {
        return ArmorClassConfig.PYROMANIAC_NAME;
    }

    @Override
    public String getColor()
    {
        return ArmorClassConfig.PYROMANIAC_COLOR;
    }

    @Override
    public String getDescription()
    {
        return ArmorClassConfig.PYROMANIAC_DESCRIPTION;
    }

    @Override
    public List<String> getPerks()
    {
        return ArmorClassConfig.PYROMANIAC_PERKS;
    }

    @Override
    public int getSlot()
    {
        return ArmorClassConfig.PYROMANIAC_SLOT;
    }

    @Override
    public XMaterial getDisplayMaterial()
    {
        return XSeriesUtil.material(ArmorClassConfig.PYROMANIAC_DISPLAY_MATERIAL, XMaterial.PAPER);
    }

    @Override
    public boolean isKitMapClass()
    {
        return false;
    }

    // -----------------------------------------------------------------------
    //  Effects
    // -----------------------------------------------------------------------

    @Override
    public void apply(Player player)
    {
        // Integer.MAX_VALUE ticks keeps the effect for as long as it is applied, amplifier 0 is
        // level I, and the true flag replaces any existing fire resistance.
        player.addPotionEffect(XPotion.FIRE_RESISTANCE.buildPotionEffect(Integer.MAX_VALUE, 0), true);
    }

    @Override
    public void unapply(Player player)
    {
        player.removePotionEffect(XPotion.FIRE_RESISTANCE.getPotionEffectType());
    }

    /**
     * Cancel fire and burning damage.
     */
    @EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event)
    {
        if (!(event.getEntity() instanceof Player) || !isActive((Player) event.getEntity()))
        {
            return;
        }

        EntityDamageEvent.DamageCause cause = event.getCause();

        // Only FIRE and FIRE_TICK are cancelled; other causes such as LAVA still deal damage.
        if (cause == EntityDamageEvent.DamageCause.FIRE || cause == EntityDamageEvent.DamageCause.FIRE_TICK)
        {
            event.setCancelled(true);
            // Clearing the fire ticks puts the wearer out, so burning stops instead of being
            // cancelled again on each tick.
            event.getEntity().setFireTicks(0);
        }
    }

    /**
     * Roll a chance to set hit targets ablaze (and to wither hit players).
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onHit(EntityDamageByEntityEvent event)
    {
        Player damager = PlayerUtils.getDamageSource(event.getDamager());

        if (damager == null || !isActive(damager) || !(event.getEntity() instanceof LivingEntity))
        {
            return;
        }

        LivingEntity target = (LivingEntity) event.getEntity();

        // Non-player living targets are never treated as friendly, so mobs can always be ignited.
        if (target instanceof Player && isFriendly(damager, (Player) target))
        {
            return;
        }

        ThreadLocalRandom random = ThreadLocalRandom.current();

        // The roll is a percentage against [0, 100), made independently for every qualifying hit.
        if (random.nextDouble(100.0) < ArmorClassConfig.PYROMANIAC_IGNITE_CHANCE)
        {
            // The configured seconds are converted to server ticks at 20 per second, so 4 seconds
            // sets 80 fire ticks.
            target.setFireTicks(ArmorClassConfig.PYROMANIAC_IGNITE_SECONDS * 20);
        }

        // The wither roll is separate from the ignite roll and applies to players only, so one hit
        // can trigger both, either or neither.
        if (target instanceof Player && random.nextDouble(100.0) < ArmorClassConfig.PYROMANIAC_WITHER_CHANCE)
        {
            // If the configured effect string does not parse, no effect is added, but the target
            // is still sent the message.
            XSeriesUtil.parseEffect(ArmorClassConfig.PYROMANIAC_WITHER_EFFECT)
                    .ifPresent(effect -> target.addPotionEffect(effect, true));

            ((Player) target).sendMessage(CC.chat(ArmorClassConfig.TARGET_AFFECTED_MESSAGE
                    .replace("%player%", damager.getName())
                    .replace("%class%", getDisplayName())));
        }
    }

    // -----------------------------------------------------------------------
    //  Ability
    // -----------------------------------------------------------------------

    /**
     * Sneak right-click to shoot a fire shockwave.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onInteract(PlayerInteractEvent event)
    {
        if (!event.getAction().name().contains("RIGHT") || !event.getPlayer().isSneaking())
        {
            return;
        }

        Player player = event.getPlayer();

        if (!isActive(player)) return;
        // Unlike the shockwave targets, the user's own position is region-checked here, before the
        // cooldown is consulted.
        if (!handler().isAllowed(player.getLocation())) return;
        if (!tryUseAbility(player, ArmorClassConfig.PYROMANIAC_ABILITY_COOLDOWN_SECONDS)) return;

        Fireball fireball = player.launchProjectile(Fireball.class);

        // The stored value is the shooter's UUID string; onLand relies on getShooter instead.
        fireball.setMetadata(SHOCKWAVE_METADATA, new FixedMetadataValue(instance, player.getUniqueId().toString()));
        fireball.setIsIncendiary(false);
        // A yield of 0 and no incendiary flag give the impact explosion no power and no fire, so
        // only the shockwave code below affects players.
        fireball.setYield(0F);
        fireball.setShooter(player);
    }

    /**
     * Apply knockback and damage to enemies near the shockwave center on
     * landing.
     */
    @EventHandler
    public void onLand(ProjectileHitEvent event)
    {
        // Fireballs not shot by a player are ignored, because the shooter is cast to Player below.
        if (!(event.getEntity() instanceof Fireball) || !(event.getEntity().getShooter() instanceof Player))
        {
            return;
        }

        // Untagged fireballs, such as those from other sources, pass through without a shockwave.
        if (!event.getEntity().hasMetadata(SHOCKWAVE_METADATA))
        {
            return;
        }

        Player shooter = (Player) event.getEntity().getShooter();
        double radius = ArmorClassConfig.PYROMANIAC_SHOCKWAVE_RADIUS;

        // The search box is centred on the fireball at impact and uses half-extents, so a radius
        // of 4 covers an 8-block cube.
        for (Entity entity : event.getEntity().getNearbyEntities(radius, radius, radius))
        {
            if (!(entity instanceof Player) || isFriendly(shooter, (Player) entity))
            {
                continue;
            }

            if (!handler().isAllowed(entity.getLocation()))
            {
                continue;
            }

            Player target = (Player) entity;
            // The vector points from the impact point to the target, so targets are pushed away
            // from where the fireball landed.
            Vector away = target.getLocation().toVector().subtract(event.getEntity().getLocation().toVector());

            // A zero-length vector would become NaN when normalized, so a target standing exactly
            // at the impact point is pushed straight up.
            if (away.lengthSquared() == 0.0)
            {
                away = new Vector(0, 1, 0);
            }

            // setY after multiply replaces the vertical part with a fixed 0.6: a direction of
            // (0.6, 0, 0.8) with knockback 2 becomes (1.2, 0.6, 1.6).
            target.setVelocity(away.normalize().multiply(ArmorClassConfig.PYROMANIAC_SHOCKWAVE_KNOCKBACK).setY(0.6));
            // Passing the shooter as the damage source credits the damage to them rather than
            // leaving it sourceless.
            target.damage(ArmorClassConfig.PYROMANIAC_SHOCKWAVE_DAMAGE, shooter);

            target.sendMessage(CC.chat(ArmorClassConfig.TARGET_AFFECTED_MESSAGE
                    .replace("%player%", shooter.getName())
                    .replace("%class%", getDisplayName())));
        }

        // The ability notice reaches the shooter on landing, not at launch, and is sent even if no
        // enemy was in range.
        sendAbilityUsed(shooter);
    }
}
