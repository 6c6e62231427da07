/*
 * Counts hits landed with the scrambler in hand. Once processRequiredHit from the base class
 * reports that the required number is reached, one scrambler is used up, the victim's hotbar is
 * shuffled and both players get messages. hitCounter belongs to this listener but is passed to
 * processRequiredHit, which updates it.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.scrambler;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Hitting a player the configured number of times with the scrambler shuffles the nine slots of
 * their hotbar.
 */
public class ScramblerListener extends AbstractDamascusAbilityListener<ScramblerAbility> {

    public ScramblerListener(AbilityListenerContext context, ScramblerAbility ability) {
        super(context, ability);
    }

    /**
     * Hit counts shared across events and passed to processRequiredHit on every qualifying hit.
     */
    private final Map<UUID, Integer> hitCounter = new HashMap<>();

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        // Cancelled hits do not count toward activation.
        if (event.isCancelled() || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) {
            return;
        }

        final Player target = (Player) event.getEntity();
        final Player damager = (Player) event.getDamager();

        // The item is checked at the moment of the hit, so a hit with anything else in hand is not
        // counted.
        if (!ability.isAbilityItem(damager.getItemInHand())) {
            return;
        }

        if (!processRequiredHit(damager, target, hitCounter, AbilityConfig.SCRAMBLER_REQUIRED_HITS, null)) {
            return;
        }

        consume(damager);

        scrambleHotbar(target);

        sendLines(target, AbilityConfig.SCRAMBLER_TARGET_MESSAGE, damager, target);
        damager.sendMessage(message(AbilityConfig.SCRAMBLER_DAMAGER_MESSAGE, damager, target));
    }

    /**
     * Slots 0 to 8 are the hotbar. Empty slots are shuffled too, so items can land in slots that
     * were empty. updateInventory resends the result to the client.
     */
    private void scrambleHotbar(Player target) {
        final PlayerInventory inventory = target.getInventory();
        final List<ItemStack> hotbar = new ArrayList<>();

        for (int slot = 0; slot < 9; slot++) {
            hotbar.add(inventory.getItem(slot));
        }

        Collections.shuffle(hotbar);

        for (int slot = 0; slot < 9; slot++) {
            inventory.setItem(slot, hotbar.get(slot));
        }

        target.updateInventory();
    }
}
