/*
 * Holds one tab cell: its display text, ping, skin and fixed grid column x and row y. rawSlot
 * starts at -1 and is set to the flat slot index when an update places the entry.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.entry;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.Resolve;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.skin.ResolveSkin;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ResolveEntry {

    private String text;
    private int ping;
    private ResolveSkin resolveSkin;
    private final int x;
    private final int y;
    private int rawSlot;

    /**
     * Uses ping 0 and the default skin.
     */
    public ResolveEntry(String text, int x, int y) {
        this(text, 0, Resolve.DEFAULT_SKIN, x, y);
    }

    public ResolveEntry(String text, int ping, ResolveSkin resolveSkin, int x, int y) {
        this.text = text;
        this.ping = ping;
        this.resolveSkin = resolveSkin;
        this.x = x;
        this.y = y;
        this.rawSlot = -1;
    }
}
