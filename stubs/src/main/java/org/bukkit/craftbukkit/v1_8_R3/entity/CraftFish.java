// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftFish: a fishing hook.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fish;

public class CraftFish extends CraftProjectile implements Fish {

    private double biteChance = -1;

    public CraftFish(Location location) {
        super(location, EntityType.FISHING_HOOK);
    }
}
