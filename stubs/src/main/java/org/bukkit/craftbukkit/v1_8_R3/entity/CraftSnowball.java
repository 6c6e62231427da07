// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftSnowball: a thrown snowball.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.EntityType;

public class CraftSnowball extends CraftProjectile implements Snowball {

    public CraftSnowball(Location location) {
        super(location, EntityType.SNOWBALL);
    }
}
