// Stand-in for Bukkit 1.8.8 org.bukkit.command.PluginIdentifiableCommand: a command owned by a plug-in.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public interface PluginIdentifiableCommand {

    Plugin getPlugin();
}
