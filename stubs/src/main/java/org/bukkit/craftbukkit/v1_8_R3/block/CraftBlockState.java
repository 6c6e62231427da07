// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.block.CraftBlockState: a copy of a block's type
// and data taken when the state is made; update() writes it back.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

import java.util.List;

/**
 * Holds its own type and data, so changes made to the state stay off the world until an update
 * call writes them.
 */
public class CraftBlockState implements BlockState {

    private final CraftBlock block;
    private Material type;
    private byte data;

    public CraftBlockState(Block block) {
        this.block = (CraftBlock) block;
        this.type = block.getType();
        this.data = block.getData();
    }

    protected CraftWorld getCraftWorld() {
        return block.getCraftWorld();
    }

    @Override
    public Block getBlock() {
        return block;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        // CraftBukkit resets the data to 0 when setType changes the type; here the old data stays.
        this.type = type;
    }

    @Override
    @Deprecated
    public byte getRawData() {
        return data;
    }

    @Override
    @Deprecated
    public void setRawData(byte data) {
        this.data = data;
    }

    @Override
    public World getWorld() {
        return block.getWorld();
    }

    @Override
    public int getX() {
        return block.getX();
    }

    @Override
    public int getY() {
        return block.getY();
    }

    @Override
    public int getZ() {
        return block.getZ();
    }

    @Override
    public Location getLocation() {
        return block.getLocation();
    }

    @Override
    public Chunk getChunk() {
        return block.getChunk();
    }

    @Override
    public boolean update() {
        return update(false);
    }

    @Override
    public boolean update(boolean force) {
        return update(force, true);
    }

    /** Writes the state back; unless forced, only onto a block that still has the state's type (no physics here). */
    @Override
    public boolean update(boolean force, boolean applyPhysics) {
        if (block.getType() != type && !force) {
            return false;
        }
        block.setTypeAndData(type, data);
        return true;
    }

    @Override
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        block.setMetadata(metadataKey, newMetadataValue);
    }

    @Override
    public List<MetadataValue> getMetadata(String metadataKey) {
        return block.getMetadata(metadataKey);
    }

    @Override
    public boolean hasMetadata(String metadataKey) {
        return block.hasMetadata(metadataKey);
    }

    @Override
    public void removeMetadata(String metadataKey, Plugin owningPlugin) {
        block.removeMetadata(metadataKey, owningPlugin);
    }
}
