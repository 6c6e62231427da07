/*
 * Loads brewing recipes from the config's recipes section, keyed by ingredient material. It uses
 * them to validate brewer slot contents and to plan the chain of potions a brew produces. The
 * constructor keeps only recipes whose material exists on this server and whose base potion the
 * adapter can build. plan then steps from an awkward potion to the base, through an optional
 * redstone, glowstone or fermented spider eye modifier, then an optional gunpowder splash step,
 * and drops any stage above its configured level limit. name builds menu text from the same
 * config.
 */
package cc.elrolio.damascus.bukkit.general.brewer.recipe;

import cc.elrolio.damascus.bukkit.general.brewer.potion.BrewerPotion;
import cc.elrolio.damascus.bukkit.general.brewer.potion.BrewerPotionAdapter;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public final class AutoBrewerRecipes {

	private final ConfigurationSection config;
	private final ConfigurationSection potionLimits;
	private final BrewerPotionAdapter adapter;
	/**
	 * LinkedHashMap keeps config order. When two keys resolve to the same material, the later
	 * entry replaces the earlier value.
	 */
	private final Map<XMaterial, Recipe> recipes = new LinkedHashMap<>();

	public AutoBrewerRecipes(
			ConfigurationSection config,
			ConfigurationSection potionLimits,
			BrewerPotionAdapter adapter,
			Logger logger) {
		this.config = config;
		this.potionLimits = potionLimits;
		this.adapter = adapter;
		ConfigurationSection section = config.getConfigurationSection("recipes");
		// A missing section aborts construction, while bad individual entries are only logged and
		// skipped.
		if (section == null) {
			throw new IllegalArgumentException("Missing recipes section");
		}
		for (String key : section.getKeys(false)) {
			XMaterial material = XMaterial.matchXMaterial(key).orElse(null);
			ConfigurationSection entry = section.getConfigurationSection(key);
			if (material == null
					|| entry == null
					|| !entry.isString("potion")) {
				logger.warning("[AutoBrewer] Invalid recipe: " + key);
				continue;
			}
			// Building a BrewerPotion canonicalises the configured name, so the stored Recipe type
			// is canonical and matches later comparisons.
			BrewerPotion base = new BrewerPotion(
					entry.getString("potion"),
					false,
					false,
					false);
			// Recipes whose material or base potion this server lacks are dropped without a
			// warning.
			if (material.isSupported() && adapter.supports(base)) {
				recipes.put(material, new Recipe(
						base.getType(),
						entry.getBoolean("extendable"),
						entry.getBoolean("upgradeable")));
			}
		}
	}

	/**
	 * Slot layout: below 3 are glass bottles, 3 is nether wart, 4 is a known recipe ingredient, 5
	 * is a modifier, 6 is gunpowder, and any other slot is rejected. Null or empty stacks never
	 * pass.
	 */
	public boolean accepts(int slot, ItemStack item) {
		if (item == null || item.getAmount() < 1) {
			return false;
		}
		XMaterial material = XMaterial.matchXMaterial(item);
		if (slot < 3) {
			return material == XMaterial.GLASS_BOTTLE;
		}
		if (slot == 3) {
			return material == XMaterial.NETHER_WART;
		}
		if (slot == 4) {
			return recipes.containsKey(material);
		}
		if (slot == 5) {
			return material == XMaterial.GLOWSTONE_DUST
					|| material == XMaterial.REDSTONE
					|| material == XMaterial.FERMENTED_SPIDER_EYE;
		}
		return slot == 6 && material == XMaterial.GUNPOWDER;
	}

	public List<BrewerPotion> plan(ItemStack[] slots) {
		// Reads indexes 3 to 6, so the array must hold at least seven entries.
		if (!accepts(3, slots[3]) || !accepts(4, slots[4])) {
			return Collections.emptyList();
		}
		// This cannot be null, because accepts(4, ...) above confirmed that the material is a
		// recipe key.
		Recipe recipe = recipes.get(XMaterial.matchXMaterial(slots[4]));
		List<BrewerPotion> stages = new ArrayList<>();
		// Example: wart, a SWIFTNESS ingredient, redstone and gunpowder yield AWKWARD, SWIFTNESS,
		// then SWIFTNESS extended, then SWIFTNESS extended splash.
		stages.add(new BrewerPotion("AWKWARD", false, false, false));
		BrewerPotion base = new BrewerPotion(recipe.type, false, false, false);
		if (!allowed(base)) {
			return Collections.emptyList();
		}
		stages.add(base);
		BrewerPotion current = base;
		if (slots[5] != null) {
			XMaterial modifier = XMaterial.matchXMaterial(slots[5]);
			// A modifier that fits no branch, such as redstone on a recipe that is not extendable,
			// makes the whole plan empty instead of skipping the step.
			if (modifier == XMaterial.REDSTONE && recipe.extendable) {
				current = new BrewerPotion(recipe.type, true, false, false);
			} else if (modifier == XMaterial.GLOWSTONE_DUST && recipe.upgradeable) {
				current = new BrewerPotion(recipe.type, false, true, false);
			} else if (modifier == XMaterial.FERMENTED_SPIDER_EYE) {
				String corrupted = corrupt(recipe.type);
				if (corrupted == null) {
					return Collections.emptyList();
				}
				current = new BrewerPotion(corrupted, false, false, false);
			} else {
				return Collections.emptyList();
			}
			// The variant is checked again, because an extended, upgraded or corrupted form may
			// not exist on this server or may exceed its level limit.
			if (!adapter.supports(current) || !allowed(current)) {
				return Collections.emptyList();
			}
			stages.add(current);
		}
		if (slots[6] != null) {
			if (!accepts(6, slots[6])) {
				return Collections.emptyList();
			}
			// The splash stage keeps the flags of whatever stage came before it.
			current = new BrewerPotion(
					current.getType(),
					current.isExtended(),
					current.isUpgraded(),
					true);
			stages.add(current);
		}
		return stages;
	}

	/**
	 * Level is 2 when upgraded and 1 otherwise. The limit starts at 2, is replaced by
	 * maximum-level from the first recipe whose potion matches, then by
	 * corrupted.<type>.maximum-level, and can only be lowered by potion_limits. Example: a recipe
	 * limit of 2 capped by a potion_limits value of 1 allows the base potion but rejects the
	 * upgraded one.
	 */
	private boolean allowed(BrewerPotion potion) {
		int level = potion.isUpgraded() ? 2 : 1;
		int limit = 2;
		for (String key : config.getConfigurationSection("recipes").getKeys(false)) {
			String name = config.getString("recipes." + key + ".potion", "");
			if (BrewerPotion.canonical(name).equals(potion.getType())) {
				limit = config.getInt("recipes." + key + ".maximum-level", 2);
				break;
			}
		}
		limit = config.getInt("corrupted." + potion.getType() + ".maximum-level", limit);
		if (config.getBoolean("settings.respect-potion-limits") && potionLimits != null) {
			ConfigurationSection section = potionLimits.getConfigurationSection("potion_limits");
			if (section != null) {
				for (String key : section.getKeys(false)) {
					if (BrewerPotion.canonical(key).equals(potion.getType())) {
						limit = Math.min(limit, section.getInt(key));
					}
				}
			}
		}
		return level <= limit;
	}

	/**
	 * Awkward and water potions take fixed menu texts. Other types start from the corrupted name
	 * or the raw type, and a matching recipe name overrides that. Example: an upgraded splash
	 * STRENGTH gives splash-prefix + name + upgraded-suffix.
	 */
	public String name(BrewerPotion potion) {
		if (potion.getType().equals("AWKWARD")) {
			return config.getString("menu.text.awkward");
		}
		if (potion.getType().equals("WATER")) {
			return config.getString("menu.text.water");
		}
		String name = config.getString("corrupted." + potion.getType() + ".name", potion.getType());
		ConfigurationSection recipes = config.getConfigurationSection("recipes");
		for (String key : recipes.getKeys(false)) {
			if (BrewerPotion.canonical(recipes.getString(key + ".potion", ""))
					.equals(potion.getType())) {
				name = recipes.getString(key + ".name", name);
				break;
			}
		}
		return (potion.isSplash() ? config.getString("menu.text.splash-prefix", "") : "")
				+ name
				+ (potion.isUpgraded() ? config.getString("menu.text.upgraded-suffix", "") : "")
				+ (potion.isExtended() ? config.getString("menu.text.extended-suffix", "") : "");
	}

	/**
	 * Only these five types have a corrupted form; null makes plan return an empty list.
	 */
	private static String corrupt(String type) {
		switch (type) {
			case "HEALING": case "POISON": return "HARMING";
			case "SWIFTNESS": case "LEAPING": return "SLOWNESS";
			case "NIGHT_VISION": return "INVISIBILITY";
			default: return null;
		}
	}

	/**
	 * Holds a recipe's canonical base type and whether redstone and glowstone may modify it.
	 */
	@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
	private static final class Recipe {
		private final String type;
		private final boolean extendable;
		private final boolean upgradeable;
	}
}
