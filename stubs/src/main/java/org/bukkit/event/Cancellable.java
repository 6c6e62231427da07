// Stand-in for Bukkit 1.8.8 org.bukkit.event.Cancellable: an event that handlers may cancel.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
