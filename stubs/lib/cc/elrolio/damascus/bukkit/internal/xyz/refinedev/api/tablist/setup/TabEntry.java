// Stand-in for Refine's tablist API xyz.refinedev.api.tablist.setup.TabEntry (relocated): the text, and optionally
// the skin, of one tab list slot at column x and row y.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.setup;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.data.CachedSkin;

public class TabEntry {

    private final int x;
    private final int y;
    private final String text;
    private final CachedSkin skin;

    public TabEntry(int x, int y, String text) {
        this(x, y, text, null);
    }

    public TabEntry(int x, int y, String text, CachedSkin skin) {
        this.x = x;
        this.y = y;
        this.text = text;
        this.skin = skin;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getText() {
        return text;
    }

    public CachedSkin getSkin() {
        return skin;
    }
}
