/*
 * Right-clicking with the kit-swapper item trades the player's worn armor set for a full set of
 * another material carried in the inventory. onInteract finds the worn material with
 * getEquippedArmorType and asks findNextArmorSet for a replacement, which also fills a
 * part-to-slot map. After canActivate and consume, swapArmor exchanges each worn piece with the
 * inventory slot its replacement came from. The ArmorType and ArmorPart enums classify items by
 * the prefix and suffix of their XMaterial name.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.kitswapper;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class KitSwapperListener extends AbstractDamascusAbilityListener<KitSwapperAbility> {

    public KitSwapperListener(AbilityListenerContext context, KitSwapperAbility ability) {
        super(context, ability);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (!ability.isAbilityItem(event.getItem()) || !isRightClick(event.getAction())) {
            return;
        }

        // Once the held item is known to be the ability item, its normal right-click use is
        // cancelled, even if the swap fails below.
        event.setCancelled(true);

        final ArmorType current = this.getEquippedArmorType(player);
        if (current == null) {
            // Reached when any armor slot is empty, holds an unrecognised material, or the four
            // pieces differ in material.
            player.sendMessage(message(AbilityConfig.KIT_SWAPPER_NO_SET, player, null));
            return;
        }

        // findNextArmorSet fills this with the inventory slot of each chosen piece, and swapArmor
        // needs it to put the old piece back there.
        Map<ArmorPart, Integer> slots = new HashMap<>();
        Map<ArmorPart, ItemStack> nextSet = this.findNextArmorSet(player, current, slots);
        if (nextSet.isEmpty()) {
            player.sendMessage(message(AbilityConfig.KIT_SWAPPER_NO_OTHER_SET, player, null));
            return;
        }

        // Activation is checked only after a replacement set is found, so players without one get
        // the config message and never reach canActivate.
        if (!canActivate(player, true, false)) {
            return;
        }

        consume(player);
        this.swapArmor(player, nextSet, slots);
        // Resends the inventory so the client shows the moved pieces.
        player.updateInventory();
        player.sendMessage(message(AbilityConfig.KIT_SWAPPER_SUCCESS, player, null));
    }

    /**
     * Returns the one material shared by all worn pieces, or null as soon as a slot is empty or
     * its material differs. For example, diamond helmet, chestplate and leggings with iron boots
     * gives null.
     */
    private ArmorType getEquippedArmorType(Player player) {
        ItemStack[] armor = player.getInventory().getArmorContents();
        ArmorType current = null;
        for (ItemStack item : armor) {
            if (AbilityEffectUtil.isAir(item)) {
                return null;
            }
            ArmorType type = ArmorType.fromItem(item);
            if (type == null || (current != null && current != type)) {
                return null;
            }
            current = type;
        }
        return current;
    }

    /**
     * Tries each other material in enum order (diamond, iron, gold, chainmail, leather) and
     * returns the first one with all four parts somewhere in the inventory. With diamond worn and
     * both iron and leather sets carried, iron is chosen. When no set is complete it returns an
     * empty map and leaves slots untouched.
     */
    private Map<ArmorPart, ItemStack> findNextArmorSet(Player player, ArmorType current, Map<ArmorPart, Integer> slots) {
        for (ArmorType type : ArmorType.values()) {
            if (type == current) {
                continue;
            }

            Map<ArmorPart, ItemStack> armorMap = new HashMap<>();
            Map<ArmorPart, Integer> foundSlots = new HashMap<>();
            // Re-read for each candidate type; null slots are skipped.
            ItemStack[] contents = player.getInventory().getContents();
            for (int slot = 0; slot < contents.length; slot++) {
                ItemStack item = contents[slot];
                if (item == null) {
                    continue;
                }
                ArmorType armorType = ArmorType.fromItem(item);
                ArmorPart part = ArmorPart.fromItem(item);
                // Items with a matching prefix that are not armor, such as a diamond sword, fail
                // here because ArmorPart finds no suffix.
                if (armorType != type || part == null) {
                    continue;
                }

                ItemStack currentItem = armorMap.get(part);
                // For duplicate pieces of one part, the highest Protection level wins, and with >=
                // a tie goes to the later slot. Two Protection II iron helmets in slots 3 and 9
                // resolve to slot 9.
                if (currentItem == null
                        || item.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL)
                        >= currentItem.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL)) {
                    armorMap.put(part, item);
                    foundSlots.put(part, slot);
                }
            }

            // Only a complete set of four parts is accepted.
            if (armorMap.size() == ArmorPart.values().length) {
                slots.putAll(foundSlots);
                return armorMap;
            }
        }
        return Collections.emptyMap();
    }

    /**
     * For each part, the worn piece is written into the slot the replacement came from before the
     * replacement is equipped; reversing the two calls would lose the worn piece. slots.get cannot
     * return null here because findNextArmorSet fills it for the same four parts as nextSet.
     */
    private void swapArmor(Player player, Map<ArmorPart, ItemStack> nextSet, Map<ArmorPart, Integer> slots) {
        for (Map.Entry<ArmorPart, ItemStack> entry : nextSet.entrySet()) {
            ArmorPart part = entry.getKey();
            ItemStack next = entry.getValue();
            int slot = slots.get(part);
            switch (part) {
                case HELMET:
                    player.getInventory().setItem(slot, player.getInventory().getHelmet());
                    player.getInventory().setHelmet(next);
                    break;
                case CHESTPLATE:
                    player.getInventory().setItem(slot, player.getInventory().getChestplate());
                    player.getInventory().setChestplate(next);
                    break;
                case LEGGINGS:
                    player.getInventory().setItem(slot, player.getInventory().getLeggings());
                    player.getInventory().setLeggings(next);
                    break;
                case BOOTS:
                    player.getInventory().setItem(slot, player.getInventory().getBoots());
                    player.getInventory().setBoots(next);
                    break;
            }
        }
    }

    /**
     * Declaration order is also the order findNextArmorSet searches in.
     */
    private enum ArmorType {
        DIAMOND,
        IRON,
        GOLD,
        CHAINMAIL,
        LEATHER;

        /**
         * Matches by name prefix in declaration order, so IRON_LEGGINGS gives IRON. Gold armor
         * named GOLDEN_ is caught by the special case once the loop reaches GOLD. Names with none
         * of these prefixes give null.
         */
        private static ArmorType fromItem(ItemStack item) {
            String name = XMaterial.matchXMaterial(item).name();
            for (ArmorType type : values()) {
                if (type == GOLD && name.startsWith("GOLDEN_")) {
                    return GOLD;
                }
                if (name.startsWith(type.name())) {
                    return type;
                }
            }
            return null;
        }
    }

    private enum ArmorPart {
        HELMET,
        CHESTPLATE,
        LEGGINGS,
        BOOTS;

        /**
         * Matches by name suffix, so CHAINMAIL_BOOTS gives BOOTS. Anything without one of the four
         * suffixes, such as a sword, gives null.
         */
        private static ArmorPart fromItem(ItemStack item) {
            final String name = XMaterial.matchXMaterial(item).name();
            for (ArmorPart part : values()) {
                if (name.endsWith(part.name())) {
                    return part;
                }
            }
            return null;
        }
    }
}
