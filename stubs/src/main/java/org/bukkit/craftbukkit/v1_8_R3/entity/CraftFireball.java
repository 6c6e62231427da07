// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftFireball: a fireball with its
// direction, explosion yield and whether it sets fire.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.util.Vector;

public class CraftFireball extends CraftProjectile implements Fireball {

    private Vector direction = new Vector();
    private float yield = 1.0F;
    private boolean incendiary = true;

    public CraftFireball(Location location, EntityType type) {
        super(location, type);
    }

    @Override
    public void setDirection(Vector direction) {
        this.direction = direction.clone().normalize().multiply(0.1);
    }

    @Override
    public Vector getDirection() {
        return direction.clone();
    }

    @Override
    public void setYield(float yield) {
        this.yield = yield;
    }

    @Override
    public void setIsIncendiary(boolean isIncendiary) {
        this.incendiary = isIncendiary;
    }
}
