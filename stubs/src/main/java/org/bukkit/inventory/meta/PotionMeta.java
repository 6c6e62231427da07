// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.meta.PotionMeta.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.potion.PotionEffect;

/**
 * Lacks Bukkit's setMainEffect, removeCustomEffect, hasCustomEffect and clearCustomEffects.
 */
public interface PotionMeta extends ItemMeta {

    boolean hasCustomEffects();

    List<PotionEffect> getCustomEffects();

    boolean addCustomEffect(PotionEffect effect, boolean overwrite);

    @Override
    PotionMeta clone();
}
