// Stand-in for Bukkit 1.8.8's org.bukkit.WorldBorder.
package org.bukkit;

public interface WorldBorder {

    void reset();

    double getSize();

    void setSize(double newSize);

    void setSize(double newSize, long seconds);

    Location getCenter();

    void setCenter(double x, double z);

    void setCenter(Location location);

    double getDamageBuffer();

    void setDamageBuffer(double blocks);

    double getDamageAmount();

    void setDamageAmount(double damage);

    int getWarningTime();

    void setWarningTime(int seconds);

    int getWarningDistance();

    void setWarningDistance(int distance);

    boolean isInside(Location location);
}
