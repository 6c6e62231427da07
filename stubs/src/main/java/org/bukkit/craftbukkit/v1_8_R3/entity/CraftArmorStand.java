// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand: an armour stand's flags.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {

    /**
     * These setters only store each flag here; CraftBukkit applies them to the armour stand in the
     * world.
     */
    private boolean basePlate = true;
    private boolean gravity = true;
    private boolean visible = true;
    private boolean small;
    private boolean marker;

    public CraftArmorStand(Location location) {
        super(location, EntityType.ARMOR_STAND);
    }

    @Override
    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    @Override
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setSmall(boolean small) {
        this.small = small;
    }

    @Override
    public void setMarker(boolean marker) {
        this.marker = marker;
    }
}
