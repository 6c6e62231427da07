// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftArrow: an arrow.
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
}
