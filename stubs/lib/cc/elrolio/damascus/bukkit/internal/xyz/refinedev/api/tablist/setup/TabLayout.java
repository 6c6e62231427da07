// Stand-in for Refine's tablist API xyz.refinedev.api.tablist.setup.TabLayout (relocated): one player's tab list.
// Each refresh asks the handler's adapter for the header, footer and entries and keeps them, the entries by slot
// (4 columns by 20 rows). The real library sends them as fake player packets.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.setup;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.TablistHandler;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.adapter.TabAdapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class TabLayout {

    private static final int COLUMNS = 4;
    private static final int ROWS = 20;

    private final TablistHandler handler;
    private final Player player;
    private final Map<Integer, TabEntry> entries = new ConcurrentHashMap<>();
    private volatile String header = "";
    private volatile String footer = "";

    public TabLayout(TablistHandler handler, Player player) {
        this.handler = handler;
        this.player = player;
    }

    public void refresh() {
        TabAdapter adapter = handler.getAdapter();
        if (adapter == null || !player.isOnline()) {
            return;
        }

        header = adapter.getHeader(player);
        footer = adapter.getFooter(player);

        entries.clear();
        for (TabEntry entry : adapter.getLines(player)) {
            // Entries outside the grid have no slot to show in.
            if (entry.getX() < 0 || entry.getX() >= COLUMNS || entry.getY() < 0 || entry.getY() >= ROWS) {
                continue;
            }
            entries.put(entry.getY() * COLUMNS + entry.getX(), entry);
        }
    }

    public void cleanup() {
        entries.clear();
        header = "";
        footer = "";
    }

    public TabEntry getEntry(int x, int y) {
        return entries.get(y * COLUMNS + x);
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }
}
