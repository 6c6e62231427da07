/*
 * Immutable value key built from the four fields that define a cached name tag. Equality and
 * hashing are written out over all four, so two keys made from the same prefix, suffix, visibility
 * and priority map to one cache entry.
 */
package cc.elrolio.damascus.bukkit.display.nametag.cache.tag;

import java.util.Objects;

import lombok.Data;
import lombok.experimental.Accessors;

import org.bukkit.scoreboard.NameTagVisibility;

@Data
@Accessors(fluent = true)
public final class TagKey {

    private final String prefix;
    private final String suffix;
    private final NameTagVisibility visibility;
    private final int priority;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Comparing exact classes rather than using instanceof keeps equality symmetric, and
        // Objects.equals lets null prefix or suffix values compare equal to each other.
        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        TagKey that = (TagKey) obj;

        return Objects.equals(this.prefix, that.prefix)
                && Objects.equals(this.suffix, that.suffix)
                && Objects.equals(this.visibility, that.visibility)
                && this.priority == that.priority;
    }

    @Override
    public int hashCode() {
        return Objects.hash(prefix, suffix, visibility, priority);
    }

    @Override
    public String toString() {
        return "TagKey[" +
                "prefix=" + prefix + ", " +
                "suffix=" + suffix + ", " +
                "color=" + visibility + ", " +
                "priority=" + priority +
                ']';
    }

}
