/*
 * Mutable pair of corner locations picked for a glowstone mountain; either may be null until it is
 * set.
 */
package cc.elrolio.damascus.api.glowstone.selection;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;

@AllArgsConstructor
@NoArgsConstructor
public class GlowstoneMountainSelection {

    private @Getter @Setter Location first;
    private @Getter @Setter Location second;

    /**
     * True only when both corners are non-null; after setting only first, it returns false.
     */
    public boolean hasBothPositions() {
        return first != null && second != null;
    }
}
