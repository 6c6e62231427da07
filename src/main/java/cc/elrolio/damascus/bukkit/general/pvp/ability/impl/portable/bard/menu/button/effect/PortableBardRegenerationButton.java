package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.menu.button.effect;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.PortableBardAbility;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * Menu button that trades one held portable bard item for a regeneration ability item; the three
 * collaborators are fixed at construction.
 */
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
@AllArgsConstructor
public class PortableBardRegenerationButton extends Button {

    private final DamascusPlugin instance;
    private final IAbilityHandler abilityHandler;
    private final PortableBardAbility portableBardAbility;

    /**
     * Gets the name of this button.
     *
     * @param player the player viewing the button
     * @return the name of this button
     */
    @Override
    public String getName(final Player player) {
        // Empty name, description and null material are unused here, since getButtonItem builds
        // the whole item from config.
        return "";
    }

    /**
     * Gets the description lines of this button.
     *
     * @param player the player viewing the button
     * @return a list of descriptions for this button
     */
    @Override
    public List<String> getDescription(final Player player) {
        return Collections.emptyList();
    }

    /**
     * Gets the material of this button.
     *
     * @param player the player viewing the button
     * @return the material of this button
     */
    @Override
    public Material getMaterial(final Player player) {
        return null;
    }

    /**
     * Gets the button item.
     *
     * @param player the player to have the button shown to
     * @return the ItemStack of the button
     */
    @Override
    public ItemStack getButtonItem(final Player player) {
        // The configured type is upper-cased with Locale.ROOT so matching does not depend on the
        // server locale; an unknown type falls back to a ghast tear.
        return new ItemBuilder(XMaterial.matchXMaterial(
                AbilityConfig.PORTABLE_BARD_MENU_BUTTON_REGENERATION_TYPE.toUpperCase(Locale.ROOT))
                .orElse(XMaterial.GHAST_TEAR))
                .setName(AbilityConfig.PORTABLE_BARD_MENU_BUTTON_REGENERATION_NAME)
                .setLore(AbilityConfig.PORTABLE_BARD_MENU_BUTTON_REGENERATION_LORE)
                .build();
    }

    /**
     * Called when the button is clicked.
     *
     * @param player the player who clicked
     * @param slot   the slot clicked
     * @param type   the type of click
     */
    @Override
    public void clicked(Player player, int slot, ClickType type) {
        final ItemStack itemInHand = player.getItemInHand();

        // The held item is checked at click time, not when the menu opened, so swapping hands
        // while the menu is open is caught here.
        if (itemInHand != null && portableBardAbility.isAbilityItem(itemInHand)) {
            // If no ability is registered under the configured name, nothing is consumed or given
            // and no message is sent.
            abilityHandler.getAbilityItem(AbilityConfig.PORTABLE_REGENERATION_ABILITY_NAME)
                    .ifPresent(ability -> {
                        // A false result from the use event stops the trade before any item is
                        // taken.
                        if (!portableBardAbility.callUseEvent(player)) {
                            return;
                        }

                        // The held item is consumed before the reward is given; both happen in the
                        // same tick.
                        processItemUpdate(player, itemInHand);

                        // The reward stack size comes from PORTABLE_BARD_ITEMS_PER_USE,
                        // independent of how many items were held.
                        final ItemStack itemStack = ability.getItem(AbilityConfig.PORTABLE_BARD_ITEMS_PER_USE);
                        ItemUtil.giveItem(player, itemStack);

                        player.sendMessage(CC.chat(AbilityConfig.PORTABLE_BARD_REGENERATION_GIVEN));
                    });

            // Return here so a valid click never reaches the delayed close below.
            return;
        }

        // Not holding a portable bard item: close the menu one tick later and notify the player
        instance.getServer().getScheduler().runTaskLater(instance, () -> {
            player.closeInventory();
            player.sendMessage(CC.chat(AbilityConfig.PORTABLE_BARD_NONE_TO_USE));
        }, 1);
    }

    // Consumes one portable bard item from the player's hand
    private void processItemUpdate(Player player, ItemStack itemInHand) {
        // When the last item is used the menu is closed, since the player has nothing left to
        // spend; otherwise the stack is reduced in place, e.g. 3 becomes 2.
        if (itemInHand.getAmount() == 1) {
            player.closeInventory();
            player.setItemInHand(null);
        } else {
            itemInHand.setAmount(itemInHand.getAmount() - 1);
        }
    }
}
