// Stand-in for Bukkit 1.8.8 org.bukkit.plugin.InvalidDescriptionException: plugin.yml cannot be read.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {

    public InvalidDescriptionException(Throwable cause, String message) {
        super(message, cause);
    }

    public InvalidDescriptionException(String message) {
        super(message);
    }
}
