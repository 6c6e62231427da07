// Stand-in for Bukkit 1.8.8 org.bukkit.command.CommandSender: whoever sends a command (player or console).
package org.bukkit.command;

import org.bukkit.Server;
import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {

    void sendMessage(String message);

    void sendMessage(String[] messages);

    Server getServer();

    String getName();
}
