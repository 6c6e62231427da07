/*
 * Keeps each online player's active armor class in step with what they are wearing, on a repeating
 * server timer. Each run compares the worn class, valid only where the handler allows it at the
 * player's location, with the class stored in the handler's active map. An unchanged class is
 * ticked. Otherwise the old class is removed, unapplied and announced, and then the new one is
 * stored, applied and announced.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.runnable;

import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.handler.ArmorClassHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ArmorClassRunnable extends BukkitRunnable {

    private final DamascusPlugin instance;
    private final ArmorClassHandler armorClassHandler;

    public ArmorClassRunnable(final DamascusPlugin instance, final ArmorClassHandler armorClassHandler) {
        this.instance = instance;
        this.armorClassHandler = armorClassHandler;
        // Scheduling happens in the constructor, so creating an instance starts the repeating
        // task; TICK_INTERVAL_TICKS is both the first delay and the period.
        this.runTaskTimer(instance, ArmorClassConfig.TICK_INTERVAL_TICKS, ArmorClassConfig.TICK_INTERVAL_TICKS);
    }

    @Override
    public void run() {
        // Removals and puts below go through the map the handler returns.
        final Map<UUID, AbstractArmorClass> active = armorClassHandler.getActiveClasses();
        for (final Player player : instance.getServer().getOnlinePlayers()) {
            final Optional<AbstractArmorClass> wearing = armorClassHandler.findWearing(player)
                    .filter(armorClass -> armorClassHandler.isAllowed(player.getLocation()));
            final AbstractArmorClass current = active.get(player.getUniqueId());
            // The check is by reference: the same instance only ticks, while any other instance,
            // even of the same class, triggers unapply and then apply.
            if (current != null && wearing.isPresent() && wearing.get() == current) {
                current.tick(player);
                continue;
            }

            // The old class is unapplied before a new one is applied, so switching from A to B
            // undoes A's effects first. This loop never reaches entries for players who are
            // offline.
            if (current != null) {
                active.remove(player.getUniqueId());
                current.unapply(player);
                player.sendMessage(CC.chat(ArmorClassConfig.DEACTIVATED_MESSAGE.replace("%class%", current.getDisplayName())));
                XSeriesUtil.playSound(player, ArmorClassConfig.UNEQUIP_SOUND);
            }

            // Runs both for a player who had no class and after a switch.
            if (wearing.isPresent()) {
                active.put(player.getUniqueId(), wearing.get());
                wearing.get().apply(player);
                player.sendMessage(CC.chat(ArmorClassConfig.ACTIVATED_MESSAGE.replace("%class%", wearing.get().getDisplayName())));
                XSeriesUtil.playSound(player, ArmorClassConfig.EQUIP_SOUND);
            }
        }
    }
}
