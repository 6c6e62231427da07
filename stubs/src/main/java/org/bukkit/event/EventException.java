// Stand-in for Bukkit 1.8.8 org.bukkit.event.EventException: thrown when a handler fails.
package org.bukkit.event;

public class EventException extends Exception {

    public EventException(Throwable cause) {
        super(cause);
    }

    public EventException(Throwable cause, String message) {
        super(message, cause);
    }

    public EventException(String message) {
        super(message);
    }
}
