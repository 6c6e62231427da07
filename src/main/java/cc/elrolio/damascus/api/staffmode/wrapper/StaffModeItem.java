package cc.elrolio.damascus.api.staffmode.wrapper;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A class for holding the necessary data for protected staff mode item creation
 */
@RequiredArgsConstructor @Getter public class StaffModeItem {
  /**
   * Material the item is built from; build parses it into a fresh stack.
   */
  private final XMaterial type;
  private final String name;
  private final List<String> lore;
  private final int slot;

  /**
   * Boolean NBT tag written true by build and required true by isSimilar; items sharing this key
   * are treated as the same protected item.
   */
  private final String nbtKey;

  /**
   * Checks if the given {@link ItemStack} is a protected staff mode inventory item
   *
   * @param stack the item to check
   * @return whether {@code stack} may be a protected item
   */
  public boolean isSimilar(ItemStack stack) {
    if (stack == null) {
      return false;
    }

    // Air or an empty stack cannot carry the tag, so it is rejected before touching NBT.
    if (XMaterial.matchXMaterial(stack) == XMaterial.AIR || stack.getAmount() < 1) {
      return false;
    }

    // A tag present but set false does not count, so both the presence check and the value are
    // needed.
    return NBT.modify(stack, nbt -> nbt.hasTag(this.nbtKey) && nbt.getBoolean(this.nbtKey));
  }

  /**
   * Builds the {@link StaffModeItem} into an {@link ItemStack} with every property correctly applied
   *
   * @return a built {@link StaffModeItem}
   */
  public ItemStack build() {
    ItemStack stack = this.type.parseItem();
    ItemMeta meta = stack.getItemMeta();
    meta.setDisplayName(CC.chat(this.name));
    meta.setLore(CC.chat(this.lore));
    stack.setItemMeta(meta);
    // Tagging comes after setItemMeta so the meta write cannot replace the NBT marker that
    // isSimilar looks for.
    NBT.modify(stack, nbt -> nbt.setBoolean(this.nbtKey, true));
    return stack;
  }
}
