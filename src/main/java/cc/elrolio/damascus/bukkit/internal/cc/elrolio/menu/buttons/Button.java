package cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One slot of a {@link cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu}: the item it
 * shows and what a click on it does.
 */
public abstract class Button {

    /**
     * The item's display name; null keeps the material's own name.
     */
    public abstract String getName(Player player);

    /**
     * The item's lore lines; null leaves the item without lore.
     */
    public abstract List<String> getDescription(Player player);

    public abstract Material getMaterial(Player player);

    /**
     * Builds the shown item from the material, name and description. A null material leaves the
     * slot empty.
     */
    public ItemStack getButtonItem(Player player) {
        Material material = this.getMaterial(player);

        if (material == null) {
            return null;
        }

        ItemStack item = new ItemStack(material);
        // Without meta the item is returned bare, with no name or lore.
        ItemMeta meta = item.getItemMeta();

        if (meta != null) {
            String name = this.getName(player);
            List<String> description = this.getDescription(player);

            if (name != null) {
                meta.setDisplayName(name);
            }

            if (description != null) {
                meta.setLore(description);
            }

            // The meta is a copy, so name and lore only show once it is set back on the item.
            item.setItemMeta(meta);
        }

        return item;
    }

    /**
     * Called when the player clicks the slot; the click is already cancelled. Does nothing unless
     * overridden.
     */
    public void clicked(Player player, int slot, ClickType clickType) {
    }

    /**
     * Plays where the player stands and only for that player.
     */
    public static void playSuccess(Player player) {
        player.playSound(player.getLocation(), Sound.NOTE_PIANO, 20F, 15F);
    }

}
