/*
 * Builds the inventory item that shows one death ban entry in a list menu. The item type, name and
 * lore come from DeathBanConfig templates. Their placeholders are filled from the wrapped
 * DeathbanWrapper on every getButtonItem call, so config or entry changes show the next time the
 * item is built. getName, getDescription and getMaterial return empty or null values, and
 * getButtonItem builds the whole item by itself.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.menu;

import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.bukkit.config.DeathBanConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class DeathBanListButton extends Button {

    /**
     * The entry this button renders, fixed by the Lombok-generated constructor.
     */
    private final DeathbanWrapper deathbanWrapper;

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

        // Read once because the id fills %deathban% in the name and in every lore line.
        final String deathBanString = deathbanWrapper.getId();

        // The configured type is upper-cased with Locale.ROOT so matching does not depend on the
        // server's default locale, and any name XMaterial cannot match falls back to PAPER. Each
        // lore template line has %deathban%, %rank% and %duration% replaced in that order.
        // formatDurationWords reads getDuration as milliseconds, and with both flags true it drops
        // zero units at the front and end: 90000 gives "1 minute 30 seconds" and 3600000 gives "1
        // hour".
        return new ItemBuilder(
                XMaterial.matchXMaterial(
                        DeathBanConfig.DEATH_BAN_LIST_TYPE
                        .toUpperCase(
                                Locale.ROOT
                        )
                ).orElse(XMaterial.PAPER)
        )
                .setName(DeathBanConfig.DEATH_BAN_LIST_NAME.replace("%deathban%", deathBanString))
                .setLore(
                        DeathBanConfig.DEATH_BAN_LIST_LORE
                                .stream()
                                .map(
                                        string -> string
                                                .replace(
                                                        "%deathban%",
                                                        deathBanString
                                                )
                                                .replace(
                                                        "%rank%",
                                                        deathbanWrapper
                                                                .getRank()
                                                )
                                                .replace(
                                                        "%duration%",
                                                        DurationFormatUtils
                                                                .formatDurationWords(
                                                                        deathbanWrapper
                                                                        .getDuration(),
                                                                        true,
                                                                        true
                                                                )
                                                )
                                )
                                .collect(
                                        Collectors.toList()
                                )
                )
                .build();
    }

}
