// Stand-in for Bukkit 1.8.8 org.bukkit.permissions.PermissibleBase: permissions held by attachments, op passing all
// permissions that no attachment sets (Bukkit's default for undeclared permissions is op).
package org.bukkit.permissions;

import org.bukkit.plugin.Plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissibleBase implements Permissible {

    private final ServerOperator opable;
    private final List<PermissionAttachment> attachments = new ArrayList<>();
    private final Map<String, Boolean> permissions = new HashMap<>();

    public PermissibleBase(ServerOperator opable) {
        this.opable = opable;
    }

    @Override
    public boolean isOp() {
        return opable != null && opable.isOp();
    }

    @Override
    public void setOp(boolean value) {
        if (opable == null) {
            throw new UnsupportedOperationException("Cannot change op value as no ServerOperator is set");
        }
        opable.setOp(value);
    }

    @Override
    public synchronized boolean isPermissionSet(String name) {
        return permissions.containsKey(name.toLowerCase());
    }

    /**
     * Bukkit would use a registered permission's own default here; this stub never looks one up.
     */
    @Override
    public synchronized boolean hasPermission(String name) {
        Boolean value = permissions.get(name.toLowerCase());
        if (value != null) {
            return value;
        }
        return isOp();
    }

    @Override
    public synchronized PermissionAttachment addAttachment(Plugin plugin) {
        PermissionAttachment attachment = new PermissionAttachment(plugin, this);
        attachments.add(attachment);
        recalculatePermissions();
        return attachment;
    }

    @Override
    public synchronized void removeAttachment(PermissionAttachment attachment) {
        if (!attachments.remove(attachment)) {
            throw new IllegalArgumentException("Given attachment is not part of Permissible object " + this);
        }
        recalculatePermissions();
    }

    /**
     * Bukkit also adds default and child permissions; here only attachments count, a later one
     * winning a shared name.
     */
    @Override
    public synchronized void recalculatePermissions() {
        permissions.clear();
        for (PermissionAttachment attachment : attachments) {
            permissions.putAll(attachment.getPermissions());
        }
    }
}
