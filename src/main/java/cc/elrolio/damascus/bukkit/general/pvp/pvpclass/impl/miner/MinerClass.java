/*
 * Sets up a PvP class for players in a full iron armor set, giving them level II haste, night
 * vision and fire resistance. enableClass adds the three effects when the class starts. tick
 * re-applies the same three through ensurePotionEffect. removeClass hands cleanup to the inherited
 * removePermanentEffects.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.miner;

import cc.elrolio.damascus.api.pvpclass.restorer.EffectRestorer;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MinerClass extends AbstractPvPClass {

    /**
     * Integer.MAX_VALUE ticks keeps the effects in place for as long as the class stays on; tick
     * and enableClass share this value so both apply matching effects.
     */
    private static final int CLASS_EFFECT_DURATION = Integer.MAX_VALUE;

    /**
     * The effect types are resolved once per instance through XPotion instead of on each tick.
     */
    private final PotionEffectType hasteEffectType = XPotion.HASTE.getPotionEffectType();
    private final PotionEffectType nightVisionEffectType = XPotion.NIGHT_VISION.getPotionEffectType();
    private final PotionEffectType fireResistanceEffectType = XPotion.FIRE_RESISTANCE.getPotionEffectType();

    public MinerClass() {
        super(ClassesConfig.PVP_CLASSES_MINER_NAME, new EffectRestorer());
    }

    @Override
    public XMaterial getHelmetType() {
        return XMaterial.IRON_HELMET;
    }

    @Override
    public XMaterial getChestPlateType() {
        return XMaterial.IRON_CHESTPLATE;
    }

    @Override
    public XMaterial getLeggingsType() {
        return XMaterial.IRON_LEGGINGS;
    }

    @Override
    public XMaterial getBootsType() {
        return XMaterial.IRON_BOOTS;
    }

    @Override
    public void tick(Player player) {
        // Amplifiers are zero-based, so 1 gives Haste II, while night vision and fire resistance
        // use 0 for level I.
        ensurePotionEffect(player, new PotionEffect(this.hasteEffectType, CLASS_EFFECT_DURATION, 1));
        ensurePotionEffect(player, new PotionEffect(this.nightVisionEffectType, CLASS_EFFECT_DURATION, 0));
        ensurePotionEffect(player, new PotionEffect(this.fireResistanceEffectType, CLASS_EFFECT_DURATION, 0));
    }

    @Override
    public void enableClass(Player player) {
        // These must match the effects in tick, or tick would apply a different level from the one
        // the class started with.
        addPotionEffect(player, new PotionEffect(this.hasteEffectType, CLASS_EFFECT_DURATION, 1));
        addPotionEffect(player, new PotionEffect(this.nightVisionEffectType, CLASS_EFFECT_DURATION, 0));
        addPotionEffect(player, new PotionEffect(this.fireResistanceEffectType, CLASS_EFFECT_DURATION, 0));
    }

    @Override
    public void removeClass(Player player) {
        removePermanentEffects(player);
    }
}
