/*
 * Base for item-bound abilities. getItem builds the item from the stored material, name and lore
 * and stamps a true boolean NBT flag under nbtKey, and isAbilityItem recognises items by that
 * flag. Per-player cooldown expiries live in a concurrent map, and callUseEvent lets listeners
 * veto a use. Subclasses supply getCooldownDuration.
 */
package cc.elrolio.damascus.api.ability.wrapper;

import cc.elrolio.damascus.api.ability.event.AbilityUseEvent;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.Nullable;

@Getter
@RequiredArgsConstructor
public abstract class AbstractAbility {

    private final JavaPlugin instance;

    private final String abilityItemName;
    private final XMaterial abilityItemMaterial;
    private final String abilityItemDisplayName;
    private final List<String> abilityItemLore;
    private final String nbtKey;

    @Setter private Listener listener;
    /**
     * Values are absolute expiry times in epoch milliseconds. Expired entries stay in the map
     * until removeFromCooldown is called.
     */
    private final Map<UUID, Long> cooldownMap = new ConcurrentHashMap<>();

    public void placeOnCooldown(final UUID uniqueId, final long expiryAt) {
        this.cooldownMap.put(uniqueId, expiryAt);
    }

    public void removeFromCooldown(final UUID uniqueId) {
        this.cooldownMap.remove(uniqueId);
    }

    public boolean isOnCooldown(final UUID uniqueId) {
        // The containsKey check avoids unboxing a missing entry. The comparison is strict, so a
        // player with expiry 5000 is on cooldown at 4999 but off it at exactly 5000.
        return this.cooldownMap.containsKey(uniqueId) && this.cooldownMap.get(uniqueId) > System.currentTimeMillis();
    }

    public long getRemaining(final UUID uniqueId) {
        // An entry must exist, or unboxing null throws a NullPointerException. The result turns
        // negative once expiry passes: expiry 5000 at time 6000 gives -1000.
        return this.cooldownMap.get(uniqueId) - System.currentTimeMillis();
    }

    public boolean callUseEvent(final Player player) {
        final AbilityUseEvent event = new AbilityUseEvent(this, player);
        instance.getServer().getPluginManager().callEvent(event);
        // Returns true only when no listener cancelled the event.
        return !event.isCancelled();
    }

    /**
     * Parses a cooldown duration string via {@link DurationUtils}.
     * Returns {@code fallbackMillis} when the parsed value is less than 1 000 ms.
     *
     * @param duration       the raw duration string
     * @param fallbackMillis the value to use instead of a sub-second cooldown
     * @return the cooldown in milliseconds
     */
    protected long resolveCooldownDuration(final String duration, final long fallbackMillis) {
        final long parsed = DurationUtils.parse(duration);
        // A parsed value of 500 is below 1000, so fallbackMillis is returned. A parsed value of
        // exactly 1000 is kept.
        return parsed < 1000L ? fallbackMillis : parsed;
    }

    public abstract long getCooldownDuration();

    public boolean isAbilityItem(@Nullable final ItemStack itemStack) {
        // Null stacks, empty stacks and air are rejected before any NBT access.
        if (itemStack == null || itemStack.getAmount() < 1 || XMaterial.matchXMaterial(itemStack) == XMaterial.AIR) return false;
        // The tag must both exist and be true. Here modify is only used to read it.
        return NBT.modify(itemStack, nbt -> nbt.hasTag(getNbtKey()) && nbt.getBoolean(getNbtKey()));
    }

    public ItemStack getItem(final int amount) {
        final ItemStack itemStack = new ItemBuilder(abilityItemMaterial)
                .setAmount(amount)
                .setName(abilityItemDisplayName)
                .setLore(abilityItemLore)
                .build();

        NBT.modify(itemStack, nbt -> {
            nbt.setBoolean(getNbtKey(), true);
        });
        return itemStack;
    }

}
