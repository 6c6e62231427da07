/*
 * Contract for a module that can be loaded and unloaded, keeps one integer border radius for each
 * world UUID, and answers whether a player, block or location lies inside that border.
 */
package cc.elrolio.damascus.api.border;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public interface IWorldBorderHandler extends IBoundModule, ILoadable, IUnloadable {

    void setWorldBorder(UUID worldUUID, int radius);

    int getWorldBorder(UUID uuid);

    boolean isInsideBorder(Player player);

    boolean isInsideBorder(Block block);

    boolean isInsideBorder(Location location);


}
