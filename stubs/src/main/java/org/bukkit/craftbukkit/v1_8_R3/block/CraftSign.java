// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.block.CraftSign: a copy of a sign's four lines
// that update() writes back.
package org.bukkit.craftbukkit.v1_8_R3.block;

import net.minecraft.server.v1_8_R3.TileEntity;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;

public class CraftSign extends CraftBlockState implements Sign {

    private final TileEntity sign;
    private final String[] lines;

    public CraftSign(Block block) {
        super(block);
        this.sign = getCraftWorld().getTileEntity(block.getX(), block.getY(), block.getZ());
        this.lines = sign.lines.clone();
    }

    @Override
    public String[] getLines() {
        return lines;
    }

    @Override
    public String getLine(int index) {
        return lines[index];
    }

    @Override
    public void setLine(int index, String line) {
        lines[index] = line;
    }

    @Override
    public boolean update(boolean force, boolean applyPhysics) {
        boolean result = super.update(force, applyPhysics);
        if (result) {
            for (int i = 0; i < 4; i++) {
                sign.lines[i] = lines[i] == null ? "" : lines[i];
            }
        }
        return result;
    }
}
