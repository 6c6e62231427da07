/*
 * Keeps one team's upgrade levels and disabled effect indices in memory and converts them to and
 * from a DataRecord. The Lombok getters return the live map and set, not copies. toRecord stores
 * enum names and decimal strings, and fromRecord reverses that, dropping any entry it cannot
 * parse.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.wrapper;

import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Holds the per-team upgrade levels in memory.
 */
@Getter
@RequiredArgsConstructor
public class TeamUpgradesWrapper {

    private final UUID teamId;
    /**
     * The EnumMap is keyed by upgrade type; a type missing from the map counts as level 0.
     */
    private final Map<UpgradeType, Integer> levels = new EnumMap<>(UpgradeType.class);

    /**
     * Indices of effects that the team has disabled.
     */
    private final Set<Integer> disabledEffects = new HashSet<>();

    /**
     * Returns 0 for any type that was never set, such as POTION_EFFECTS on a team with no
     * upgrades.
     */
    public int getLevel(final UpgradeType upgradeType) {
        return this.levels.getOrDefault(upgradeType, 0);
    }

    /**
     * Serialises this object into a storable {@link DataRecord}.
     */
    public DataRecord toRecord() {
        final Map<String, Integer> serialisedLevels = new HashMap<>();
        this.levels.forEach((type, level) -> serialisedLevels.put(type.name(), level));

        final List<String> disabled = new ArrayList<>();
        // Indices are stored as strings, so disabled index 3 becomes "3".
        this.disabledEffects.forEach(index -> disabled.add(Integer.toString(index)));

        return DataRecord.create()
                .setUuid("team_id", this.teamId)
                .setIntMap("levels", serialisedLevels)
                .setStringList("disabled_effects", disabled);
    }

    /**
     * Reconstructs a {@link TeamUpgradesWrapper} from a {@link DataRecord}.
     */
    public static TeamUpgradesWrapper fromRecord(final DataRecord record) {
        final UUID teamId = record.getUuid("team_id");
        // A record without a team id cannot be rebuilt, so callers must handle a null result.
        if (teamId == null) {
            return null;
        }

        final TeamUpgradesWrapper wrapper = new TeamUpgradesWrapper(teamId);

        record.getIntMap("levels").forEach((typeName, level) -> {
            try {
                // valueOf needs an exact enum name; a key that matches no UpgradeType throws, and
                // only that entry is skipped.
                wrapper.levels.put(UpgradeType.valueOf(typeName), level);
            } catch (final IllegalArgumentException ignored) {
                // Unknown upgrade type, skip it.
            }
        });

        for (final String index : record.getStringList("disabled_effects")) {
            try {
                // An entry such as "x" fails to parse and is dropped, while "3" restores index 3.
                wrapper.disabledEffects.add(Integer.parseInt(index));
            } catch (final NumberFormatException ignored) {
                // Skip malformed indices.
            }
        }

        return wrapper;
    }

}
