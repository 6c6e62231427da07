package cc.elrolio.damascus.bukkit.general.reclaim.menu;

import cc.elrolio.damascus.api.reclaim.wrapper.ReclaimWrapper;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Menu button showing one reclaim. The item is built entirely in getButtonItem, so the name,
 * description and material getters return placeholders.
 */
@RequiredArgsConstructor
public class ReclaimListButton extends Button {

    private final ReclaimWrapper reclaimWrapper;

    /**
     * Retrieve Name of Button for {@link Player}
     *
     * @param player player viewing the button
     * @return {@link String} name
     */
    @Override
    public String getName(Player player) {
        return "";
    }

    /**
     * Retrieve Description for {@link Button}
     *
     * @param player player viewing the button
     * @return Lore of Description for {@link Button} for {@link Player}
     */
    @Override
    public List<String> getDescription(Player player) {
        return Collections.emptyList();
    }

    /**
     * Retrieve Material for {@link Button}
     *
     * @param player player viewing the button
     * @return {@link Material} of {@link Button} for {@link Player}
     */
    @Override
    public Material getMaterial(Player player) {
        return null;
    }

    /**
     * Retrieve ItemStack for Button
     *
     * @param player player viewing the button
     * @return {@link ItemStack} for {@link Button}
     */
    @Override
    public ItemStack getButtonItem(Player player) {
        String reclaimId = this.reclaimWrapper.getReclaimId();

        // Lore placeholders: %reclaimId%, %rank%, %commands% (command count) and %reclaimedUsers%
        // (count of users). With 3 commands and 12 users, "%commands%" becomes "3" and
        // "%reclaimedUsers%" becomes "12".
        List<String> lore = ReclaimConfig.RECLAIM_LIST_MENU_ITEM_LORE.stream().map(string -> string.replace("%reclaimId%", reclaimId)
                .replace("%rank%", this.reclaimWrapper.getReclaimRank())
                .replace("%commands%", String.valueOf(this.reclaimWrapper.getReclaimCommands().size()))
                .replace("%reclaimedUsers%", String.valueOf(this.reclaimWrapper.getReclaimedUsers().size()))).collect(Collectors.toList());

        // The raw command strings are appended after the configured lore lines, one line each.
        lore.addAll(this.reclaimWrapper.getReclaimCommands());

        // The configured material name is upper-cased before matching; if it is unknown, paper is
        // used.
        return new ItemBuilder(
                XMaterial.matchXMaterial(ReclaimConfig.RECLAIM_LIST_MENU_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.PAPER))
                .setName(ReclaimConfig.RECLAIM_LIST_MENU_ITEM_NAME.replace("%reclaim%", reclaimId))
                .setLore(lore)
                .build();
    }
}
