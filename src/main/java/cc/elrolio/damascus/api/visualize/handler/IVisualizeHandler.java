package cc.elrolio.damascus.api.visualize.handler;

import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.visualize.type.BlockChangeType;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Handler for per-player client-side block visuals such as claim walls and pillars.
 */
public interface IVisualizeHandler extends IBoundModule, ILoadable, IUnloadable
{

    /**
     * Registers a block as managed for the visualizer for a specific player.
     *
     * @param who    The player who is having the visual change.
     * @param block  The block managed
     * @param change The change type of the block
     */
    void registerBlockChange(Player who, Block block, BlockChangeType change);

    /**
     * Returns a list of blocks which are being managed with a specific change type
     * for the matching player.
     *
     * @param change The change type
     * @param who    The player's UUID who is having the visual change.
     */
    List<Block> getBlockChanges(UUID who, BlockChangeType change);

    /**
     * Sends a visual change representing a claim.
     *
     * @param who    The player who will have the change visible to them.
     * @param claim  The claim being visualized
     * @param change The change type of the wall
     */
    void sendWall(Player who, ClaimWrapper claim, BlockChangeType change);

    /**
     * Remove all visual changes for the player.
     *
     * @param who the player who the visuals are shown to.
     */
    void clearVisualChanges(Player who);

    /**
     * Remove all visual changes of a specific type for the player
     * specified.
     *
     * @param who the player who the visuals are shown to.
     */
    void clearVisualChanges(Player who, BlockChangeType change);

    /**
     * Returns the list of materials a claim can be represented by
     * in the visualizer.
     *
     * @return The list of materials
     */
    List<XMaterial> getVisualiseMaterials();

    /**
     * Registers a new material for the visualise wall to be represented by
     *
     * @param material The material being registered
     */
    void registerMapMaterial(XMaterial material);

    /**
     * Unregisters an existing material
     *
     * @param material The material being unregistered
     */
    void unregisterMapMaterial(XMaterial material);

    /**
     * Checks if the player currently has a visualized wall for the specified type of change
     *
     * @param who The player's UUID to check
     * @param change The type of change to check for
     * @return True if the player has a visualized wall, false if not
     */
    boolean hasWall(UUID who, BlockChangeType change);

    /**
     * Sends a pillar of the given material at the location to the player.
     */
    void sendPillar(Player player, Location location, XMaterial material);
}
