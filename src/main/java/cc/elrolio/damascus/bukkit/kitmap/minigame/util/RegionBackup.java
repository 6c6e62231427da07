/*
 * Snapshots every block state in a cuboid when constructed and writes them back on restore, then
 * empties the snapshot so a later restore changes nothing.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.util;

import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.BlockState;

public class RegionBackup {

    private final List<BlockState> states = new ArrayList<>();

    public RegionBackup(CuboidWrapper region) {
        region.getBlocks().forEach((block) -> states.add(block.getState()));
    }

    public void restore() {
        for (BlockState state : states) {
            // Forcing lets the saved block type replace whatever is there now, and physics is
            // skipped.
            state.update(true, false);
        }
        states.clear();
    }
}
