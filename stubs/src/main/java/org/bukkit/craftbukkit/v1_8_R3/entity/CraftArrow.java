// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftArrow: an arrow with its knockback
// strength and critical flag.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;

public class CraftArrow extends CraftProjectile implements Arrow {

    private int knockbackStrength;
    private boolean critical;

    public CraftArrow(Location location) {
        super(location, EntityType.ARROW);
    }

    @Override
    public int getKnockbackStrength() {
        return knockbackStrength;
    }

    @Override
    public void setKnockbackStrength(int knockbackStrength) {
        if (knockbackStrength < 0) {
            throw new IllegalArgumentException("Knockback cannot be negative");
        }
        this.knockbackStrength = knockbackStrength;
    }

    @Override
    public boolean isCritical() {
        return critical;
    }

    @Override
    public void setCritical(boolean critical) {
        this.critical = critical;
    }
}
