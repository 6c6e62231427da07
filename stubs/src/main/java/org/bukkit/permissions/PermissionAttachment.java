// Stand-in for Bukkit 1.8.8 org.bukkit.permissions.PermissionAttachment: permissions a plug-in grants or denies.
package org.bukkit.permissions;

import org.bukkit.plugin.Plugin;

import java.util.LinkedHashMap;
import java.util.Map;

public class PermissionAttachment {

    private final Map<String, Boolean> permissions = new LinkedHashMap<>();
    private final Permissible permissible;
    private final Plugin plugin;

    /**
     * The plug-in may be disabled or null here, unlike Bukkit, which rejects both with an
     * exception.
     */
    public PermissionAttachment(Plugin plugin, Permissible permissible) {
        this.plugin = plugin;
        this.permissible = permissible;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public Map<String, Boolean> getPermissions() {
        return new LinkedHashMap<>(permissions);
    }

    public void setPermission(String name, boolean value) {
        permissions.put(name.toLowerCase(), value);
        permissible.recalculatePermissions();
    }

    public void unsetPermission(String name) {
        permissions.remove(name.toLowerCase());
        permissible.recalculatePermissions();
    }

    public boolean remove() {
        permissible.removeAttachment(this);
        return true;
    }

    public Permissible getPermissible() {
        return permissible;
    }
}
