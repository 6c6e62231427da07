package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.handler;

import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.effect.BardEffect;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Keeps two tables keyed by item material: clicked effects, which cost energy, and passive
 * effects, which carry no cost (-1).
 */
public class BardEffectHandler {

    private final Map<XMaterial, BardEffect> bardEffectMap;
    private final Map<XMaterial, BardEffect> bardPassiveEffectMap;

    /**
     * Both tables are filled in the constructor, so lookups work as soon as the handler exists.
     */
    public BardEffectHandler() {
        this.bardEffectMap = new HashMap<>();
        this.bardPassiveEffectMap = new HashMap<>();

        // load bard effects
        this.loadBardEffects();

        // load passive effects
        this.loadPassiveEffects();
    }

    /**
     * Register a new bard effect with a material
     *
     * @param material - The material to map to the effect
     * @param effect   - The effect to register
     */
    public void registerEffect(final XMaterial material, final BardEffect effect) {
        // Registering a material that is already present replaces its earlier effect.
        this.bardEffectMap.put(material, effect);
    }

    /**
     * Register a new passive bard effect
     *
     * @param material  - The material to map to the effect
     * @param bardEffect - The effect to register
     */
    public void registerPassiveEffect(final XMaterial material, final BardEffect bardEffect) {
        this.bardPassiveEffectMap.put(material, bardEffect);
    }

    /**
     * Unregister a bard effect using a material
     *
     * @param material - The material to unregister
     */
    public void unregisterEffect(final XMaterial material) {
        this.bardEffectMap.remove(material);
    }

    /**
     * Unregister a passive bard effect using a material
     *
     * @param material - The material to unregister
     */
    public void unregisterPassiveEffect(final XMaterial material) {
        this.bardPassiveEffectMap.remove(material);
    }

    /**
     * Get a bard effect from a material
     *
     * @param material - The material to get the effect from
     * @return A bard effect or null
     */
    public BardEffect getBardEffect(final XMaterial material) {
        // Returns null when the material has no clicked effect, which callers use to ignore the
        // click.
        return this.bardEffectMap.getOrDefault(material, null);
    }

    /**
     * Get a passive bard effect from a material
     *
     * @param material - The material to get the effect from
     * @return A Bard effect or null
     */
    public BardEffect getPassiveBardEffect(final XMaterial material) {
        return this.bardPassiveEffectMap.getOrDefault(material, null);
    }

    /**
     * @param material - The material to check
     * @return true if the material has a bard effect, false otherwise
     */
    public boolean hasBardEffect(final XMaterial material) {
        return this.bardEffectMap.containsKey(material);
    }

    /**
     * @param material - The material to check
     * @return true if the material has a passive bard effect, false otherwise
     */
    public boolean hasPassiveBardEffect(final XMaterial material) {
        return this.bardPassiveEffectMap.containsKey(material);
    }

    /**
     * Durations are in ticks and amplifiers are zero-based, so 100 ticks at amplifier 1 is five
     * seconds of level two. Calling this again overwrites the same keys rather than adding
     * duplicates.
     */
    public void loadBardEffects() {
        // blaze powder = strength
        this.registerEffect(XMaterial.BLAZE_POWDER,
                new BardEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 100, 1), 45, false));

        // sugar = speed
        this.registerEffect(XMaterial.SUGAR,
                new BardEffect(new PotionEffect(PotionEffectType.SPEED, 120, 2), 20, false));

        // feather = jump boost
        this.registerEffect(XMaterial.FEATHER,
                new BardEffect(new PotionEffect(PotionEffectType.JUMP, 100, 6), 25, false));

        // iron ingot = resistance
        this.registerEffect(XMaterial.IRON_INGOT,
                new BardEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 2), 40, false));

        // ghast tear = regeneration
        this.registerEffect(XMaterial.GHAST_TEAR,
                new BardEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 2), 40, false));

        // magma cream = fire resistance
        this.registerEffect(XMaterial.MAGMA_CREAM,
                new BardEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 900, 0), 40, false));

        // spider eye = wither
        this.registerEffect(XMaterial.SPIDER_EYE,
                new BardEffect(new PotionEffect(PotionEffectType.WITHER, 100, 1), 35, true));
    }

    /**
     * Passive energy is -1 because these are never paid for. Every passive lasts 120 ticks (six
     * seconds), and spider eye has no passive entry.
     */
    public void loadPassiveEffects() {
        // blaze powder = strength
        this.registerPassiveEffect(XMaterial.BLAZE_POWDER,
                new BardEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 120, 0), -1, false));

        // sugar = speed
        this.registerPassiveEffect(XMaterial.SUGAR,
                new BardEffect(new PotionEffect(PotionEffectType.SPEED, 120, 1), -1, false));

        // feather = jump boost
        this.registerPassiveEffect(XMaterial.FEATHER,
                new BardEffect(new PotionEffect(PotionEffectType.JUMP, 120, 1), -1, false));

        // iron ingot = resistance
        this.registerPassiveEffect(XMaterial.IRON_INGOT,
                new BardEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 120, 0), -1, false));

        // ghast tear = regeneration
        this.registerPassiveEffect(XMaterial.GHAST_TEAR,
                new BardEffect(new PotionEffect(PotionEffectType.REGENERATION, 120, 0), -1, false));

        // magma cream = fire resistance
        this.registerPassiveEffect(XMaterial.MAGMA_CREAM,
                new BardEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 120, 0), -1, false));
    }

}
