/*
 * Gives kill effects and reduces fall damage for the Undead Warrior class. onDeath adds the
 * configured effects to a killer whose class is active. onFall scales fall damage by the ally
 * multiplier when the victim is an active wearer, or when hasWearerNearby finds a friendly active
 * wearer within the configured radius.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Undead Warrior class: scales fall damage for wearers and for friendly players
 * near a wearer; kills grant the configured effects.
 */
public class UndeadWarriorClass extends BaseArmorClass {

    public UndeadWarriorClass(DamascusPlugin plugin) {
        super(plugin, "undeadwarrior");
    }

    @Override
    public String getDisplayName() {
        return ArmorClassConfig.UNDEAD_WARRIOR_NAME;
    }

    @Override
    public String getColor() {
        return ArmorClassConfig.UNDEAD_WARRIOR_COLOR;
    }

    @Override
    public String getDescription() {
        return ArmorClassConfig.UNDEAD_WARRIOR_DESCRIPTION;
    }

    @Override
    public List<String> getPerks() {
        return ArmorClassConfig.UNDEAD_WARRIOR_PERKS;
    }

    @Override
    public int getSlot() {
        return ArmorClassConfig.UNDEAD_WARRIOR_SLOT;
    }

    @Override
    public XMaterial getDisplayMaterial() {
        return XSeriesUtil.material(ArmorClassConfig.UNDEAD_WARRIOR_DISPLAY_MATERIAL, XMaterial.PAPER);
    }

    @Override
    public boolean isKitMapClass() {
        return true;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {
        // getKiller is null when the death was not caused by a player, and such deaths are
        // skipped.
        final Player killer = event.getEntity().getKiller();

        if (killer == null || !isActive(killer)) {
            return;
        }

        addEffects(killer, ArmorClassConfig.UNDEAD_WARRIOR_ON_KILL_EFFECTS);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onFall(EntityDamageEvent event) {
        if (event.getCause() != EntityDamageEvent.DamageCause.FALL
                || !(event.getEntity() instanceof Player)) {
            return;
        }

        final Player player = (Player) event.getEntity();

        // Short-circuit order means an active wearer never triggers the nearby scan. Wearers and
        // their allies use the same multiplier, so with 0.5, 10.0 fall damage becomes 5.0.
        if (isActive(player) || hasWearerNearby(player)) {
            event.setDamage(event.getDamage() * ArmorClassConfig.UNDEAD_WARRIOR_ALLY_FALL_MULTIPLIER);
        }
    }

    private boolean hasWearerNearby(Player victim) {
        final double radius = ArmorClassConfig.UNDEAD_WARRIOR_ALLY_RADIUS;

        // getNearbyEntities takes half-extents on each axis, so a radius of 8 searches a
        // 16-block-wide box rather than a sphere.
        for (Entity entity : victim.getNearbyEntities(radius, radius, radius)) {
            // A nearby player counts only if isFriendly accepts them against the victim and they
            // have the class active. The first match ends the scan.
            if (entity instanceof Player && isFriendly(victim, (Player) entity) && isActive((Player) entity)) {
                return true;
            }
        }

        return false;
    }
}
