// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.CraftWorldBorder: a world's border, a square of
// the given size (side length) around its centre, with the vanilla defaults.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.WorldBorder;

public class CraftWorldBorder implements WorldBorder {

    private static final double DEFAULT_SIZE = 6.0E7D;

    private final CraftWorld world;
    private double size = DEFAULT_SIZE;
    private double centerX;
    private double centerZ;
    private double damageBuffer = 5.0D;
    private double damageAmount = 0.2D;
    private int warningTime = 15;
    private int warningDistance = 5;

    public CraftWorldBorder(CraftWorld world) {
        this.world = world;
    }

    @Override
    public void reset() {
        setSize(DEFAULT_SIZE);
        this.damageAmount = 0.2D;
        this.damageBuffer = 5.0D;
        this.warningDistance = 5;
        this.warningTime = 15;
        this.centerX = 0;
        this.centerZ = 0;
    }

    @Override
    public double getSize() {
        return size;
    }

    @Override
    public void setSize(double newSize) {
        setSize(newSize, 0L);
    }

    /** The stand-in has no ticking border, so a size change over time lands at once. */
    @Override
    public void setSize(double newSize, long seconds) {
        this.size = Math.min(DEFAULT_SIZE, Math.max(1.0D, newSize));
    }

    @Override
    public Location getCenter() {
        return new Location(world, centerX, 0, centerZ);
    }

    @Override
    public void setCenter(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    @Override
    public double getDamageBuffer() {
        return damageBuffer;
    }

    @Override
    public double getDamageAmount() {
        return damageAmount;
    }

    @Override
    public int getWarningTime() {
        return warningTime;
    }

    @Override
    public int getWarningDistance() {
        return warningDistance;
    }
}
