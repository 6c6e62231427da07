// Stand-in for Bukkit 1.8.8 org.bukkit.plugin.IllegalPluginAccessException: a plug-in used the server while disabled.
package org.bukkit.plugin;

public class IllegalPluginAccessException extends RuntimeException {

    public IllegalPluginAccessException() {
    }

    public IllegalPluginAccessException(String msg) {
        super(msg);
    }
}
