/*
 * Builds Bukkit potion ItemStacks from BrewerPotion values across server API generations. The
 * constructor picks one strategy: PotionMeta.setBasePotionType when that method exists, otherwise
 * setBasePotionData with a reflected PotionData(type, extended, upgraded) constructor, otherwise
 * legacy durability values. Both supports and create branch on that same choice, and create calls
 * supports first, so it only builds potions the chosen path accepts. The types map indexes every
 * PotionType constant by its enum name, for lookups by canonical or legacy name.
 */
package cc.elrolio.damascus.bukkit.general.brewer.potion;

import cc.elrolio.damascus.utilities.bukkit.item.reflect.ReflectionCache;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionType;

public final class BrewerPotionAdapter {

	private final Method baseType;
	private final Method baseData;
	private final Constructor<?> dataConstructor;
	private final Material splashMaterial;
	private final Map<String, PotionType> types = new HashMap<>();

	public BrewerPotionAdapter() {
		// PotionData is probed only when setBasePotionType is absent, so at most one of baseType
		// and baseData is non-null.
		baseType = method("setBasePotionType", PotionType.class);
		Method baseDataMethod = null;
		Constructor<?> constructor = null;
		if (baseType == null) {
			Class<?> dataClass = ReflectionCache.findClass("org.bukkit.potion.PotionData");
			if (dataClass != null) {
				baseDataMethod = method("setBasePotionData", dataClass);
				constructor = ReflectionCache.findConstructor(
						dataClass,
						PotionType.class,
						boolean.class,
						boolean.class);
			}
		}
		baseData = baseDataMethod;
		dataConstructor = constructor;
		// This is null when the server has no SPLASH_POTION material; create then falls back to
		// POTION and marks splash through durability instead.
		splashMaterial = Material.matchMaterial("SPLASH_POTION");
		for (PotionType type : PotionType.values()) {
			types.put(type.name(), type);
		}
	}

	private static Method method(String name, Class<?> parameter) {
		return ReflectionCache.findMethod(PotionMeta.class, name, parameter);
	}

	/**
	 * Reports whether create can build this potion on the current server, using the same strategy
	 * order as create.
	 */
	public boolean supports(BrewerPotion potion) {
		if (baseType != null) {
			// On the modern path a variant is supported only if a matching PotionType constant
			// exists, such as LONG_ or STRONG_ plus the name.
			return resolve(potion) != null;
		}
		if (baseData != null) {
			PotionType base = resolveBase(potion.getType());
			if (base == null) {
				return false;
			}
			// The PotionData instance is built only to see whether its constructor rejects the
			// flag combination. An IllegalArgumentException from inside the constructor arrives
			// wrapped in InvocationTargetException and means unsupported; any other failure
			// becomes an IllegalStateException.
			try {
				dataConstructor.newInstance(base, potion.isExtended(), potion.isUpgraded());
				return true;
			} catch (InvocationTargetException exception) {
				if (exception.getCause() instanceof IllegalArgumentException) {
					return false;
				}
				throw new IllegalStateException("Unable to validate potion", exception);
			} catch (ReflectiveOperationException exception) {
				throw new IllegalStateException("Unable to validate potion", exception);
			}
		}
		// On the legacy path the type needs an id from legacyId. Extended is refused for the four
		// types listed first, and upgraded is refused for the eight types listed second.
		return legacyId(potion.getType()) >= 0
				&& (!potion.isExtended()
						|| !potion.getType().equals("HEALING")
						&& !potion.getType().equals("HARMING")
						&& !potion.getType().equals("WATER")
						&& !potion.getType().equals("AWKWARD"))
				&& (!potion.isUpgraded()
						|| !potion.getType().equals("WATER")
						&& !potion.getType().equals("AWKWARD")
						&& !potion.getType().equals("FIRE_RESISTANCE")
						&& !potion.getType().equals("NIGHT_VISION")
						&& !potion.getType().equals("INVISIBILITY")
						&& !potion.getType().equals("WEAKNESS")
						&& !potion.getType().equals("SLOWNESS")
						&& !potion.getType().equals("WATER_BREATHING"));
	}

	private PotionType resolveBase(String name) {
		// Tries the canonical name first, then its legacy spelling.
		PotionType type = types.get(name);
		return type != null ? type : types.get(BrewerPotion.legacyName(name));
	}

	private PotionType resolve(BrewerPotion potion) {
		// BrewerPotion forbids extended together with upgraded, so at most one prefix applies. For
		// example, an upgraded HEALING looks up "STRONG_HEALING", then "STRONG_" plus
		// legacyName("HEALING").
		String prefix = potion.isExtended() ? "LONG_" : potion.isUpgraded() ? "STRONG_" : "";
		PotionType type = types.get(prefix + potion.getType());
		return type != null ? type : types.get(prefix + BrewerPotion.legacyName(potion.getType()));
	}

	public ItemStack create(BrewerPotion potion) {
		if (!supports(potion)) {
			throw new IllegalArgumentException("Unsupported potion: " + potion.key());
		}
		ItemStack item = new ItemStack(potion.isSplash() && splashMaterial != null
				? splashMaterial
				: Material.POTION);
		if (baseType == null && baseData == null) {
			// Legacy data value: 0x2000 drinkable, 0x20 upgraded, 0x40 extended, 0x4000 splash
			int id = legacyId(potion.getType());
			// WATER and AWKWARD keep their bare id without the drinkable bit. Example: an upgraded
			// splash REGENERATION goes 1, then 0x2001, then 0x2021, and the splash step swaps
			// 0x2000 for 0x4000, giving 0x4021.
			int data = id == 0 || id == 16 ? id : 0x2000 | id;
			if (potion.isUpgraded()) {
				data |= 0x20;
			}
			if (potion.isExtended()) {
				data |= 0x40;
			}
			if (potion.isSplash()) {
				data = (data & ~0x2000) | 0x4000;
			}
			item.setDurability((short) data);
			return item;
		}
		// getItemMeta returns a copy, so the changes only reach the item through the setItemMeta
		// call below.
		PotionMeta meta = (PotionMeta) item.getItemMeta();
		try {
			if (baseType != null) {
				baseType.invoke(meta, resolve(potion));
			} else {
				baseData.invoke(
						meta,
						dataConstructor.newInstance(
								resolveBase(potion.getType()),
								potion.isExtended(),
								potion.isUpgraded()));
			}
		} catch (ReflectiveOperationException exception) {
			throw new IllegalStateException("Unable to create potion " + potion.key(), exception);
		}
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Any name outside this table gives -1, which supports treats as unsupported.
	 */
	private static int legacyId(String type) {
		switch (type) {
			case "WATER": return 0;
			case "AWKWARD": return 16;
			case "REGENERATION": return 1;
			case "SWIFTNESS": return 2;
			case "FIRE_RESISTANCE": return 3;
			case "POISON": return 4;
			case "HEALING": return 5;
			case "NIGHT_VISION": return 6;
			case "WEAKNESS": return 8;
			case "STRENGTH": return 9;
			case "SLOWNESS": return 10;
			case "LEAPING": return 11;
			case "HARMING": return 12;
			case "WATER_BREATHING": return 13;
			case "INVISIBILITY": return 14;
			default: return -1;
		}
	}
}
