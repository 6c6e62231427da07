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
        setDamageAmount(0.2D);
        setDamageBuffer(5.0D);
        setWarningDistance(5);
        setWarningTime(15);
        setCenter(0, 0);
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
        this.centerX = Math.min(3.0E7D, Math.max(-3.0E7D, x));
        this.centerZ = Math.min(3.0E7D, Math.max(-3.0E7D, z));
    }

    @Override
    public void setCenter(Location location) {
        setCenter(location.getX(), location.getZ());
    }

    @Override
    public double getDamageBuffer() {
        return damageBuffer;
    }

    @Override
    public void setDamageBuffer(double blocks) {
        this.damageBuffer = blocks;
    }

    @Override
    public double getDamageAmount() {
        return damageAmount;
    }

    @Override
    public void setDamageAmount(double damage) {
        this.damageAmount = damage;
    }

    @Override
    public int getWarningTime() {
        return warningTime;
    }

    @Override
    public void setWarningTime(int seconds) {
        this.warningTime = seconds;
    }

    @Override
    public int getWarningDistance() {
        return warningDistance;
    }

    @Override
    public void setWarningDistance(int distance) {
        this.warningDistance = distance;
    }

    @Override
    public boolean isInside(Location location) {
        double half = size / 2;
        return location.getWorld() == world
                && location.getX() >= centerX - half && location.getX() < centerX + half
                && location.getZ() >= centerZ - half && location.getZ() < centerZ + half;
    }
}
