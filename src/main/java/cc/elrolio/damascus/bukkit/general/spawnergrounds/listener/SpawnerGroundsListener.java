/*
 * Reacts to player movement, damage to players and block placement by asking the spawner grounds
 * handler which area, if any, holds the relevant location. Crossing an area boundary sends leave
 * and enter messages. Inside an area, hits on players are cancelled when PVP is off in config, and
 * placed spawners are limited to the configured allowed types.
 */
package cc.elrolio.damascus.bukkit.general.spawnergrounds.listener;

import cc.elrolio.damascus.api.spawnergrounds.handler.ISpawnerGroundsHandler;
import cc.elrolio.damascus.bukkit.config.SpawnerGroundsConfig;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Enforces the spawner grounds rules: enter/leave messages, PVP blocking and allowed-spawner restrictions.
 */
@AllArgsConstructor
public class SpawnerGroundsListener implements Listener {

    /**
     * Shared area lookup; each handler calls findArea on it once past its early returns.
     */
    private final ISpawnerGroundsHandler spawnerGroundsHandler;

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {

        // Only the block coordinates matter for area membership; ignore head/camera rotation.
        if (event.getFrom().getBlockX() == event.getTo().getBlockX()
                && event.getFrom().getBlockZ() == event.getTo().getBlockZ()
                && event.getFrom().getBlockY() == event.getTo().getBlockY()) {
            return;
        }

        // The lookups run only after the block check above, so moves within one block cost no area
        // scans.
        Optional<String> from = this.spawnerGroundsHandler.findArea(event.getFrom());
        Optional<String> to = this.spawnerGroundsHandler.findArea(event.getTo());

        // Only react when crossing an area boundary, not when walking around inside one.
        if (from.equals(to)) {
            return;
        }

        Player player = event.getPlayer();
        from.ifPresent(area -> player.sendMessage(CC.chat(SpawnerGroundsConfig.LEAVE_MESSAGE.replace("%area%", area))));
        to.ifPresent(area -> player.sendMessage(CC.chat(SpawnerGroundsConfig.ENTER_MESSAGE.replace("%area%", area))));
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        // Nothing is blocked when PVP is enabled or the victim isn't a player.
        if (SpawnerGroundsConfig.PVP_ENABLED || !(event.getEntity() instanceof Player)) {
            return;
        }

        // When this yields no player, the damage is left as it is.
        Player attacker = PlayerUtils.getDamageSource(event.getDamager());
        if (attacker == null) {
            return;
        }

        // The victim's location decides the area, not the attacker's, so a hit from outside on a
        // player inside is still cancelled.
        if (this.spawnerGroundsHandler.findArea(event.getEntity().getLocation()).isPresent()) {
            event.setCancelled(true);
            attacker.sendMessage(CC.chat(SpawnerGroundsConfig.PVP_BLOCKED_MESSAGE));
        }
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        // An empty allowed list means no restriction at all.
        if (SpawnerGroundsConfig.ALLOWED_SPAWNER_TYPES.isEmpty()) {
            return;
        }

        if (!XSeriesUtil.isType(event.getBlockPlaced(), XMaterial.SPAWNER)) {
            return;
        }

        if (!this.spawnerGroundsHandler.findArea(event.getBlockPlaced().getLocation()).isPresent()) {
            return;
        }

        // The spawner type comes from a tag on the held item. A null type is never allowed, and
        // the match ignores case, so "zombie" matches a configured "ZOMBIE".
        String type = ItemTagUtil.read(event.getItemInHand(), "damascus-spawner-type");
        boolean allowed = type != null && SpawnerGroundsConfig.ALLOWED_SPAWNER_TYPES.stream()
                .anyMatch(allowedType -> allowedType.equalsIgnoreCase(type));

        if (!allowed) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(CC.chat(SpawnerGroundsConfig.SPAWNER_NOT_ALLOWED_MESSAGE));
        }
    }

}
