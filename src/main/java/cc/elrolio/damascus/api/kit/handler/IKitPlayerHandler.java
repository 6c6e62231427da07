package cc.elrolio.damascus.api.kit.handler;

import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;

import org.bukkit.entity.Player;

/**
 * Applies kits to players; callers choose whether the kit's cooldown is recorded.
 */
public interface IKitPlayerHandler {

    /**
     * Apply a kit to a player.
     *
     * @param player The player to apply the kit to.
     * @param wrapper The {@link KitWrapper} to apply.
     * @param applyCooldown Whether the cooldown should be applied to the player.
     */
    void applyKit(Player player, KitWrapper wrapper, boolean applyCooldown);
}
