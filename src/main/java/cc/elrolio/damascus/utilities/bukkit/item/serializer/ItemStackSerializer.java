/*
 * Converts a Bukkit item to the protobuf item message and back. serialize copies type, amount and
 * durability, and, only when the item has meta, the name, lore, enchantments, flags, skull owner
 * and custom potion effects. deserialize looks each stored name up again on the running server,
 * rebuilds the item, fills its meta and writes that meta back. A name it cannot find is logged
 * through the injected logger and then skipped, or ends the item when it is the material. The two
 * methods share no state besides that logger.
 */
package cc.elrolio.damascus.utilities.bukkit.item.serializer;

import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Stores an item as its material, amount and durability with the meta the plug-in's items carry:
 * display name, lore, enchantments, flags, skull owner and custom potion effects. On 1.8 a
 * potion's own type is its durability, so it comes back with it. Names are the server's own
 * (Material, Enchantment, ItemFlag and PotionEffectType names).
 */
@RequiredArgsConstructor
public class ItemStackSerializer implements ItemStackCodec {

    /**
     * Passed as the first value of every warning this class logs.
     */
    public static final String LOG_PREFIX = "[ItemStackSerializer]";

    private final Logger logger;

    @Override
    public Itemstack.ItemStack serialize(ItemStack itemStack) {
        // The default instance has no material set, which deserialize reads as an empty slot, so
        // null and air both come back as null.
        if (itemStack == null || itemStack.getType() == Material.AIR) {
            return Itemstack.ItemStack.getDefaultInstance();
        }

        Itemstack.ItemStack.Builder builder = Itemstack.ItemStack.newBuilder()
                .setMaterial(itemStack.getType().name())
                .setAmount(itemStack.getAmount())
                .setDurability(itemStack.getDurability());

        // An item without meta is stored with just the three base fields.
        if (!itemStack.hasItemMeta()) {
            return builder.build();
        }

        ItemMeta meta = itemStack.getItemMeta();
        if (meta.hasDisplayName()) {
            builder.setDisplayName(meta.getDisplayName());
        }

        if (meta.hasLore()) {
            builder.addAllLore(meta.getLore());
        }

        // Keys come from Enchantment.getName(), which deserialize resolves with getByName. Levels
        // are copied as they are, so a level above the normal cap is kept.
        meta.getEnchants().forEach((enchantment, level) -> builder.putEnchantments(enchantment.getName(), level));
        meta.getItemFlags().forEach(flag -> builder.addItemFlags(flag.name()));

        if (meta instanceof SkullMeta && ((SkullMeta) meta).hasOwner()) {
            builder.setSkullOwner(((SkullMeta) meta).getOwner());
        }

        // Only custom effects are read, so a potion with none is stored with an empty effect list.
        if (meta instanceof PotionMeta) {
            for (PotionEffect effect : ((PotionMeta) meta).getCustomEffects()) {
                builder.addPotionEffects(Itemstack.PotionEffect.newBuilder()
                        .setType(effect.getType().getName())
                        .setDuration(effect.getDuration())
                        .setAmplifier(effect.getAmplifier())
                        .setAmbient(effect.isAmbient())
                        .setParticles(effect.hasParticles()));
            }
        }

        return builder.build();
    }

    /**
     * An unknown material gives null; an unknown enchantment, flag or effect is left off the item.
     * Each is logged.
     */
    @Override
    public ItemStack deserialize(Itemstack.ItemStack itemStack) {
        // An empty material is what serialize leaves for a null or air item.
        if (itemStack.getMaterial().isEmpty()) {
            return null;
        }

        // A name this server's Material enum does not have gives null here.
        Material material = Material.getMaterial(itemStack.getMaterial());
        if (material == null) {
            LogUtility.warn(this.logger, "{} Unknown material {}, the item is left out", LOG_PREFIX, itemStack.getMaterial());
            return null;
        }

        // Durability is narrowed back to a short.
        ItemStack result = new ItemStack(material, itemStack.getAmount(), (short) itemStack.getDurability());
        ItemMeta meta = result.getItemMeta();
        // A material with no meta returns the bare item, and any stored name, lore, flags or
        // effects are dropped.
        if (meta == null) {
            return result;
        }

        if (itemStack.hasDisplayName()) {
            meta.setDisplayName(itemStack.getDisplayName());
        }

        // Lore is set only when the message has lines, so an item stored without lore gets no
        // setLore call.
        if (itemStack.getLoreCount() > 0) {
            meta.setLore(itemStack.getLoreList());
        }

        itemStack.getEnchantmentsMap().forEach((name, level) -> {
            Enchantment enchantment = Enchantment.getByName(name);
            if (enchantment == null) {
                LogUtility.warn(this.logger, "{} Unknown enchantment {} on {}", LOG_PREFIX, name, material.name());
                return;
            }

            // The true argument lets addEnchant ignore the level limit, so stored levels above the
            // normal maximum come back unchanged.
            meta.addEnchant(enchantment, level, true);
        });

        for (String name : itemStack.getItemFlagsList()) {
            try {
                // valueOf throws for an unknown name. Catching each flag separately keeps the
                // remaining flags.
                meta.addItemFlags(ItemFlag.valueOf(name));
            } catch (IllegalArgumentException exception) {
                LogUtility.warn(this.logger, "{} Unknown item flag {} on {}", LOG_PREFIX, name, material.name());
            }
        }

        // The owner is applied only when the rebuilt meta is a skull meta.
        if (itemStack.hasSkullOwner() && meta instanceof SkullMeta) {
            ((SkullMeta) meta).setOwner(itemStack.getSkullOwner());
        }

        // The true argument makes a later effect of the same type replace an earlier one.
        if (meta instanceof PotionMeta) {
            for (Itemstack.PotionEffect effect : itemStack.getPotionEffectsList()) {
                PotionEffectType type = PotionEffectType.getByName(effect.getType());
                if (type == null) {
                    LogUtility.warn(this.logger, "{} Unknown potion effect {} on {}", LOG_PREFIX, effect.getType(), material.name());
                    continue;
                }

                ((PotionMeta) meta).addCustomEffect(new PotionEffect(type, effect.getDuration(), effect.getAmplifier(),
                        effect.getAmbient(), effect.getParticles()), true);
            }
        }

        // The meta edits reach the item only once they are written back here.
        result.setItemMeta(meta);
        return result;
    }
}
