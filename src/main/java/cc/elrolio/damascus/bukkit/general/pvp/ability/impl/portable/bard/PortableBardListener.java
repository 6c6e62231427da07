package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.PortableBardMenu;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Right clicking with a portable bard opens the menu where it is traded for one of the portable
 * effect items; the cooldown and the item are taken by the menu's buttons.
 */
@RequiredArgsConstructor
public class PortableBardListener implements Listener {

    private final DamascusPlugin instance;
    private final IAbilityHandler abilityHandler;
    private final PortableBardAbility portableBardAbility;

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        // Left clicks and other actions are not cancelled, so the item behaves normally for them.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        if (!this.portableBardAbility.isAbilityItem(event.getItem())) return;

        // Cancelled so the item itself (an ink sac by default) is not used on the block.
        event.setCancelled(true);

        // A new menu is built on every click. Nothing is taken from the player here.
        new PortableBardMenu(this.instance, this.abilityHandler, this.portableBardAbility).openMenu(event.getPlayer());
    }
}
