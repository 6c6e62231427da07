/*
 * Describes a potion by its canonical type name and its extended, upgraded and splash flags, and
 * turns it into a colon-joined string key that fromKey parses back. Equality and hashing cover all
 * four fields, so two instances built from differently spelled names that canonicalise alike count
 * as the same potion.
 */
package cc.elrolio.damascus.bukkit.general.brewer.potion;

import cc.elrolio.damascus.utilities.bukkit.potion.PotionTypeUtil;

import java.util.Objects;

import lombok.Getter;

@Getter
public final class BrewerPotion {

	private final String type;
	private final boolean extended;
	private final boolean upgraded;
	private final boolean splash;

	public BrewerPotion(String type, boolean extended, boolean upgraded, boolean splash) {
		// The name is canonicalised before storing, so equals and key compare canonical names; the
		// check below rejects the one flag pair the model forbids.
		this.type = canonical(type);
		if (extended && upgraded) {
			throw new IllegalArgumentException("A potion cannot be extended and upgraded");
		}
		this.extended = extended;
		this.upgraded = upgraded;
		this.splash = splash;
	}

	/**
	 * For example, an extended, non-splash SWIFTNESS gives "SWIFTNESS:true:false:false".
	 */
	public String key() {
		return type + ":" + extended + ":" + upgraded + ":" + splash;
	}

	public static BrewerPotion fromKey(String key) {
		String[] parts = key.split(":");
		if (parts.length != 4) {
			throw new IllegalArgumentException("Invalid potion key: " + key);
		}
		// Only the exact texts "true" and "false" are accepted, because Boolean.parseBoolean would
		// map any other text to false and so hide a corrupt key.
		for (int index = 1; index < 4; index++) {
			if (!parts[index].equals("true") && !parts[index].equals("false")) {
				throw new IllegalArgumentException("Invalid potion key: " + key);
			}
		}
		// The constructor canonicalises parts[0] again and still throws when both the extended and
		// upgraded parts are true.
		return new BrewerPotion(
				parts[0],
				Boolean.parseBoolean(parts[1]),
				Boolean.parseBoolean(parts[2]),
				Boolean.parseBoolean(parts[3]));
	}

	public static String canonical(String name) {
		return PotionTypeUtil.canonical(name);
	}

	public static String legacyName(String name) {
		return PotionTypeUtil.legacyName(name);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof BrewerPotion)) {
			return false;
		}
		BrewerPotion potion = (BrewerPotion) other;
		return type.equals(potion.type)
				&& extended == potion.extended
				&& upgraded == potion.upgraded
				&& splash == potion.splash;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, extended, upgraded, splash);
	}
}
