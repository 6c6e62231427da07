// Stand-in for Bukkit 1.8.8 org.bukkit.command.TabCompleter: completes a command's arguments.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
