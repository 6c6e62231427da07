// Stand-in for Bukkit 1.8.8's org.bukkit.block.Block.
package org.bukkit.block;

import java.util.Collection;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.Metadatable;

public interface Block extends Metadatable {

    @Deprecated
    byte getData();

    @Deprecated
    void setData(byte data);

    Block getRelative(int modX, int modY, int modZ);

    Block getRelative(BlockFace face, int distance);

    Block getRelative(BlockFace face);

    Material getType();

    void setType(Material type);

    void setType(Material type, boolean applyPhysics);

    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    BlockState getState();

    Chunk getChunk();

    boolean isEmpty();

    boolean isLiquid();

    Collection<ItemStack> getDrops(ItemStack tool);
}
