// Stand-in for Vault's chat service (net.milkbowl.vault.chat.Chat). Vault's Chat is abstract and a chat plug-in
// implements it; this one keeps the state plainly: each player's primary group and each group's prefix per world.
package net.milkbowl.vault.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class Chat {
    private final Map<String, String> primaryGroups = new ConcurrentHashMap<>();
    private final Map<String, String> groupPrefixes = new ConcurrentHashMap<>();

    /**
     * The world is ignored here; Vault hands it to the permission plug-in.
     */
    public String getPrimaryGroup(String world, String player) {
        return primaryGroups.get(player);
    }

    public String getPrimaryGroup(Player player) {
        return getPrimaryGroup(player.getWorld().getName(), player.getName());
    }

    /** Stand-in only: Vault reads the primary group from the permission plug-in. */
    public void setPrimaryGroup(String player, String group) {
        primaryGroups.put(player, group);
    }

    public String getGroupPrefix(String world, String group) {
        String prefix = groupPrefixes.get(world + ":" + group);
        return prefix != null ? prefix : "";
    }

    public String getGroupPrefix(World world, String group) {
        return getGroupPrefix(world.getName(), group);
    }

    public void setGroupPrefix(String world, String group, String prefix) {
        groupPrefixes.put(world + ":" + group, prefix);
    }
}
