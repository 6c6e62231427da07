// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftMinecartTNT: a minecart with TNT.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.minecart.ExplosiveMinecart;

public class CraftMinecartTNT extends CraftEntity implements ExplosiveMinecart {

    public CraftMinecartTNT(Location location) {
        super(location, EntityType.MINECART_TNT);
    }
}
