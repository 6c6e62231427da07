/*
 * Implements a class whose wearers hit harder against players who have a class equipped, gain
 * effects on each kill and can debuff nearby enemies. The getters return values from
 * ArmorClassConfig. Three Bukkit listeners do the work: onDamage scales damage, onDeath rewards
 * the killer, and onInteract runs the sneak right-click ability. Each listener first checks
 * isActive on the acting player, and the ability also goes through tryUseAbility. No state is kept
 * in this class.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl;

import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.List;
import java.util.Optional;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The Grim Reaper class. Deals increased damage to players that have a
 * class equipped, gains the configured effects on every kill and has a
 * sneak right-click ability that affects nearby enemies.
 */
public class GrimReaperClass extends BaseArmorClass
{

    public GrimReaperClass(DamascusPlugin instance)
    {
        super(instance, "grimreaper");
    }

    @Override
    public String getDisplayName()
    {
        return ArmorClassConfig.GRIM_REAPER_NAME;
    }

    @Override
    public String getColor()
    {
        return ArmorClassConfig.GRIM_REAPER_COLOR;
    }

    @Override
    public String getDescription()
    {
        return ArmorClassConfig.GRIM_REAPER_DESCRIPTION;
    }

    @Override
    public List<String> getPerks()
    {
        return ArmorClassConfig.GRIM_REAPER_PERKS;
    }

    @Override
    public int getSlot()
    {
        return ArmorClassConfig.GRIM_REAPER_SLOT;
    }

    @Override
    public XMaterial getDisplayMaterial()
    {
        // PAPER is passed as the fallback material to XSeriesUtil.material alongside the
        // configured name.
        return XSeriesUtil.material(ArmorClassConfig.GRIM_REAPER_DISPLAY_MATERIAL, XMaterial.PAPER);
    }

    @Override
    public boolean isKitMapClass()
    {
        return true;
    }

    // -----------------------------------------------------------------------
    //  Effects
    // -----------------------------------------------------------------------

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event)
    {
        // getDamageSource maps the damaging entity to a player; a null result means no player
        // caused the hit, and the handler stops.
        Player damager = PlayerUtils.getDamageSource(event.getDamager());

        // The victim must be a player as well, because the equipped-class lookup below takes a
        // Player.
        if (damager == null || !(event.getEntity() instanceof Player) || !isActive(damager))
        {
            return;
        }

        // only boost damage against players that have a class equipped
        Optional<IPvPClassHandler> pvpClassHandler = instance.getDamascusAPI().maybe(IPvPClassHandler.class);

        // If the API has no IPvPClassHandler, or the victim has no equipped class, the damage is
        // left unchanged.
        if (pvpClassHandler.isPresent() && pvpClassHandler.get().getEquiptClass((Player) event.getEntity()).isPresent())
        {
            // HIGH priority runs after LOW and NORMAL listeners, so the multiplier applies to
            // their adjusted damage: with a multiplier of 1.5, a 6.0 hit becomes 9.0.
            event.setDamage(event.getDamage() * ArmorClassConfig.GRIM_REAPER_DAMAGE_MULTIPLIER);
        }
    }

    /**
     * Grants the configured on-kill effects to the killer.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event)
    {
        // getKiller is null when the victim did not die to a player, and those deaths are ignored.
        Player killer = event.getEntity().getKiller();

        if (killer == null || !isActive(killer))
        {
            return;
        }

        addEffects(killer, ArmorClassConfig.GRIM_REAPER_ON_KILL_EFFECTS);
    }

    // -----------------------------------------------------------------------
    //  Ability
    // -----------------------------------------------------------------------

    /**
     * Sneak right-click to apply the configured ability effects to all
     * nearby enemies.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onInteract(PlayerInteractEvent event)
    {
        // Matching on the action name catches both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK, and the
        // sneaking check keeps ordinary right-clicks from triggering the ability.
        if (!event.getAction().name().contains("RIGHT") || !event.getPlayer().isSneaking())
        {
            return;
        }

        Player player = event.getPlayer();

        if (!isActive(player)) return;
        // tryUseAbility is checked before any targets are searched, so its result does not depend
        // on whether an enemy is in range.
        if (!tryUseAbility(player, ArmorClassConfig.GRIM_REAPER_ABILITY_COOLDOWN_SECONDS)) return;

        double radius = ArmorClassConfig.GRIM_REAPER_ABILITY_RADIUS;
        int count = 0;

        // getNearbyEntities takes half-extents, so a radius of 5 searches a 10×10×10 box centred
        // on the user, not a sphere.
        for (Entity entity : player.getNearbyEntities(radius, radius, radius))
        {
            if (!(entity instanceof Player) || isFriendly(player, (Player) entity))
            {
                continue;
            }

            Player target = (Player) entity;

            // Dead players and players standing where the handler does not allow class effects are
            // skipped individually, so the remaining targets are still affected.
            if (target.isDead() || !handler().isAllowed(target.getLocation()))
            {
                continue;
            }

            addEffects(target, ArmorClassConfig.GRIM_REAPER_ABILITY_EFFECTS);
            target.sendMessage(CC.chat(ArmorClassConfig.TARGET_AFFECTED_MESSAGE
                    .replace("%player%", player.getName())
                    .replace("%class%", getDisplayName())));
            count++;
        }

        // The count covers only players who received effects, and the summary is sent even when it
        // is 0.
        player.sendMessage(CC.chat(ArmorClassConfig.GRIM_REAPER_AFFECTED_MESSAGE.replace("%count%", Integer.toString(count))));
    }
}
