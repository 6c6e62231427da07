// Stand-in for Bukkit 1.8.8's org.bukkit.TravelAgent: finds or creates the portal a travelling entity arrives at.
package org.bukkit;

public interface TravelAgent {

    TravelAgent setSearchRadius(int radius);

    int getSearchRadius();

    TravelAgent setCreationRadius(int radius);

    int getCreationRadius();

    boolean getCanCreatePortal();

    void setCanCreatePortal(boolean create);

    Location findOrCreate(Location location);

    Location findPortal(Location location);

    boolean createPortal(Location location);
}
