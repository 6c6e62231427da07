/*
 * Maps names supplied by config for materials, sounds, particles and legacy effects onto XSeries
 * and Bukkit types, falling back to a given default when a name does not match. Every name first
 * goes through normalize. Material results are parsed to Bukkit Materials only where they are
 * used, and null results are skipped so that server versions lacking a material are tolerated. The
 * particle helpers try XParticleUtil first and drop to a legacy Effect only when it reports
 * failure.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;
import cc.elrolio.damascus.utilities.bukkit.xseries.XParticleUtil;

import java.util.Locale;

import lombok.experimental.UtilityClass;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Small compatibility helpers for config-driven effects and items.
 */
@UtilityClass
public class AbilityEffectUtil {

    public static XMaterial matchMaterial(final String materialName, final XMaterial fallback) {
        return XMaterial.matchXMaterial(normalize(materialName)).orElse(fallback);
    }

    public static Material parseMaterial(final String materialName, final XMaterial fallback) {
        return matchMaterial(materialName, fallback).parseMaterial();
    }

    public static boolean isType(final ItemStack item, final XMaterial material) {
        return item != null && XMaterial.matchXMaterial(item) == material;
    }

    public static boolean isType(final Block block, final XMaterial material) {
        return block != null && XMaterial.matchXMaterial(block.getType()) == material;
    }

    public static boolean isAir(final ItemStack item) {
        // Null stacks and stacks with an amount below 1 count as air, as well as actual air items.
        return item == null || item.getAmount() < 1 || isType(item, XMaterial.AIR);
    }

    public static boolean isAir(final Block block) {
        return isType(block, XMaterial.AIR);
    }

    public static void setType(final Block block, final XMaterial material) {
        // parseMaterial can yield null when the running server has no such material, and the block
        // is then left unchanged.
        final Material parsed = material.parseMaterial();
        if (parsed != null) {
            block.setType(parsed);
        }
    }

    public static void setType(final Block block, final String materialName, final XMaterial fallback) {
        final Material parsed = parseMaterial(materialName, fallback);
        if (parsed != null) {
            block.setType(parsed);
        }
    }

    public static ItemStack createItemStack(final String materialName, final XMaterial fallback, final int amount, final short durability) {
        final Material parsed = parseMaterial(materialName, fallback);
        // When the resolved material has no Bukkit counterpart, the fallback's own item is used
        // with the requested amount, and the durability argument is not applied on this path.
        if (parsed == null) {
            final ItemStack item = fallback.parseItem();
            item.setAmount(amount);
            return item;
        }

        return new ItemStack(parsed, amount, durability);
    }

    public static void playSound(final Player player, final String soundName, final XSound fallback, final double volume, final double pitch) {
        XSound.matchXSound(normalize(soundName)).orElse(fallback).play(player, (float) volume, (float) pitch);
    }

    public static void spawnParticle(final org.bukkit.Location location, final String particleName, final String fallbackParticleName, final String fallbackLegacyEffectName) {
        // A false return from XParticleUtil.spawn triggers the legacy effect, which is played
        // without material data.
        if (!XParticleUtil.spawn(location, particleName, fallbackParticleName, (XMaterial) null)) {
            playLegacyEffect(location, fallbackLegacyEffectName, null);
        }
    }

    public static void spawnBlockParticle(final org.bukkit.Location location, final String particleName, final String fallbackParticleName, final String fallbackLegacyEffectName, final String materialName, final XMaterial fallbackMaterial) {
        final XMaterial material = matchMaterial(materialName, fallbackMaterial);
        if (!XParticleUtil.spawn(location, particleName, fallbackParticleName, material)) {
            // The matched material's Bukkit type, which may be null, decides which legacy
            // playEffect form is used.
            playLegacyEffect(location, fallbackLegacyEffectName, material.parseMaterial());
        }
    }

    private static void playLegacyEffect(final org.bukkit.Location location, final String effectName, final Material material) {
        if (location == null || location.getWorld() == null) {
            return;
        }

        final Effect effect;
        // Unknown effect names make valueOf throw IllegalArgumentException, which is swallowed, so
        // a bad config entry just shows nothing.
        try {
            effect = Effect.valueOf(normalize(effectName));
        } catch (IllegalArgumentException ignored) {
            return;
        }

        // Without material data the Spigot variant is used; with material data, the world overload
        // passes the material as the effect's data.
        if (material == null) {
            location.getWorld().spigot().playEffect(location, effect);
            return;
        }

        location.getWorld().playEffect(location, effect, material);
    }

    private static String normalize(final String value) {
        // Trimming and upper-casing with Locale.ROOT let lower-case or padded config entries match
        // enum constant names regardless of the server's default locale.
        return value == null ? "" : value.trim().toUpperCase(Locale.ROOT);
    }
}
