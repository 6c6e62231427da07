package cc.elrolio.damascus.utilities.bukkit.block;

import lombok.experimental.UtilityClass;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.RayTraceResult;

/**
 * Compatibility helpers for target-block ray traces across Bukkit API versions.
 */
@UtilityClass
public class BlockRayTraceUtil {

    /**
     * Returns the targeted block within {@code maxDistance} blocks.
     *
     * @param player Player whose eye direction should be traced.
     * @param maxDistance Maximum trace distance.
     * @return Targeted block, or {@code null} if no block is hit.
     */
    public static Block getTargetBlock(final Player player, final int maxDistance) {
        // Servers whose World API has no rayTraceBlocks raise NoSuchMethodError at this call,
        // which routes the lookup to the older Player.getTargetBlock path.
        try {
            final RayTraceResult result = player.getWorld().rayTraceBlocks(
                    player.getEyeLocation(),
                    player.getEyeLocation().getDirection(),
                    maxDistance);
            // rayTraceBlocks returns null when nothing is hit within maxDistance, so that case
            // yields null instead of a block.
            if (result == null) {
                return null;
            }
            return result.getHitBlock();
        } catch (final NoSuchMethodError ignored) {
            return getTargetBlockLegacy(player, maxDistance);
        }
    }

    private static Block getTargetBlockLegacy(final Player player, final int maxDistance) {
        // The cast picks the Set<Material> overload; a null set makes only air count as
        // transparent.
        return player.getTargetBlock((java.util.Set<org.bukkit.Material>) null, maxDistance);
    }
}
