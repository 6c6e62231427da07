/*
 * When one player hits another while holding the item-counter ability item, the attacker is told
 * how many health potions, golden apples, enchanted golden apples and registered ability items the
 * victim carries. onDamage checks the event, the held item and the shared canUseAgainst and
 * canActivate gates, then scans the target's inventory once. It fills the configured message
 * template, sends one extra line per ability item found, and only then calls consume. Which
 * materials and damage values count as each potion or food is read from AbilityConfig on every
 * hit.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.itemcounter;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityEffectUtil;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbstractDamascusAbilityListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class ItemCounterListener extends AbstractDamascusAbilityListener<ItemCounterAbility> {

    public ItemCounterListener(AbilityListenerContext context, ItemCounterAbility ability) {
        super(context, ability);
    }

    /**
     * MONITOR runs after every other priority, so the cancelled check below sees the final outcome
     * of the other handlers.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (event.isCancelled() || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player)) {
            return;
        }

        Player target = (Player) event.getEntity();
        Player damager = (Player) event.getDamager();
        if (!ability.isAbilityItem(damager.getItemInHand())) {
            return;
        }
        // The targeting check runs before the activation check, so a disallowed target stops here
        // without reaching canActivate.
        if (!canUseAgainst(damager, target, false) || !canActivate(damager, false, false)) {
            return;
        }

        int healthPotions = 0;
        int goldenApples = 0;
        int enchantedGoldenApples = 0;
        // LinkedHashMap keeps ability names in the order they were first found in the inventory,
        // which is also the order their lines are sent.
        Map<String, Integer> abilities = new LinkedHashMap<>();
        // Configured material names are resolved on every hit, with the listed XMaterial constant
        // passed to matchMaterial as the alternative.
        XMaterial healthPotionType = AbilityEffectUtil.matchMaterial(
                AbilityConfig.ITEM_COUNTER_HEALTH_POTION_TYPE,
                XMaterial.POTION);
        XMaterial goldenAppleType = AbilityEffectUtil.matchMaterial(
                AbilityConfig.ITEM_COUNTER_GOLDEN_APPLE_TYPE,
                XMaterial.GOLDEN_APPLE);
        XMaterial enchantedGoldenAppleType = AbilityEffectUtil.matchMaterial(
                AbilityConfig.ITEM_COUNTER_ENCHANTED_GOLDEN_APPLE_TYPE,
                XMaterial.ENCHANTED_GOLDEN_APPLE);

        for (ItemStack content : target.getInventory().getContents()) {
            // Empty slots are skipped before matchXMaterial is called on them.
            if (AbilityEffectUtil.isAir(content)) {
                continue;
            }

            XMaterial contentType = XMaterial.matchXMaterial(content);
            // Branches are tried in order and a stack lands in at most one bucket, so a golden
            // apple whose damage value matches both the golden-apple and enchanted settings counts
            // only as a golden apple.
            if (contentType == healthPotionType
                    && content.getDurability() == AbilityConfig.ITEM_COUNTER_HEALTH_POTION_DURABILITY) {
                healthPotions += content.getAmount();
            } else if (contentType == goldenAppleType
                    && content.getDurability() == AbilityConfig.ITEM_COUNTER_GOLDEN_APPLE_DURABILITY) {
                goldenApples += content.getAmount();
            } else if (contentType == enchantedGoldenAppleType
                    || (contentType == XMaterial.GOLDEN_APPLE
                    && content.getDurability() == AbilityConfig.ITEM_COUNTER_ENCHANTED_GOLDEN_APPLE_DURABILITY)) {
                // An enchanted apple counts either by its own configured material or as a plain
                // GOLDEN_APPLE carrying the enchanted damage value.
                enchantedGoldenApples += content.getAmount();
            } else {
                // Anything else is checked against every registered ability, and the first match
                // adds the stack size under its display name; stacks of 3 and 2 of the same
                // ability item merge into one entry of 5. Items that match no ability are ignored.
                abilityHandler.getAllAbilities().stream()
                        .filter(registered -> registered.isAbilityItem(content))
                        .findFirst()
                        .ifPresent(registered -> abilities.merge(
                                registered.getAbilityItemDisplayName(),
                                content.getAmount(),
                                Integer::sum));
            }
        }

        // Copied into effectively final locals so the lambda below can capture them.
        int finalHealthPotions = healthPotions;
        int finalGoldenApples = goldenApples;
        int finalEnchantedGoldenApples = enchantedGoldenApples;

        List<String> lines = AbilityConfig.ITEM_COUNTER_MESSAGE.stream()
                .map(line -> line
                        .replace("%target%", target.getName())
                        .replace("%health_potions%", String.valueOf(finalHealthPotions))
                        .replace("%golden_apples%", String.valueOf(finalGoldenApples))
                        .replace("%enchanted_golden_apples%", String.valueOf(finalEnchantedGoldenApples)))
                .collect(Collectors.toList());

        // The template lines are sent first, then one configured line per ability item found.
        CC.chat(lines).forEach(damager::sendMessage);
        abilities.forEach((name, amount) -> damager.sendMessage(CC.chat(
                AbilityConfig.ITEM_COUNTER_ABILITY_LINE
                        .replace("%ability%", name)
                        .replace("%amount%", String.valueOf(amount)))));
        // Every earlier return skips this call, so the item is consumed only after the attacker
        // has received the counts.
        consume(damager);
    }
}
