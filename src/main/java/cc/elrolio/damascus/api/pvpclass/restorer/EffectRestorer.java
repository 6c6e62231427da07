/*
 * Remembers a potion effect per player and per effect type so it can be handed back later.
 */
package cc.elrolio.damascus.api.pvpclass.restorer;

import cc.elrolio.damascus.bukkit.internal.com.google.common.collect.HashBasedTable;

import java.util.UUID;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EffectRestorer {

    /**
     * Rows are player UUIDs and columns are effect types. Marking a second effect of the same type
     * for one player replaces the first.
     */
    private final HashBasedTable<UUID, PotionEffectType, PotionEffect> restoreMap = HashBasedTable.create();

    public void markRestore(UUID uniqueId, PotionEffect potionEffect) {
        this.restoreMap.put(uniqueId, potionEffect.getType(), potionEffect);
    }

    public boolean hasRestore(UUID uniqueId, PotionEffectType potionEffectType) {
        return this.restoreMap.contains(uniqueId, potionEffectType);
    }

    /**
     * Returns the stored effect and deletes it, or returns null when nothing is held for that
     * player and type.
     */
    public PotionEffect removeRestore(UUID uniqueId, PotionEffectType potionEffectType) {
        if (this.hasRestore(uniqueId, potionEffectType)) {
            return this.restoreMap.remove(uniqueId, potionEffectType);
        }
        return null;
    }

}
