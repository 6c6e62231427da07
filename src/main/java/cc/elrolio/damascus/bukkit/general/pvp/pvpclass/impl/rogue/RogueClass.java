package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.rogue;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.pvpclass.restorer.EffectRestorer;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Rogue set class: chainmail armour, permanent speed and resistance, item buffs and golden-sword
 * backstabs, each with its own per-player cooldown.
 */
public class RogueClass extends AbstractPvPClass implements ILoadable {

    /**
     * Cooldown maps hold an absolute expiry in epoch milliseconds per player UUID; entries are
     * only removed through the remove methods, so expired values stay until overwritten.
     */
    private final Map<UUID, Long> effectCooldownMap = new ConcurrentHashMap<>();
    private final Map<UUID, Long> backstabCooldownMap = new ConcurrentHashMap<>();

    /**
     * Trigger item to buff lookup; filled by load, so getEffect finds nothing before load has run.
     */
    private final Map<XMaterial, PotionEffect> effectMap = new ConcurrentHashMap<>();

    private final PotionEffectType speedEffectType = XPotion.SPEED.getPotionEffectType();
    private final PotionEffectType damageResistanceEffectType = XPotion.RESISTANCE.getPotionEffectType();

    public RogueClass() {
        super(ClassesConfig.PVP_CLASSES_ROGUE_NAME, new EffectRestorer());
    }

    @Override
    public XMaterial getHelmetType() {
        return XMaterial.CHAINMAIL_HELMET;
    }

    @Override
    public XMaterial getChestPlateType() {
        return XMaterial.CHAINMAIL_CHESTPLATE;
    }

    @Override
    public XMaterial getLeggingsType() {
        return XMaterial.CHAINMAIL_LEGGINGS;
    }

    @Override
    public XMaterial getBootsType() {
        return XMaterial.CHAINMAIL_BOOTS;
    }

    @Override
    public void tick(Player player) {
        // Amplifier 2 is Speed III and 1 is Resistance II; these must match enableClass so
        // refreshing does not change levels.
        ensurePotionEffect(player, new PotionEffect(this.speedEffectType, Integer.MAX_VALUE, 2));
        ensurePotionEffect(player, new PotionEffect(this.damageResistanceEffectType, Integer.MAX_VALUE, 1));
    }

    @Override
    public void enableClass(Player player) {
        addPotionEffect(player, new PotionEffect(this.speedEffectType, Integer.MAX_VALUE, 2));
        addPotionEffect(player, new PotionEffect(this.damageResistanceEffectType, Integer.MAX_VALUE, 1));
    }

    @Override
    public void removeClass(Player player) {
        removePermanentEffects(player);
    }

    /**
     * Register a special item and the effect to be applies when the item is used.
     *
     * @param material the material of the item used as the trigger
     * @param potionEffect the effect to be applied
     */
    public void registerEffect(XMaterial material, PotionEffect potionEffect) {
        // A second registration for the same material replaces the earlier effect.
        this.effectMap.put(material, potionEffect);
    }

    /**
     * Unregister a special item
     *
     * @param material the material of the item used as the trigger
     */
    public void unregisterEffect(XMaterial material) {
        this.effectMap.remove(material);
    }

    /**
     * Get the potion effect from the cache
     *
     * @param material the material of the trigger item
     * @return {@link Optional}
     */
    public Optional<PotionEffect> getEffect(XMaterial material) {
        return Optional.ofNullable(this.effectMap.get(material));
    }

    /**
     * Place the player on the effect cooldown
     *
     * @param uniqueId the player uuid
     * @param expiresAt the time it expires at
     */
    public void placeOnEffectCooldown(UUID uniqueId, long expiresAt) {
        this.effectCooldownMap.put(uniqueId, expiresAt);
    }

    /**
     * Remove the player from the effect cooldown
     *
     * @param uniqueId the player uuid
     */
    public void removeFromEffectCooldown(UUID uniqueId) {
        this.effectCooldownMap.remove(uniqueId);
    }

    /**
     * Check if the player is on effect cooldown
     *
     * @param uniqueId the player uuid
     * @return result
     */
    public boolean isOnEffectCooldown(UUID uniqueId) {
        // -1 marks "no entry"; an expiry equal to the current time already counts as off cooldown
        // because the test is strictly greater.
        long cooldownValue = this.effectCooldownMap.getOrDefault(uniqueId, -1L);
        if (cooldownValue == -1) {
            return false;
        }
        return cooldownValue > System.currentTimeMillis();
    }

    /**
     * Get the remaining effect cooldown
     *
     * @param uniqueId the player uuid
     * @return remaining
     */
    public long getRemainingEffectCooldown(UUID uniqueId) {
        // Only meaningful after isOnEffectCooldown returned true: with no entry the unboxing of
        // the null value throws, and an expired entry gives a negative result.
        return this.effectCooldownMap.get(uniqueId) - System.currentTimeMillis();
    }

    /**
     * Place the player on the backstab cooldown
     *
     * @param uniqueId the player uuid
     * @param expiresAt the time it expires at
     */
    public void placeOnBackstabCooldown(UUID uniqueId, long expiresAt) {
        this.backstabCooldownMap.put(uniqueId, expiresAt);
    }

    /**
     * Remove the backstab cooldown
     *
     * @param uniqueId the player uuid
     */
    public void removeFromBackstabCooldown(UUID uniqueId) {
        this.backstabCooldownMap.remove(uniqueId);
    }

    /**
     * Check if the player is on backstab cooldown
     *
     * @param uniqueId the player uuid
     * @return result
     */
    public boolean isOnBackstabCooldown(UUID uniqueId) {
        // Same rule as the effect cooldown: missing entry or expiry not after now means no
        // cooldown.
        long cooldownValue = this.backstabCooldownMap.getOrDefault(uniqueId, -1L);
        if (cooldownValue == -1) {
            return false;
        }
        return cooldownValue > System.currentTimeMillis();
    }

    /**
     * Get the remaining backstab cooldown
     *
     * @param uniqueId the player uuid
     * @return the remaining
     */
    public long getRemainingBackstabCooldown(UUID uniqueId) {
        // Precondition as for the effect cooldown: an entry must exist, else unboxing throws.
        return this.backstabCooldownMap.get(uniqueId) - System.currentTimeMillis();
    }

    @Override
    public void load() {
        // 160 ticks is 8 seconds at 20 ticks per second; amplifiers 3 and 4 give Speed IV and Jump
        // Boost V.
        this.registerEffect(XMaterial.SUGAR, new PotionEffect(PotionEffectType.SPEED, 160, 3));
        this.registerEffect(XMaterial.FEATHER, new PotionEffect(PotionEffectType.JUMP, 160, 4));
    }
}
