/*
 * Builds, recognises and updates crowbar items whose remaining uses are stored both as NBT
 * integers and in the lore text. getCrowbar makes an item of the configured material, tags it with
 * an item-class marker and sets starting counts of 1 spawner use and 6 portal uses. isCrowbar
 * checks the material, the amount and that marker. updateCrowbarLore and getCrowbarValues call
 * isCrowbar first, so they leave other items alone. Pairs are always ordered portals first,
 * spawners second.
 */
package cc.elrolio.damascus.bukkit.general.crowbar.handler;

import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.bukkit.config.CrowbarConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBTItem;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.pair.Pair;

import java.util.stream.Collectors;

import lombok.NoArgsConstructor;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@NoArgsConstructor
public class CrowbarService implements ICrowbarService {

    @Override
    public ItemStack getCrowbar() {
        // XMaterial.valueOf throws if the upper-cased configured type name is not an XMaterial
        // constant, and isCrowbar shares this lookup.
        ItemStack item = XMaterial.valueOf(CrowbarConfig.CROWBAR_ITEM_TYPE.toUpperCase()).parseItem();
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(CC.chat(CrowbarConfig.CROWBAR_ITEM_NAME));
        // The lore placeholders get the same starting counts that are written to NBT below, so a
        // new item's display and stored values agree.
        meta.setLore(CC.chat(CrowbarConfig.CROWBAR_ITEM_LORE.stream()
                .map(s -> s.replace("%spawners%", Integer.toString(1))
                        .replace("%portals%", Integer.toString(6))).collect(Collectors.toList())));

        item.setItemMeta(meta);

        NBT.modify(item, nbt -> {
            nbt.setString("damascus-item-class", "Crowbar");

            nbt.setInteger("spawners", 1);
            nbt.setInteger("portals", 6);
        });

        return item;
    }

    @Override
    public boolean isCrowbar(ItemStack item) {
        XMaterial type = XMaterial.valueOf(CrowbarConfig.CROWBAR_ITEM_TYPE.toUpperCase());

        if (XMaterial.matchXMaterial(item) != type) {
            return false;
        }

        if (item.getAmount() < 1) {
            return false;
        }

        NBTItem nbtItem = new NBTItem(item);

        if (!nbtItem.hasCustomNbtData()) {
            return false;
        }

        // The marker comparison ignores case, so a tag value of "crowbar" also matches.
        return nbtItem.hasTag("damascus-item-class") && nbtItem.getString("damascus-item-class").equalsIgnoreCase("Crowbar");
    }

    @Override
    public boolean updateCrowbarLore(ItemStack item, Pair<Integer, Integer> values) {
        if (!isCrowbar(item)) {
            return false;
        }

        ItemMeta meta = item.getItemMeta();
        int portals = values.getKey();
        int spawners = values.getValue();

        meta.setLore(CC.chat(CrowbarConfig.CROWBAR_ITEM_LORE.stream()
                .map(string -> string.replace("%portals%", Integer.toString(portals))
                        .replace("%spawners%", Integer.toString(spawners))).collect(Collectors.toList())));

        item.setItemMeta(meta);

        NBT.modify(item, nbt -> {
            nbt.setInteger("portals", portals);
            nbt.setInteger("spawners", spawners);
        });

        return true;
    }

    @Override
    public Pair<Integer, Integer> getCrowbarValues(ItemStack stack) {
        if (!isCrowbar(stack)) {
            // A non-crowbar yields (0, 0), the same as a crowbar with no uses left.
            return new Pair<>(0, 0);
        }

        NBTItem nbtItem = new NBTItem(stack);
        // A crowbar that is missing a count tag reads that count as zero.
        int portals = nbtItem.hasTag("portals") ? nbtItem.getInteger("portals") : 0;
        int spawners = nbtItem.hasTag("spawners") ? nbtItem.getInteger("spawners") : 0;

        return new Pair<>(portals, spawners);
    }

}
