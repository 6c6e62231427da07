/*
 * Base for a PvP class defined by a four-piece armour set, with subclass hooks to enable, tick and
 * remove the class for a player. isWearingSet compares each worn piece against the four abstract
 * armour types. The potion helpers apply class effects without lowering an effect the player
 * already has. When addPotionEffect overwrites a weaker effect, it records that effect in the
 * EffectRestorer passed to the constructor.
 */
package cc.elrolio.damascus.api.pvpclass.wrapper;

import cc.elrolio.damascus.api.pvpclass.restorer.EffectRestorer;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@RequiredArgsConstructor
public abstract class AbstractPvPClass {

    @Getter
    private final String className;

    @Getter
    private final EffectRestorer effectRestorer;

    public abstract XMaterial getHelmetType();

    public abstract XMaterial getChestPlateType();

    public abstract XMaterial getLeggingsType();

    public abstract XMaterial getBootsType();

    public abstract void tick(Player player);

    public abstract void enableClass(Player player);

    public abstract void removeClass(Player player);

    /**
     * Class effects are given for Integer.MAX_VALUE ticks and count down from there, so any effect
     * with more than half of that left counts as permanent however long it has run; timed effects
     * are left alone.
     */
    public void removePermanentEffects(Player player) {
        for (PotionEffect potionEffect : player.getActivePotionEffects()) {
            if (potionEffect.getDuration() > Integer.MAX_VALUE / 2) {
                player.removePotionEffect(potionEffect.getType());
            }
        }
    }

    /**
     * Returns false for a null player or for any empty armour slot. All four pieces must match
     * their XMaterial types.
     */
    public boolean isWearingSet(Player player) {
        if (player == null) return false;

        PlayerInventory playerInventory = player.getInventory();
        ItemStack helmet = playerInventory.getHelmet();
        ItemStack chestPlate = playerInventory.getChestplate();
        ItemStack leggings = playerInventory.getLeggings();
        ItemStack boots = playerInventory.getBoots();

        return (helmet != null && XMaterial.matchXMaterial(helmet) == this.getHelmetType()) &&
                (chestPlate != null && XMaterial.matchXMaterial(chestPlate) == this.getChestPlateType()) &&
                (leggings != null && XMaterial.matchXMaterial(leggings) == this.getLeggingsType()) &&
                (boots != null && XMaterial.matchXMaterial(boots) == this.getBootsType());
    }

    /**
     * Only the first active effect of the same type is checked. Example: if Speed with amplifier 1
     * is active, a new Speed with amplifier 0 returns at once. If Speed with amplifier 0 is
     * active, a new amplifier 1 stores the old effect in the restorer and then forces the new one
     * on.
     */
    public void addPotionEffect(Player player, PotionEffect potionEffect) {
        for (PotionEffect activeEffect : player.getActivePotionEffects()) {
            if (!activeEffect.getType().equals(potionEffect.getType())) continue;
            if (activeEffect.getAmplifier() >= potionEffect.getAmplifier()) return; // Don't apply new effect, preserve the current, at least as strong effect

            this.effectRestorer.markRestore(player.getUniqueId(), activeEffect);
            break;
        }

        // Add the new effect, replacing any existing effects
        player.addPotionEffect(potionEffect, true);
    }

    protected boolean hasPotionEffect(Player player, PotionEffect potionEffect) {
        PotionEffectType potionEffectType = potionEffect.getType();
        int amplifier = potionEffect.getAmplifier();
        for (PotionEffect activeEffect : player.getActivePotionEffects()) {
            if (!activeEffect.getType().equals(potionEffectType)) continue;

            // An effect with 5 or fewer ticks left counts as missing, so ensurePotionEffect
            // reapplies it just before it would run out.
            return activeEffect.getAmplifier() >= amplifier && activeEffect.getDuration() > 5;
        }
        return false;
    }

    /**
     * Unlike addPotionEffect, this never records the effect it replaces for restoring.
     */
    protected void ensurePotionEffect(Player player, PotionEffect potionEffect) {
        if (this.hasPotionEffect(player, potionEffect)) return;

        player.addPotionEffect(potionEffect, true);
    }

}
