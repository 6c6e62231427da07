package cc.elrolio.damascus.utilities.bukkit.xseries;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XEnchantment;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XEntityType;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import lombok.experimental.UtilityClass;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Resolves config names to materials, sounds, effects, enchantments and entity types through
 * XSeries, so that modern and legacy names both work on every server version.
 */
@UtilityClass
public class XSeriesUtil {

    /**
     * Empty for a null, blank or unknown name.
     */
    public static Optional<XMaterial> material(String name) {
        if (isBlank(name)) {
            return Optional.empty();
        }

        // The name is trimmed and upper-cased before matching, so " stone " finds STONE.
        return XMaterial.matchXMaterial(normalize(name));
    }

    /**
     * The named material, or the fallback when the name is blank or unknown.
     */
    public static XMaterial material(String name, XMaterial fallback) {
        return material(name).orElse(fallback);
    }

    /**
     * An item of the named material (or the fallback) with the given amount.
     */
    public static ItemStack item(String name, XMaterial fallback, int amount) {
        // A known material can still have no item on this server version. In that case the
        // fallback's item is tried.
        ItemStack itemStack = material(name, fallback).parseItem();
        if (itemStack == null) {
            itemStack = fallback.parseItem();
        }

        // The amount is applied as given and is not clamped here.
        itemStack.setAmount(amount);
        return itemStack;
    }

    /**
     * Compares by XMaterial rather than Bukkit Material, so legacy names match too (MOB_SPAWNER is
     * SPAWNER, WEB is COBWEB). The block's data value is not compared.
     */
    public static boolean isType(Block block, XMaterial material) {
        // A null block never matches any material.
        return block != null && XMaterial.matchXMaterial(block.getType()) == material;
    }

    /**
     * Plays the named sound to the player at volume and pitch 1. Nothing plays for a null player
     * or a blank or unknown sound name.
     */
    public static void playSound(Player player, String sound) {
        playSound(player, sound, 1.0F, 1.0F);
    }

    public static void playSound(Player player, String sound, float volume, float pitch) {
        if (player == null) {
            return;
        }

        sound(sound).ifPresent(xSound -> xSound.play(player, volume, pitch));
    }

    /**
     * Plays the named sound at a location, heard by players nearby.
     */
    public static void playSound(Location location, String sound, float volume, float pitch) {
        if (location == null || location.getWorld() == null) {
            return;
        }

        sound(sound).ifPresent(xSound -> xSound.play(location, volume, pitch));
    }

    private static Optional<XSound> sound(String name) {
        if (isBlank(name)) {
            return Optional.empty();
        }

        // Sounds XSeries knows but this server lacks are dropped, so play is only called with ones
        // the server has.
        return XSound.matchXSound(normalize(name)).filter(XSound::isSupported);
    }

    /**
     * Reads "NAME:amplifier:duration", e.g. "SPEED:0:200" is Speed I for 200 ticks. Empty for a
     * wrong number of parts, an unknown effect or a part that is not a number.
     */
    public static Optional<PotionEffect> parseEffect(String entry) {
        if (isBlank(entry)) {
            return Optional.empty();
        }

        // String.split drops trailing empty parts, so "SPEED:0:" has two parts and is rejected.
        String[] parts = entry.split(":");
        if (parts.length != 3) {
            return Optional.empty();
        }

        // The effect name is trimmed and upper-cased like other names.
        Optional<XPotion> potion = XPotion.matchXPotion(normalize(parts[0]));
        if (!potion.isPresent()) {
            return Optional.empty();
        }

        PotionEffectType type = potion.get().getPotionEffectType();
        // This is null when the effect does not exist on this server version.
        if (type == null) {
            return Optional.empty();
        }

        try {
            // Spaces around the numbers are allowed. Amplifier 0 is level I.
            int amplifier = Integer.parseInt(parts[1].trim());
            int duration = Integer.parseInt(parts[2].trim());

            // PotionEffect takes the duration before the amplifier, the reverse of the entry
            // order.
            return Optional.of(new PotionEffect(type, duration, amplifier));
        } catch (NumberFormatException exception) {
            return Optional.empty();
        }
    }

    /**
     * Every entry that parses, in order; entries that do not are left out.
     */
    public static List<PotionEffect> parseEffects(List<String> entries) {
        List<PotionEffect> effects = new ArrayList<>();
        // A null list gives an empty, modifiable list, never null.
        if (entries == null) {
            return effects;
        }

        for (String entry : entries) {
            parseEffect(entry).ifPresent(effects::add);
        }

        return effects;
    }

    /**
     * Empty for a blank or unknown name, or one the server does not have.
     */
    public static Optional<Enchantment> enchantment(String name) {
        if (isBlank(name)) {
            return Optional.empty();
        }

        // Optional.map turns a null enchantment into empty, so one missing on this server gives
        // empty.
        return XEnchantment.matchXEnchantment(normalize(name)).map(XEnchantment::getEnchant);
    }

    public static Optional<EntityType> entityType(String name) {
        if (isBlank(name)) {
            return Optional.empty();
        }

        // As with enchantments, a null entity type from get becomes empty.
        return XEntityType.of(normalize(name)).map(XEntityType::get);
    }

    private static boolean isBlank(String name) {
        return name == null || name.trim().isEmpty();
    }

    private static String normalize(String name) {
        return name.trim().toUpperCase(Locale.ROOT);
    }
}
