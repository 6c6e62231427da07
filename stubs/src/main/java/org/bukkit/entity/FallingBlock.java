// Stand-in for Bukkit 1.8.8's org.bukkit.entity.FallingBlock.
package org.bukkit.entity;

import org.bukkit.Material;

public interface FallingBlock extends Entity {

    Material getMaterial();

    @Deprecated
    byte getBlockData();

    void setDropItem(boolean drop);
}
