package cc.elrolio.damascus.bukkit.general.menu;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.experimental.UtilityClass;

import org.bukkit.inventory.ItemStack;

/**
 * Helpers for building menu items from configuration. Materials given as text
 * are resolved through {@link XSeriesUtil} with a fallback material.
 */
@UtilityClass
public class ItemUtils {

    /**
     * Build an icon from config values.
     *
     * @param materialText config material name (resolved with {@code fallback})
     * @param fallback default material passed to the resolver
     * @param name display name
     * @param description config lore lines
     */
    public ItemStack build(String materialText, XMaterial fallback, String name, List<String> description) {
        // The amount is always 1 for config-built icons.
        return build(XSeriesUtil.material(materialText, fallback), name, description, 1);
    }

    /**
     * Build an icon from a resolved material.
     */
    public ItemStack build(XMaterial material, String name, List<String> description, int amount) {
        // A null description becomes empty lore rather than failing; the list is copied so the
        // builder gets a mutable list.
        List<String> lore = new ArrayList<>(CC.chat(description == null ? Collections.emptyList() : description));
        // Amounts below 1 are raised to 1.
        return new ItemBuilder(material, Math.max(1, amount)).setName(CC.chat(name)).setLore(lore).build();
    }

    /**
     * A blank filler pane used to frame menus.
     */
    public ItemStack filler() {
        // A single space name keeps the pane's display name blank in menus.
        return build(XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>(), 1);
    }
}
