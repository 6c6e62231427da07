/*
 * Implements a raiding class. Wearers deal multiplied damage, gain effects while standing in a
 * claim that belongs to a team other than their own, and can give themselves ability effects with
 * a sneak right-click. The claim buff runs in the tick override, which looks up the claim team
 * service through the Damascus API on each call. The damage and ability paths are Bukkit listeners
 * gated by isActive, and the ability path also goes through tryUseAbility. No state is kept in
 * this class.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.List;
import java.util.Optional;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The Raider class. Boosts dealt damage and grants the configured effects
 * while standing in an enemy claim.
 */
public class RaiderClass extends BaseArmorClass
{

    public RaiderClass(DamascusPlugin instance)
    {
        super(instance, "raider");
    }

    @Override
    public String getDisplayName()
    {
        return ArmorClassConfig.RAIDER_NAME;
    }

    @Override
    public String getColor()
    {
        return ArmorClassConfig.RAIDER_COLOR;
    }

    @Override
    public String getDescription()
    {
        return ArmorClassConfig.RAIDER_DESCRIPTION;
    }

    @Override
    public List<String> getPerks()
    {
        return ArmorClassConfig.RAIDER_PERKS;
    }

    @Override
    public int getSlot()
    {
        return ArmorClassConfig.RAIDER_SLOT;
    }

    @Override
    public XMaterial getDisplayMaterial()
    {
        return XSeriesUtil.material(ArmorClassConfig.RAIDER_DISPLAY_MATERIAL, XMaterial.PAPER);
    }

    @Override
    public boolean isKitMapClass()
    {
        return false;
    }

    // -----------------------------------------------------------------------
    //  Effects
    // -----------------------------------------------------------------------

    /**
     * Apply the enemy-claim buffs while the player stands in another
     * team's claim.
     */
    @Override
    public void tick(Player player)
    {
        // The claim service is optional; without it the tick does nothing, and the damage and
        // ability perks still work.
        Optional<IClaimTeamService> claimService = instance.getDamascusAPI().maybe(IClaimTeamService.class);

        if (!claimService.isPresent())
        {
            return;
        }

        // getTeamAt returns the team that owns the claim at the player's location, and null means
        // no team-owned claim is there.
        TeamWrapper at = claimService.get().getTeamAt(player.getLocation());

        // Claims whose team has no leader are skipped, as are claims of the player's own team, so
        // only another led team's land grants the buff.
        if (at == null || !at.getLeader().isPresent() || at.isInTeam(player.getUniqueId()))
        {
            return;
        }

        // The effects are re-added on each tick in which the player is still in enemy land.
        addEffects(player, ArmorClassConfig.RAIDER_ENEMY_CLAIM_EFFECTS);
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event)
    {
        Player damager = PlayerUtils.getDamageSource(event.getDamager());

        // There is no check on the victim type or on friendliness, so the boost applies to every
        // entity an active wearer damages.
        if (damager != null && isActive(damager))
        {
            // At HIGH priority this scales damage already adjusted by lower-priority listeners: a
            // multiplier of 1.25 turns an 8.0 hit into 10.0.
            event.setDamage(event.getDamage() * ArmorClassConfig.RAIDER_DAMAGE_MULTIPLIER);
        }
    }

    // -----------------------------------------------------------------------
    //  Ability
    // -----------------------------------------------------------------------

    /**
     * Sneak right-click for the configured ability effects.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onInteract(PlayerInteractEvent event)
    {
        // Both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK match, but only while sneaking.
        if (!event.getAction().name().contains("RIGHT") || !event.getPlayer().isSneaking())
        {
            return;
        }

        Player player = event.getPlayer();

        if (!isActive(player)) return;
        // When tryUseAbility returns false, no effects are given and no message is sent.
        if (!tryUseAbility(player, ArmorClassConfig.RAIDER_ABILITY_COOLDOWN_SECONDS)) return;

        // The effects go to the user alone, and no region check is made on this path.
        addEffects(player, ArmorClassConfig.RAIDER_ABILITY_EFFECTS);
        sendAbilityUsed(player);
    }
}
