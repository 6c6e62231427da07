/*
 * Kit-map armor class that, while in effect, raises the wearer's damage against players carrying
 * enough ability items, and on a sneaking right-click applies a configured effect and puts out
 * fire. Both handlers check isActive first, and the right-click ability is gated by the shared
 * cooldown from BaseArmorClass.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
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
import org.bukkit.inventory.ItemStack;

public class CasperClass extends BaseArmorClass {

    public CasperClass(DamascusPlugin instance) {
        super(instance, "casper");
    }

    @Override
    public String getDisplayName() {
        return ArmorClassConfig.CASPER_NAME;
    }

    @Override
    public String getColor() {
        return ArmorClassConfig.CASPER_COLOR;
    }

    @Override
    public String getDescription() {
        return ArmorClassConfig.CASPER_DESCRIPTION;
    }

    @Override
    public List<String> getPerks() {
        return ArmorClassConfig.CASPER_PERKS;
    }

    @Override
    public int getSlot() {
        return ArmorClassConfig.CASPER_SLOT;
    }

    @Override
    public XMaterial getDisplayMaterial() {
        return XSeriesUtil.material(ArmorClassConfig.CASPER_DISPLAY_MATERIAL, XMaterial.PAPER);
    }

    @Override
    public boolean isKitMapClass() {
        return true;
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        // Resolves the attacking player through PlayerUtils; null means no player caused the hit.
        Player damager = PlayerUtils.getDamageSource(event.getDamager());
        if (damager == null) return;
        if (!(event.getEntity() instanceof Player)) return;
        if (!this.isActive(damager)) return;

        // With no ability service bound, no boost is applied.
        Optional<IAbilityHandler> handlerOptional = this.instance.getDamascusAPI().maybe(IAbilityHandler.class);
        if (!handlerOptional.isPresent()) return;

        // Counts stacks in the victim's inventory that are ability items, not the number of items
        // in them.
        int abilityItems = 0;
        for (ItemStack itemStack : ((Player) event.getEntity()).getInventory().getContents()) {
            if (itemStack == null) continue;
            if (handlerOptional.get().getAbilityItem(itemStack).isPresent()) abilityItems++;
        }

        // E.g. threshold 3, victim with 3 ability stacks, damage 6.0 and multiplier 1.5 gives 9.0;
        // with 2 stacks the damage is unchanged.
        if (abilityItems >= ArmorClassConfig.CASPER_ABILITY_ITEM_THRESHOLD) {
            event.setDamage(event.getDamage() * ArmorClassConfig.CASPER_DAMAGE_MULTIPLIER);
        }
    }

    /**
     * ignoreCancelled is off, so cancelled interact events are handled too.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onInteract(PlayerInteractEvent event) {
        // Any right-click action, on air or on a block, qualifies, and only while sneaking.
        if (!event.getAction().name().contains("RIGHT") || !event.getPlayer().isSneaking()) return;
        Player player = event.getPlayer();
        if (!this.isActive(player)) return;
        // Checked after isActive, so a player without the class in effect never starts a cooldown.
        if (!this.tryUseAbility(player, ArmorClassConfig.CASPER_ABILITY_COOLDOWN_SECONDS)) return;

        XSeriesUtil.parseEffect(ArmorClassConfig.CASPER_INVISIBILITY_EFFECT)
                .ifPresent(effect -> player.addPotionEffect(effect, true));
        // Zero fire ticks puts the player out.
        player.setFireTicks(0);

        this.sendAbilityUsed(player);
    }

}
