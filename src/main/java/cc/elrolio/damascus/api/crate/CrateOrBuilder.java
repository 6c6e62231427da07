package cc.elrolio.damascus.api.crate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

import java.util.List;
import java.util.Map;

/**
 * Read-only view of a crate definition. Unset string fields read as empty strings and unset lists
 * as empty lists, never null.
 */
public interface CrateOrBuilder
		extends MessageOrBuilder {

	/**
	 * <code>string crateId = 1;</code>
	 * @return The crateId.
	 */
	String getCrateId();
	/**
	 * <code>string crateId = 1;</code>
	 * @return The bytes for crateId.
	 */
	ByteString
			getCrateIdBytes();

	/** <code>string crateHologramName = 2;</code>
	 * @return The crateHologramName.
	 */
	String getCrateHologramName();
	/** <code>string crateHologramName = 2;</code>
	 * @return The bytes for crateHologramName.
	 */
	ByteString
			getCrateHologramNameBytes();

	/** <code>repeated string crateHologramLore = 3;</code>
	 * @return A list containing the crateHologramLore.
	 */
	List<String>
			getCrateHologramLoreList();
	/** <code>repeated string crateHologramLore = 3;</code>
	 * @return The count of crateHologramLore.
	 */
	int getCrateHologramLoreCount();
	/** <code>repeated string crateHologramLore = 3;</code>
	 * @param index The index of the element to return.
	 * @return The crateHologramLore at the given index.
	 */
	String getCrateHologramLore(int index);
	/** <code>repeated string crateHologramLore = 3;</code>
	 * @param index The index of the value to return.
	 * @return The bytes of the crateHologramLore at the given index.
	 */
	ByteString
			getCrateHologramLoreBytes(int index);

	/** <code>repeated .cc.elrolio.damascus.utilities.bukkit.location.Location crateLocations = 4;</code> */
	List<LocationOuterClass.Location>
			getCrateLocationsList();
	/** <code>repeated .cc.elrolio.damascus.utilities.bukkit.location.Location crateLocations = 4;</code> */
	LocationOuterClass.Location getCrateLocations(int index);
	/** <code>repeated .cc.elrolio.damascus.utilities.bukkit.location.Location crateLocations = 4;</code> */
	int getCrateLocationsCount();
	/** <code>repeated .cc.elrolio.damascus.utilities.bukkit.location.Location crateLocations = 4;</code> */
	List<? extends LocationOuterClass.LocationOrBuilder>
			getCrateLocationsOrBuilderList();
	/** <code>repeated .cc.elrolio.damascus.utilities.bukkit.location.Location crateLocations = 4;</code> */
	LocationOuterClass.LocationOrBuilder getCrateLocationsOrBuilder(
			int index);

	/** <code>string crateKeyType = 5;</code>
	 * @return The crateKeyType.
	 */
	String getCrateKeyType();
	/** <code>string crateKeyType = 5;</code>
	 * @return The bytes for crateKeyType.
	 */
	ByteString
			getCrateKeyTypeBytes();

	/** <code>string crateKeyItemName = 6;</code>
	 * @return The crateKeyItemName.
	 */
	String getCrateKeyItemName();
	/** <code>string crateKeyItemName = 6;</code>
	 * @return The bytes for crateKeyItemName.
	 */
	ByteString
			getCrateKeyItemNameBytes();

	/** <code>repeated string crateKeyItemLore = 7;</code>
	 * @return A list containing the crateKeyItemLore.
	 */
	List<String>
			getCrateKeyItemLoreList();
	/** <code>repeated string crateKeyItemLore = 7;</code>
	 * @return The count of crateKeyItemLore.
	 */
	int getCrateKeyItemLoreCount();
	/** <code>repeated string crateKeyItemLore = 7;</code>
	 * @param index The index of the element to return.
	 * @return The crateKeyItemLore at the given index.
	 */
	String getCrateKeyItemLore(int index);
	/** <code>repeated string crateKeyItemLore = 7;</code>
	 * @param index The index of the value to return.
	 * @return The bytes of the crateKeyItemLore at the given index.
	 */
	ByteString
			getCrateKeyItemLoreBytes(int index);

	/** <code>string crateKeyNbtKey = 8;</code>
	 * @return The crateKeyNbtKey.
	 */
	String getCrateKeyNbtKey();
	/** <code>string crateKeyNbtKey = 8;</code>
	 * @return The bytes for crateKeyNbtKey.
	 */
	ByteString
			getCrateKeyNbtKeyBytes();

	/** <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crateKeyRewards = 9;</code> */
	int getCrateKeyRewardsCount();
	/** <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crateKeyRewards = 9;</code> */
	boolean containsCrateKeyRewards(
            String key);
	/** Use {@link #getCrateKeyRewardsMap()} instead. */
	@Deprecated
	Map<String, CrateReward>
			getCrateKeyRewards();
	/** <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crateKeyRewards = 9;</code> */
	Map<String, CrateReward>
			getCrateKeyRewardsMap();
	/** <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crateKeyRewards = 9;</code> */
	/* nullable */

	CrateReward getCrateKeyRewardsOrDefault(
            String key,
			/* nullable */
	CrateReward defaultValue);
	/** <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crateKeyRewards = 9;</code> */

	CrateReward getCrateKeyRewardsOrThrow(
            String key);

	/** <code>bool enabled = 10;</code>
	 * @return The enabled.
	 */
	boolean getEnabled();
}
