package cc.elrolio.damascus.bukkit.general.pvp.kit.list.general;

import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.general.pvp.kit.list.preview.KitPreviewMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lombok.AllArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * One kit in the kit list, shown with its icon, display name and lore; clicking it opens the
 * preview of the kit's contents.
 */
@AllArgsConstructor
public class KitListButton extends Button {

    private final KitWrapper kitWrapper;

    @Override
    public String getName(Player player) {
        return "";
    }

    @Override
    public List<String> getDescription(Player player) {
        return Collections.emptyList();
    }

    @Override
    public Material getMaterial(Player player) {
        return null;
    }

    @Override
    public ItemStack getButtonItem(Player player) {
        // An icon that names no known material falls back to a chest.
        return new ItemBuilder(XMaterial.matchXMaterial(kitWrapper.getKitIcon().toUpperCase(Locale.ROOT)).orElse(XMaterial.CHEST))
                .setName(kitWrapper.getKitDisplayName())
                .setLore(kitWrapper.getKitLore())
                .build();
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // Slot and click type are ignored. Every click opens a new preview.
        new KitPreviewMenu(kitWrapper).openMenu(player);
    }
}
