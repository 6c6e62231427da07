// Stand-in for Bukkit 1.8.8's org.bukkit.WorldBorder.
package org.bukkit;

public interface WorldBorder {

    void reset();

    double getSize();

    void setSize(double newSize);

    void setSize(double newSize, long seconds);

    Location getCenter();

    void setCenter(double x, double z);

    double getDamageBuffer();

    double getDamageAmount();

    int getWarningTime();

    int getWarningDistance();
}
