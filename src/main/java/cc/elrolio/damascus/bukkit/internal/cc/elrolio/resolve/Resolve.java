/*
 * Sets up shared state for per-player tab boards. It keeps the plugin and an IResolveProvider,
 * creates a VersionHandler, registers a ResolveListener and starts a ResolveThread, each of them
 * handed this instance. Boards are stored by player UUID in a concurrent map. A static array of 80
 * tab names is built once, when the class loads.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.board.ResolveBoard;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.listener.ResolveListener;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.provider.IResolveProvider;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.skin.ResolveSkin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.thread.ResolveThread;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version.VersionHandler;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class Resolve {

    private final JavaPlugin plugin;
    private final IResolveProvider resolveProvider;

    /**
     * Default player skin
     */
    public static final ResolveSkin DEFAULT_SKIN = new ResolveSkin(
            "eyJ0aW1lc3RhbXAiOjE0MTEyNjg3OTI3NjUsInByb2ZpbGVJZCI6IjNmYmVjN2RkMGE1ZjQwYmY5ZDExODg1YTU0NTA3MTEyIiwicHJvZmlsZU5hbWUiOiJsYXN0X3VzZXJuYW1lIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzg0N2I1Mjc5OTg0NjUxNTRhZDZjMjM4YTFlM2MyZGQzZTMyOTY1MzUyZTNhNjRmMzZlMTZhOTQwNWFiOCJ9fX0=",
            "u8sG8tlbmiekrfAdQjy4nXIcCfNdnUZzXSx9BE1X5K27NiUvE1dDNIeBBSPdZzQG1kHGijuokuHPdNi/KXHZkQM7OJ4aCu5JiUoOY28uz3wZhW4D+KG3dH4ei5ww2KwvjcqVL7LFKfr/ONU5Hvi7MIIty1eKpoGDYpWj3WjnbN4ye5Zo88I2ZEkP1wBw2eDDN4P3YEDYTumQndcbXFPuRRTntoGdZq3N5EBKfDZxlw4L3pgkcSLU5rWkd5UH4ZUOHAP/VaJ04mpFLsFXzzdU4xNZ5fthCwxwVBNLtHRWO26k/qcVBzvEXtKGFJmxfLGCzXScET/OjUBak/JEkkRG2m+kpmBMgFRNtjyZgQ1w08U6HHnLTiAiio3JswPlW5v56pGWRHQT5XWSkfnrXDalxtSmPnB5LmacpIImKgL8V9wLnWvBzI7SHjlyQbbgd+kUOkLlu7+717ySDEJwsFJekfuR6N/rpcYgNZYrxDwe4w57uDPlwNL6cJPfNUHV7WEbIU1pMgxsxaXe8WSvV87qLsR7H06xocl2C0JFfe2jZR4Zh3k9xzEnfCeFKBgGb4lrOWBu1eDWYgtKV67M2Y+B3W5pjuAjwAxn0waODtEn/3jKPbc/sxbPvljUCw65X+ok0UUN1eOwXV5l2EGzn05t3Yhwq19/GxARg63ISGE8CKw="
    );

    /**
     * Array of tab names.
     */
    public static final String[] TAB_NAMES = new String[80];

    private final VersionHandler versionHandler;
    /**
     * A concurrent map, so it can be read and changed from the ResolveThread started in the
     * constructor as well as from the server thread.
     */
    private final Map<UUID, ResolveBoard> boardMap = new ConcurrentHashMap<>();
    private final ResolveThread resolveThread;

    public Resolve(JavaPlugin plugin, IResolveProvider resolveProvider) {
        this.plugin = plugin;
        this.resolveProvider = resolveProvider;

        // Created before the listener and the thread, so the version handler is already set when
        // they receive this instance.
        this.versionHandler = new VersionHandler(this);

        // Register the listener.
        this.plugin.getServer().getPluginManager().registerEvents(new ResolveListener(this), plugin);
        this.resolveThread = new ResolveThread(this);
        // The thread starts last, after every field of this instance has been assigned.
        this.resolveThread.start();
    }

    static {
        // Fill in the tab name array to be used later.
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // With 80 slots, x = i % 4 runs from 0 to 3 and y = i / 4 runs from 0 to 19.
            int x = i % 4;
            int y = i / 4;
            // Each digit follows a section sign, and a y below 10 gets a leading 0. For example, i
            // = 5 (x 1, y 1) gives §0§1§0§1§r, and i = 79 (x 3, y 19) gives §0§3§1§9§r. The
            // padding makes string order match the order of x, then y.
            String name = "§0§" + x + (y > 9 ? "§" + String.valueOf(y).toCharArray()[0] + "§" + String.valueOf(y).toCharArray()[1] : "§0§" + String.valueOf(y).toCharArray()[0]) + "§r";
            TAB_NAMES[i] = name;
        }
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public IResolveProvider getResolveProvider() {
        return resolveProvider;
    }

    public VersionHandler getVersionHandler() {
        return versionHandler;
    }

    public Map<UUID, ResolveBoard> getBoardMap() {
        return boardMap;
    }

    public ResolveThread getResolveThread() {
        return resolveThread;
    }
}
