// Stand-in for Bukkit 1.8.8 org.bukkit.permissions.Permissible: something that holds permissions.
package org.bukkit.permissions;

import org.bukkit.plugin.Plugin;

/**
 * Lacks Bukkit's Permission-object overloads, timed or valued addAttachment and
 * getEffectivePermissions.
 */
public interface Permissible extends ServerOperator {

    boolean isPermissionSet(String name);

    boolean hasPermission(String name);

    PermissionAttachment addAttachment(Plugin plugin);

    void removeAttachment(PermissionAttachment attachment);

    void recalculatePermissions();
}
