// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftFallingBlock: a falling block of a
// type and data value, and whether it drops as an item when it cannot land.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

public class CraftFallingBlock extends CraftEntity implements FallingBlock {

    private final Material material;
    private final byte data;
    private boolean dropItem = true;

    public CraftFallingBlock(Location location, Material material, byte data) {
        super(location, EntityType.FALLING_BLOCK);
        this.material = material;
        this.data = data;
    }

    @Override
    public Material getMaterial() {
        return material;
    }

    @Override
    @Deprecated
    public byte getBlockData() {
        return data;
    }

    @Override
    public void setDropItem(boolean drop) {
        this.dropItem = drop;
    }
}
