// Stand-in for Bukkit 1.8.8's org.bukkit.TravelAgent: finds or creates the portal a travelling entity arrives at.
package org.bukkit;

public interface TravelAgent {

    boolean getCanCreatePortal();

    Location findPortal(Location location);
}
