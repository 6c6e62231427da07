/*
 * Wraps a Kit record built through Kit.Builder and converts its stored fields to Bukkit types:
 * item arrays pass through ItemStackArraySerializer, and cooldown keys convert between UUID and
 * String. Every setter copies the kit into a builder, changes one field and returns a new wrapper
 * from wrapValue. The kit field is final, so the wrapper a setter is called on keeps its old kit,
 * and callers must keep the returned instance. Each cooldown entry holds an absolute expiry time
 * in epoch milliseconds, which is compared against System.currentTimeMillis().
 */
package cc.elrolio.damascus.api.kit.wrapper;

import cc.elrolio.damascus.api.kit.Kit;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class KitWrapper {

    @Getter
    private final Kit kit;

    @Getter
    private final ItemStackCodec itemStackSerializer;

    @Getter
    private final ItemStackArraySerializer itemStackArraySerializer;

    /**
     * Starts false for a wrapper made directly by the constructor and is true on every wrapper
     * made by wrapValue; chained accessors make setChanged return this wrapper.
     */
    @Getter @Setter @Accessors(chain = true)
    private boolean changed;

    public String getKitName() {
        return this.kit.getKitName();
    }

    public String getKitDisplayName() {
        return this.kit.getKitDisplayName();
    }

    public List<String> getKitLore() {
        return this.kit.getKitLoreList();
    }

    public ItemStack[] getKitContents() {
        return this.itemStackArraySerializer.deserialize(this.kit.getKitContents());
    }

    public ItemStack[] getKitArmorContents() {
        return this.itemStackArraySerializer.deserialize(this.kit.getKitArmorContents());
    }

    public String getKitIcon() {
        return this.kit.getKitIcon();
    }

    public boolean isKitEnabled() {
        return this.kit.getKitEnabled();
    }

    public long getKitCooldownDuration() {
        return this.kit.getKitCooldownDuration();
    }

    /**
     * Builds a new HashMap on every call by parsing each string key with UUID.fromString, which
     * throws IllegalArgumentException on a malformed key; edits to the returned map never reach
     * the kit.
     */
    public Map<UUID, Long> getKitCooldownMap() {
        final Map<UUID, Long> map = new HashMap<>();

        this.kit.getKitCooldownsMap().forEach((key, value) -> map.put(UUID.fromString(key), value));

        return map;
    }

    /**
     * Returns the stored expiry time, or empty when the UUID has no entry; each call rebuilds the
     * whole map first.
     */
    public Optional<Long> getKitCooldown(final UUID uniqueId) {
        return Optional.ofNullable(this.getKitCooldownMap().get(uniqueId));
    }

    /**
     * Gives expiry minus now in milliseconds: an expiry 5000 ms ahead gives 5000, one already past
     * gives a negative number, and a missing entry gives -1.
     */
    public long getRemainingCooldown(final UUID uniqueId) {
        final Optional<Long> optional = this.getKitCooldown(uniqueId);

        return optional
                .map(aLong -> aLong - System.currentTimeMillis())
                .orElse(-1L);
    }

    /**
     * True only while the expiry is at or after the current time, so an expiry equal to now still
     * counts; this check does not remove expired entries.
     */
    public boolean isOnCooldown(final UUID uniqueId) {
       final Optional<Long> optional = this.getKitCooldown(uniqueId);

       if (!optional.isPresent())
           return false;

       final long remaining = optional.get();

       return remaining >= System.currentTimeMillis();
    }

    public KitWrapper setKitName(String kitName) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.setKitName(kitName);

        return this.wrapValue(builder);
    }

    public KitWrapper setKitDisplayName(String kitDisplayName) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.setKitDisplayName(kitDisplayName);

        return this.wrapValue(builder);
    }

    /**
     * Clearing first makes the lore equal to the given list, since addAllKitLore alone would
     * append to the existing lines.
     */
    public KitWrapper setKitLore(List<String> lore) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.clearKitLore().addAllKitLore(lore);

        return this.wrapValue(builder);
    }

    public KitWrapper addKitLoreLine(String line) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.addKitLore(line);

        return this.wrapValue(builder);
    }

    /**
     * An index past the end is clamped to the last line, so index 7 on three lines removes index
     * 2; a negative index, or empty lore where maxIndex is -1, makes List.remove throw
     * IndexOutOfBoundsException.
     */
    public KitWrapper removeKitLoreLine(int index) {
        final List<String> lore = new ArrayList<>(this.getKitLore());

        final int maxIndex = lore.size() - 1;

        if (index > maxIndex)
            index = maxIndex;

        lore.remove(index);

        final Kit.Builder builder = this.kit.toBuilder();

        builder.clearKitLore().addAllKitLore(lore);

        return this.wrapValue(builder);
    }

    /**
     * The array is serialized once here and deserialized again on each call to getKitContents.
     */
    public KitWrapper setKitContents(final ItemStack[] itemStacks) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.setKitContents(this.itemStackArraySerializer.serialize(itemStacks));

        return this.wrapValue(builder);
    }

    public KitWrapper setKitArmorContents(final ItemStack[] itemStacks) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.setKitArmorContents(this.itemStackArraySerializer.serialize(itemStacks));

        return this.wrapValue(builder);
    }

    /**
     * Stores the enum constant name, so XMaterial.DIAMOND_SWORD is kept as "DIAMOND_SWORD" and
     * getKitIcon returns that string.
     */
    public KitWrapper setKitIcon(XMaterial icon) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.setKitIcon(icon.name());

        return this.wrapValue(builder);
    }

    public KitWrapper setKitEnabled(boolean enabled) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.setKitEnabled(enabled);

        return this.wrapValue(builder);
    }

    public KitWrapper setKitCooldownDuration(long duration) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.setKitCooldownDuration(duration);

        return this.wrapValue(builder);
    }

    /**
     * Replaces every existing cooldown with the converted map, whereas placeOnCooldown adds or
     * overwrites a single entry.
     */
    public KitWrapper setKitCooldownMap(Map<UUID, Long> cooldowns) {
        final Map<String, Long> map = new HashMap<>();

        cooldowns.forEach((key, value) -> map.put(key.toString(), value));

        final Kit.Builder builder = this.kit.toBuilder();

        builder.clearKitCooldowns().putAllKitCooldowns(map);

        return this.wrapValue(builder);
    }

    /**
     * expiresAt is an absolute time, not a duration: with now at 1000 and expiresAt 61000,
     * isOnCooldown stays true until the clock passes 61000.
     */
    public KitWrapper placeOnCooldown(final UUID uniqueId, final long expiresAt) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.putKitCooldowns(uniqueId.toString(), expiresAt);

        return this.wrapValue(builder);
    }

    public KitWrapper removeCooldown(final UUID uniqueId) {
        final Kit.Builder builder = this.kit.toBuilder();

        builder.removeKitCooldowns(uniqueId.toString());

        return this.wrapValue(builder);
    }

    /**
     * Passes both serializers to the new wrapper and marks it changed, which is how every setter
     * result gets its changed flag.
     */
    private KitWrapper wrapValue(final Kit.Builder builder) {
        return new KitWrapper(builder.build(), this.itemStackSerializer, this.itemStackArraySerializer).setChanged(true);
    }
}
