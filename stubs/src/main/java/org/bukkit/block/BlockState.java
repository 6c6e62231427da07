// Stand-in for Bukkit 1.8.8's org.bukkit.block.BlockState: a captured copy of a block that update() writes back.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public interface BlockState extends Metadatable {

    Block getBlock();

    Material getType();

    void setType(Material type);

    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    Chunk getChunk();

    @Deprecated
    byte getRawData();

    @Deprecated
    void setRawData(byte data);

    boolean update();

    boolean update(boolean force);

    boolean update(boolean force, boolean applyPhysics);
}
