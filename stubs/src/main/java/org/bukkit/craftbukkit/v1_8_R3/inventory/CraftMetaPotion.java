// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaPotion: a potion item's custom
// effects, the first being its main effect.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CraftMetaPotion extends CraftMetaItem implements PotionMeta {

    private List<PotionEffect> customEffects;

    CraftMetaPotion(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaPotion potion && potion.hasCustomEffects()) {
            this.customEffects = new ArrayList<>(potion.customEffects);
        }
    }

    @Override
    boolean applicableTo(Material type) {
        return type == Material.POTION;
    }

    @Override
    boolean isEmpty() {
        return super.isEmpty() && !hasCustomEffects();
    }

    @Override
    public boolean hasCustomEffects() {
        return customEffects != null && !customEffects.isEmpty();
    }

    @Override
    public List<PotionEffect> getCustomEffects() {
        // Gives an unmodifiable view that still follows later additions, where CraftBukkit hands
        // back an immutable copy.
        return hasCustomEffects() ? Collections.unmodifiableList(customEffects) : Collections.emptyList();
    }

    /** Adds an effect; one of the same type is replaced only when overwriting, and only if it differs. */
    @Override
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        if (effect == null) {
            throw new IllegalArgumentException("Potion effect must not be null");
        }
        int index = indexOfEffect(effect.getType());
        if (index != -1) {
            if (!overwrite) {
                return false;
            }
            PotionEffect old = customEffects.get(index);
            if (old.getAmplifier() == effect.getAmplifier() && old.getDuration() == effect.getDuration() && old.isAmbient() == effect.isAmbient()) {
                return false;
            }
            customEffects.set(index, effect);
            return true;
        }
        if (customEffects == null) {
            customEffects = new ArrayList<>();
        }
        customEffects.add(effect);
        return true;
    }

    private int indexOfEffect(PotionEffectType type) {
        if (!hasCustomEffects()) {
            return -1;
        }
        for (int i = 0; i < customEffects.size(); i++) {
            if (customEffects.get(i).getType().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public CraftMetaPotion clone() {
        CraftMetaPotion clone = (CraftMetaPotion) super.clone();
        if (hasCustomEffects()) {
            clone.customEffects = new ArrayList<>(customEffects);
        }
        return clone;
    }

    @Override
    boolean equalsCommon(CraftMetaItem meta) {
        if (!super.equalsCommon(meta)) {
            return false;
        }
        if (meta instanceof CraftMetaPotion that) {
            return hasCustomEffects() ? that.hasCustomEffects() && customEffects.equals(that.customEffects) : !that.hasCustomEffects();
        }
        return true;
    }

    @Override
    boolean notUncommon(CraftMetaItem meta) {
        return meta instanceof CraftMetaPotion || !hasCustomEffects();
    }

    @Override
    public int hashCode() {
        // With no custom effects the base hash is still multiplied by 73 here, where CraftBukkit
        // leaves it unchanged.
        return super.hashCode() * 73 + (hasCustomEffects() ? customEffects.hashCode() : 0);
    }
}
