/*
 * Holds a player's two selected corner locations, keyed by UUID. The constructor sets only the
 * UUID, so both corners start null.
 */
package cc.elrolio.damascus.api.claim.selection;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;

@RequiredArgsConstructor
public class ClaimSelectionWrapper {

    @Getter
    private final UUID uniqueId;

    @Getter
    @Setter
    private Location first, second;

    /**
     * True only once both corners have been set.
     */
    public boolean isComplete() {
        return this.first != null && this.second != null;
    }

}
