/*
 * Turns configured loot lines into weighted entries, picks one at random by weight, and builds the
 * reward item for a picked entry. A line has the form
 * material|amount|weight|name|lore|enchantments|commands, with the last four optional. Lore and
 * commands are split on semicolons, enchantments on commas. The material is an item name, NONE for
 * no item, or ABILITY:<name> or ABILITY:* to fetch an item from the ability handler; if that
 * handler is absent, no item is made.
 */
package cc.elrolio.damascus.bukkit.general.itembox.util;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

@Getter
@AllArgsConstructor
public class ItemBoxLoot {

    private final String material;
    private final int amount;
    /**
     * Relative chance used by roll; parse makes it at least 1.
     */
    private final int weight;
    private final String displayName;
    private final List<String> lore;
    private final List<String> enchantments;
    private final List<String> commands;

    public static List<ItemBoxLoot> parse(Collection<String> definitions) {
        List<ItemBoxLoot> loot = new ArrayList<>();

        for (String definition : definitions) {
            // The -1 limit keeps trailing empty fields, so "STONE|1|5||" gives five parts instead
            // of three.
            String[] split = definition.split("\\|", -1);
            // Lines that lack a material, amount and weight are skipped silently.
            if (split.length < 3) {
                continue;
            }

            try {
                // Amount and weight are clamped up to 1, so "STONE|0|-4" becomes one stone with
                // weight 1. The display name is kept untrimmed, and a non-numeric amount or weight
                // drops the whole line.
                loot.add(new ItemBoxLoot(
                        split[0].trim(),
                        Math.max(1, Integer.parseInt(split[1].trim())),
                        Math.max(1, Integer.parseInt(split[2].trim())),
                        split.length > 3 ? split[3] : "",
                        split.length > 4 ? list(split[4], ";") : Collections.emptyList(),
                        split.length > 5 ? list(split[5], ",") : Collections.emptyList(),
                        split.length > 6 ? list(split[6], ";") : Collections.emptyList()
                ));
            } catch (NumberFormatException ignored) {
                // Skip invalid loot lines.
            }
        }

        return loot;
    }

    private static List<String> list(String value, String separator) {
        // Trims each part and drops blanks, so " a ; ;b" gives [a, b].
        return Arrays.stream(value.split(separator))
                .map(String::trim)
                .filter(part -> !part.isEmpty())
                .collect(Collectors.toList());
    }

    public static ItemBoxLoot roll(List<ItemBoxLoot> loot) {
        // Example: weights 5, 3 and 2 give a total of 10. A roll of 6 becomes 1 after the first
        // entry and -2 after the second, so the second is picked. Each entry's chance is its
        // weight over the total.
        int total = loot.stream().mapToInt(ItemBoxLoot::getWeight).sum();
        // An empty list gives a total of 0 and returns null.
        if (total <= 0) {
            return null;
        }

        int roll = ThreadLocalRandom.current().nextInt(total);
        for (ItemBoxLoot entry : loot) {
            roll -= entry.getWeight();
            if (roll < 0) {
                return entry;
            }
        }

        // Reached only if no entry brings roll below zero.
        return loot.get(0);
    }

    public Optional<ItemStack> createItem(Optional<IAbilityHandler> abilityHandler) {
        // The prefix test ignores case, so "ability:Foo" is handled too.
        if (material.toUpperCase().startsWith("ABILITY:")) {
            return createAbility(abilityHandler);
        }

        if (material.equalsIgnoreCase("NONE")) {
            return Optional.empty();
        }

        Optional<XMaterial> xMaterial = XSeriesUtil.material(material);
        if (!xMaterial.isPresent()) {
            return Optional.empty();
        }

        ItemBuilder builder = new ItemBuilder(xMaterial.get(), amount);
        if (!displayName.isEmpty()) {
            builder.setName(CC.chat(displayName));
        }
        if (!lore.isEmpty()) {
            builder.setLore(new ArrayList<>(CC.chat(lore)));
        }

        ItemStack item = builder.build();
        applyEnchantments(item);
        return Optional.of(item);
    }

    private Optional<ItemStack> createAbility(Optional<IAbilityHandler> abilityHandler) {
        if (!abilityHandler.isPresent()) {
            return Optional.empty();
        }

        // Cutting by the prefix length works for any casing the check accepted; "ABILITY: Foo "
        // yields "Foo".
        String name = material.substring("ABILITY:".length()).trim();
        Optional<AbstractAbility> ability;

        // "*" picks one registered ability uniformly at random; if none are registered, no item is
        // given.
        if (name.equals("*")) {
            List<AbstractAbility> abilities = new ArrayList<>(abilityHandler.get().getAllAbilities());
            ability = abilities.isEmpty() ? Optional.empty() : Optional.of(abilities.get(ThreadLocalRandom.current().nextInt(abilities.size())));
        } else {
            ability = abilityHandler.get().getAbilityItem(name);
        }

        // Ability items use only amount; display name, lore and enchantments do not apply.
        return ability.map(value -> value.getItem(amount));
    }

    private void applyEnchantments(ItemStack item) {
        for (String entry : enchantments) {
            // Entries take the form name:level, split with a limit of 2. A missing or non-numeric
            // level becomes 1, so "SHARPNESS:x" applies level 1, and unknown names are skipped.
            String[] split = entry.split(":", 2);
            Optional<Enchantment> enchantment = XSeriesUtil.enchantment(split[0].trim());
            if (!enchantment.isPresent()) {
                continue;
            }

            int level = 1;
            try {
                level = split.length > 1 ? Integer.parseInt(split[1].trim()) : 1;
            } catch (NumberFormatException exception) {
                level = 1;
            }

            ItemMeta meta = item.getItemMeta();
            // Stored-enchantment meta, as on enchanted books, holds the enchantment as stored
            // rather than applied. The meta must be set back because getItemMeta returns a copy.
            // Other items get the enchantment directly, with level and item type unchecked.
            if (meta instanceof EnchantmentStorageMeta) {
                ((EnchantmentStorageMeta) meta).addStoredEnchant(enchantment.get(), level, true);
                item.setItemMeta(meta);
            } else {
                item.addUnsafeEnchantment(enchantment.get(), level);
            }
        }
    }

}
