package cc.elrolio.damascus.bukkit.general.crate.menu;

import cc.elrolio.damascus.api.crate.wrapper.CrateRewardWrapper;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import lombok.Generated;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CratePreviewButton extends Button {

    private final CrateRewardWrapper crateRewardWrapper;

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
        Optional<ItemStack> optional = this.crateRewardWrapper.getItem();
        return optional.orElseGet(() -> new ItemBuilder(
                        XMaterial.matchXMaterial(this.crateRewardWrapper.getPreviewType().toUpperCase(Locale.ROOT)).orElse(XMaterial.PAPER))
                .setAmount(this.crateRewardWrapper.getPreviewAmount())
                .setName(this.crateRewardWrapper.getPreviewItemName())
                .setLore(this.crateRewardWrapper.getPreviewItemLore())
                .build());
    }

    @Generated
    public CratePreviewButton(CrateRewardWrapper crateRewardWrapper) {
        this.crateRewardWrapper = crateRewardWrapper;
    }

}
