/*
 * Gives wearers more experience and a chance of doubled mob drops. The getters read
 * ArmorClassConfig, and two MONITOR listeners change the XP-change and entity-death events in
 * place once isActive confirms the player wears the class. No state is kept between events.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The Grinder class. Boosts experience gained while wearing the armor
 * and has a chance to duplicate mob drops.
 */
public class GrinderClass extends BaseArmorClass
{

    public GrinderClass(DamascusPlugin instance)
    {
        super(instance, "grinder");
    }

    @Override
    public String getDisplayName()
    {
        return ArmorClassConfig.GRINDER_NAME;
    }

    @Override
    public String getColor()
    {
        return ArmorClassConfig.GRINDER_COLOR;
    }

    @Override
    public String getDescription()
    {
        return ArmorClassConfig.GRINDER_DESCRIPTION;
    }

    @Override
    public List<String> getPerks()
    {
        return ArmorClassConfig.GRINDER_PERKS;
    }

    @Override
    public int getSlot()
    {
        return ArmorClassConfig.GRINDER_SLOT;
    }

    @Override
    public XMaterial getDisplayMaterial()
    {
        return XSeriesUtil.material(ArmorClassConfig.GRINDER_DISPLAY_MATERIAL, XMaterial.PAPER);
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
     * Multiply experience gained by wearers.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onExpChange(PlayerExpChangeEvent event)
    {
        Player player = event.getPlayer();

        // Zero and negative XP changes are left untouched, so the multiplier only ever raises a
        // gain.
        if (!isActive(player) || event.getAmount() <= 0)
        {
            return;
        }

        // Math.ceil rounds the boosted amount up: 3 XP with a multiplier of 1.5 gives 4.5, which
        // becomes 5.
        event.setAmount((int) Math.ceil(event.getAmount() * ArmorClassConfig.GRINDER_XP_MULTIPLIER));
    }

    /**
     * Roll a chance to double drops when a mob is slain, doubling drops
     * will be randomly decided using the configured chance.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntityDeath(EntityDeathEvent event)
    {
        LivingEntity entity = event.getEntity();
        Player killer = entity.getKiller();

        // Player deaths are excluded, so only non-player entities killed by an active wearer can
        // have their drops duplicated.
        if (entity instanceof Player || killer == null || !isActive(killer))
        {
            return;
        }

        // nextDouble(100.0) yields a value in [0, 100), so the config value is a percentage: 25
        // passes about a quarter of rolls, 0 never passes and 100 always passes.
        if (ThreadLocalRandom.current().nextDouble(100.0) >= ArmorClassConfig.GRINDER_DROP_BONUS_CHANCE)
        {
            return;
        }

        // Iterating over a snapshot lets clones be appended to the live list without a
        // ConcurrentModificationException, and each original drop is copied exactly once, so 2
        // drops become 4.
        for (ItemStack drop : new ArrayList<>(event.getDrops()))
        {
            event.getDrops().add(drop.clone());
        }
    }
}
