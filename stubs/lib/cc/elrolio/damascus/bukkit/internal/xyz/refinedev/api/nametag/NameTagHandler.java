// Stand-in for Refine's nametag API xyz.refinedev.api.nametag.NameTagHandler (relocated): resolves, for each viewer
// and target, the tag of the highest-priority provider that gives one, and keeps the tag each viewer sees on each
// target. The real library sends the tags as per-viewer team packets; this one keeps them for reading back.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.providers.PlayerTagProvider;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.PlayerTag;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class NameTagHandler {

    private final JavaPlugin plugin;
    private final List<PlayerTagProvider> providers = new ArrayList<>();
    /**
     * Viewer UUID to target UUID to the tag that viewer sees on that target.
     */
    private final Map<UUID, Map<UUID, PlayerTag>> tags = new ConcurrentHashMap<>();
    private boolean displayTablist = true;
    private Listener listener;

    public NameTagHandler(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void registerTagProvider(PlayerTagProvider provider) {
        providers.add(provider);
        providers.sort(Comparator.comparingInt(PlayerTagProvider::getPriority).reversed());
    }

    public void setDisplayTablist(boolean displayTablist) {
        this.displayTablist = displayTablist;
    }

    public void init() {
        listener = new Listener() {
            @EventHandler
            public void onQuit(PlayerQuitEvent event) {
                UUID uuid = event.getPlayer().getUniqueId();
                tags.remove(uuid);
                tags.values().forEach(seen -> seen.remove(uuid));
            }
        };
        plugin.getServer().getPluginManager().registerEvents(listener, plugin);
    }

    /**
     * Works out the tag refreshFor sees on toRefresh; no provider tag clears it.
     */
    public void resolve(Player toRefresh, Player refreshFor) {
        PlayerTag tag = null;
        for (PlayerTagProvider provider : providers) {
            Optional<PlayerTag> built = provider.buildTag(refreshFor, toRefresh);
            if (built.isPresent()) {
                tag = built.get();
                break;
            }
        }

        Map<UUID, PlayerTag> seen = tags.computeIfAbsent(refreshFor.getUniqueId(), uuid -> new ConcurrentHashMap<>());
        if (tag == null) {
            seen.remove(toRefresh.getUniqueId());
        } else {
            seen.put(toRefresh.getUniqueId(), tag);
        }
    }

    /**
     * The tag viewer sees on target, or null when none was resolved.
     */
    public PlayerTag getTag(Player viewer, Player target) {
        Map<UUID, PlayerTag> seen = tags.get(viewer.getUniqueId());
        return seen == null ? null : seen.get(target.getUniqueId());
    }

    public void unload() {
        if (listener != null) {
            HandlerList.unregisterAll(listener);
            listener = null;
        }
        tags.clear();
    }
}
