/*
 * Declares a single lookup that gives back a CachedSkin for a player.
 */
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.player;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.data.CachedSkin;

import org.bukkit.entity.Player;

public interface IPlayerAdapter {

    CachedSkin getByPlayer(Player player);

}
