/*
 * Defines the Archer PvP class: a full leather armor set that gives Speed III and Resistance II
 * (amplifiers 2 and 1) with effectively unlimited duration. Those effects are applied on enable
 * and reasserted on each tick. It also holds two maps that ArcherListener uses. The first maps
 * consumable items to the short buff they grant and is filled in load. The second holds a
 * per-player cooldown stored as an absolute expiry time in epoch milliseconds. The
 * ArcherMarkHandler is built in the constructor and released in unload.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.pvpclass.restorer.EffectRestorer;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.handler.ArcherMarkHandler;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@Getter
public class ArcherClass extends AbstractPvPClass implements ILoadable, IUnloadable {

    private final PotionEffectType speedEffectType = XPotion.SPEED.getPotionEffectType();
    private final PotionEffectType damageResistanceEffectType = XPotion.RESISTANCE.getPotionEffectType();

    /**
     * Maps an item to the buff it grants when right-clicked; this map stays empty until load runs.
     */
    private final Map<XMaterial, PotionEffect> effectMap = new ConcurrentHashMap<>();
    /**
     * Values are expiry timestamps, not durations, and expired entries stay in the map but stop
     * counting as a cooldown.
     */
    private final Map<UUID, Long> cooldownMap = new ConcurrentHashMap<>();
    private final ArcherMarkHandler archerMarkHandler;

    public ArcherClass(DamascusPlugin instance) {
        super(ClassesConfig.PVP_CLASSES_ARCHER_NAME, new EffectRestorer());
        this.archerMarkHandler = new ArcherMarkHandler(instance);
    }

    @Override
    public XMaterial getHelmetType() {
        return XMaterial.LEATHER_HELMET;
    }

    @Override
    public XMaterial getChestPlateType() {
        return XMaterial.LEATHER_CHESTPLATE;
    }

    @Override
    public XMaterial getLeggingsType() {
        return XMaterial.LEATHER_LEGGINGS;
    }

    @Override
    public XMaterial getBootsType() {
        return XMaterial.LEATHER_BOOTS;
    }

    @Override
    public void tick(Player player) {
        // A duration of Integer.MAX_VALUE ticks means the effect effectively never runs out while
        // the set is worn.
        ensurePotionEffect(player, new PotionEffect(speedEffectType, Integer.MAX_VALUE, 2));
        ensurePotionEffect(player, new PotionEffect(damageResistanceEffectType, Integer.MAX_VALUE, 1));
    }

    @Override
    public void enableClass(Player player) {
        addPotionEffect(player, new PotionEffect(speedEffectType, Integer.MAX_VALUE, 2));
        addPotionEffect(player, new PotionEffect(damageResistanceEffectType, Integer.MAX_VALUE, 1));
    }

    @Override
    public void removeClass(Player player) {
        removePermanentEffects(player);
    }


    public void registerEffect(XMaterial material, PotionEffect potionEffect) {
        effectMap.put(material, potionEffect);
    }

    public void unregisterEffect(XMaterial material) {
        effectMap.remove(material);
    }

    public Optional<PotionEffect> getEffect(XMaterial material) {
        PotionEffect potionEffect = effectMap.get(material);

        return Optional.ofNullable(potionEffect);
    }


    public void placeOnCooldown(UUID uniqueId, long time) {
        cooldownMap.put(uniqueId, time);
    }

    public void removeFromCooldown(UUID uniqueId) {
        cooldownMap.remove(uniqueId);
    }

    public boolean isOnCooldown(UUID uniqueId) {
        // The containsKey guard avoids unboxing a null Long for players who never had a cooldown.
        if (!cooldownMap.containsKey(uniqueId)) {
            return false;
        }

        // Example: an expiry stored as now + 30000 ms is still ahead of the clock 12000 ms later,
        // so this returns true.
        return cooldownMap.get(uniqueId) > System.currentTimeMillis();
    }

    /**
     * Precondition: the player must have an entry, because a missing key unboxes null and throws
     * NullPointerException, so check isOnCooldown first. Example: in the case above this returns
     * 18000.
     */
    public long getRemaining(UUID uniqueId) {
        return cooldownMap.get(uniqueId) - System.currentTimeMillis();
    }

    @Override
    public void load() {
        // 160 ticks is 8 seconds; amplifiers 3 and 4 give Speed IV and Jump Boost V.
        this.registerEffect(XMaterial.SUGAR, new PotionEffect(PotionEffectType.SPEED, 160, 3));
        this.registerEffect(XMaterial.FEATHER, new PotionEffect(PotionEffectType.JUMP, 160, 4));
    }

    @Override
    public void unload() {
        // Only the mark handler is released here; the effect and cooldown maps are left untouched.
        this.archerMarkHandler.unload();
    }
}
