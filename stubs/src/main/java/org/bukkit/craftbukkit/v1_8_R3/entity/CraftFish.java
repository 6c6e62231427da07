// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftFish: a fishing hook with its bite chance.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fish;

public class CraftFish extends CraftProjectile implements Fish {

    private double biteChance = -1;

    public CraftFish(Location location) {
        super(location, EntityType.FISHING_HOOK);
    }

    /** The set chance, or 1/500 (1/300 under open sky in rain, which the stand-in has no sky for). */
    @Override
    public double getBiteChance() {
        return biteChance == -1 ? 1 / 500.0 : biteChance;
    }

    @Override
    public void setBiteChance(double chance) {
        if (chance < 0 || chance > 1) {
            throw new IllegalArgumentException("The bite chance must be between 0 and 1.");
        }
        this.biteChance = chance;
    }
}
