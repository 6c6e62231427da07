/*
 * Enforces the caps from an IEnchantHandler wherever enchanted items appear: enchanting-table
 * offers and results, anvil output, mob drops and fished items. Each handler first checks that the
 * handler is present and then applies one rule. An uncapped enchantment is left alone, a cap of 0
 * removes or blocks it, and a higher level is lowered to the cap. Table offers go through the
 * newer offer API by reflection, resolved once and cached in static fields shared by all
 * instances, and fall back to cost-hiding when that API is missing or fails. Anvil results are
 * denied rather than edited, while drops and catches are rewritten in place.
 */
package cc.elrolio.damascus.bukkit.management.limiter.enchant.listener;

import cc.elrolio.damascus.api.enchant.IEnchantHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.enchantment.PrepareItemEnchantEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Lombok builds the constructor from the two final instance fields; the static reflection fields
 * are not parameters.
 */
@AllArgsConstructor
public class EnchantListener implements Listener {

    private final IEnchantHandler enchantHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[EnchantListener]";
    private static Method GET_OFFERS_METHOD;
    private static Method GET_ENCHANTMENT_METHOD;
    private static Method GET_ENCHANTMENT_LEVEL_METHOD;
    private static Method SET_ENCHANTMENT_LEVEL_METHOD;
    /**
     * Set once the reflection lookup has been tried, so a failed lookup is not retried; a non-null
     * GET_OFFERS_METHOD then marks success.
     */
    private static boolean OFFER_REFLECTION_CHECKED;

    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onPrepareItemEnchant(PrepareItemEnchantEvent event) {

        if (!isHandlerAvailable()) {
            return;
        }

        // If the offer API handled the event, the legacy path is skipped; otherwise the item alone
        // decides whether enchanting is allowed.
        if (tryHandleModernOffers(event)) {
            return;
        }

        handleLegacyPrepare(event);
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onEnchantItem(EnchantItemEvent event) {

        if (!isHandlerAvailable()) {
            return;
        }

        // Edits the map returned by getEnchantsToAdd through its iterator, which allows removal
        // mid-walk. With the default caps, {DAMAGE_ALL=3, KNOCKBACK=2} becomes {DAMAGE_ALL=1}.
        Iterator<Entry<Enchantment, Integer>> iterator = event.getEnchantsToAdd().entrySet().iterator();

        while (iterator.hasNext()) {
            Entry<Enchantment, Integer> entry = iterator.next();

            Enchantment enchantment = entry.getKey();
            if (!enchantHandler.hasMaxEnchantment(enchantment)) {
                continue;
            }

            int maxLevel = enchantHandler.getMaxLevel(enchantment);
            if (maxLevel <= 0) {
                iterator.remove();
                continue;
            }

            if (entry.getValue() > maxLevel) {
                entry.setValue(maxLevel);
            }
        }

        // If every enchantment was removed, nothing would be applied, so the enchant is cancelled
        // instead.
        if (event.getEnchantsToAdd().isEmpty()) {
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onInventoryClick(InventoryClickEvent event) {

        if (!isHandlerAvailable()) {
            return;
        }

        // Cancellation is checked here by hand because this annotation does not set
        // ignoreCancelled.
        if (event.isCancelled()) {
            return;
        }

        if (!(event.getInventory() instanceof AnvilInventory)) {
            return;
        }

        // Raw slot 2 is the anvil's result slot; clicks on the two input slots pass through.
        if (event.getRawSlot() != 2) {
            return;
        }

        ItemStack current = event.getCurrentItem();
        if (current == null || current.getType() == Material.AIR) {
            return;
        }

        // The result is refused rather than repaired, and the player's inventory is resent so the
        // client view matches the server.
        if (hasIllegalEnchants(current)) {
            event.setResult(Event.Result.DENY);
            event.setCancelled(true);
            if (event.getWhoClicked() instanceof Player) {
                ((Player) event.getWhoClicked()).updateInventory();
            }
        }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onEntityDeath(EntityDeathEvent event) {

        if (!isHandlerAvailable()) {
            return;
        }

        // Player deaths are skipped, so items a player carried drop unchanged.
        if (event.getEntity() instanceof Player) {
            return;
        }

        for (ItemStack drop : event.getDrops()) {
            sanitizeIllegalEnchants(drop);
        }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
    public void onPlayerFishEvent(PlayerFishEvent event) {

        if (!isHandlerAvailable()) {
            return;
        }

        Entity caught = event.getCaught();
        if (caught instanceof Item) {
            // Only a caught item entity is sanitized; other caught entities are ignored.
            sanitizeIllegalEnchants(((Item) caught).getItemStack());
        }
    }

    /**
     * Returns true when the reflected offer API handled the event, even if it cancelled it.
     * Returns false when the API is missing or a reflective call failed, so the caller falls back
     * to the legacy check. With the defaults, a DAMAGE_ALL III offer is lowered to I, a KNOCKBACK
     * offer has its entry nulled, and an unlisted enchantment counts as a valid offer.
     */
    private boolean tryHandleModernOffers(PrepareItemEnchantEvent event) {

        if (!loadOfferReflection()) {
            return false;
        }

        try {
            Object[] offers = (Object[]) GET_OFFERS_METHOD.invoke(event);
            boolean hasValidOffer = false;

            for (int i = 0; i < offers.length; i++) {
                Object offer = offers[i];
                if (offer == null) {
                    continue;
                }

                Enchantment enchantment = (Enchantment) GET_ENCHANTMENT_METHOD.invoke(offer);
                int level = (int) GET_ENCHANTMENT_LEVEL_METHOD.invoke(offer);

                if (!enchantHandler.hasMaxEnchantment(enchantment)) {
                    hasValidOffer = true;
                    continue;
                }

                int maxLevel = enchantHandler.getMaxLevel(enchantment);
                if (maxLevel <= 0) {
                    // Clears this entry in the array returned by getOffers instead of offering a
                    // blocked enchantment.
                    offers[i] = null;
                    continue;
                }

                if (level > maxLevel) {
                    SET_ENCHANTMENT_LEVEL_METHOD.invoke(offer, maxLevel);
                }

                hasValidOffer = true;
            }

            // With no usable offer left, the costs are zeroed and the event cancelled, the same
            // outcome as the legacy path.
            if (!hasValidOffer) {
                hideLegacyCosts(event);
                event.setCancelled(true);
            }

            return true;
        } catch (ReflectiveOperationException | RuntimeException exception) {
            LogUtility.error(logger, "{} Failed to process reflected enchant offers", LOG_PREFIX, exception);
            return false;
        }
    }

    /**
     * Used when offers cannot be edited one by one. Enchanting is blocked outright only when no
     * enchantment that fits the item is allowed, and caps on the final result are left to
     * onEnchantItem.
     */
    private void handleLegacyPrepare(PrepareItemEnchantEvent event) {

        ItemStack item = event.getItem();
        if (item == null || item.getType() == Material.AIR) {
            return;
        }

        if (hasAnyAllowedEnchant(item)) {
            return;
        }

        hideLegacyCosts(event);
        event.setCancelled(true);
    }

    private void hideLegacyCosts(PrepareItemEnchantEvent event) {
        // Zeroes each entry of the array returned by getExpLevelCostsOffered.
        int[] costs = event.getExpLevelCostsOffered();
        for (int i = 0; i < costs.length; i++) {
            costs[i] = 0;
        }
    }

    /**
     * True as soon as one enchantment that fits the item is either uncapped or capped above 0. The
     * null check skips null entries from Enchantment.values().
     */
    private boolean hasAnyAllowedEnchant(ItemStack item) {

        for (Enchantment enchantment : Enchantment.values()) {
            if (enchantment == null || !enchantment.canEnchantItem(item)) {
                continue;
            }

            if (!enchantHandler.hasMaxEnchantment(enchantment)) {
                return true;
            }

            if (enchantHandler.getMaxLevel(enchantment) > 0) {
                return true;
            }
        }

        return false;
    }

    private boolean hasIllegalEnchants(ItemStack stack) {

        if (stack == null || stack.getType() == Material.AIR) {
            return false;
        }

        ItemMeta meta = stack.getItemMeta();
        // Items with stored enchantments, such as enchanted books, are judged only by those stored
        // enchants; their applied enchantments are not checked.
        if (meta instanceof EnchantmentStorageMeta) {
            EnchantmentStorageMeta storageMeta = (EnchantmentStorageMeta) meta;
            for (Entry<Enchantment, Integer> entry : storageMeta.getStoredEnchants().entrySet()) {
                if (isIllegal(entry.getKey(), entry.getValue())) {
                    return true;
                }
            }
            return false;
        }

        for (Entry<Enchantment, Integer> entry : stack.getEnchantments().entrySet()) {
            if (isIllegal(entry.getKey(), entry.getValue())) {
                return true;
            }
        }

        return false;
    }

    private void sanitizeIllegalEnchants(ItemStack stack) {

        if (stack == null || stack.getType() == Material.AIR) {
            return;
        }

        ItemMeta meta = stack.getItemMeta();
        if (meta instanceof EnchantmentStorageMeta) {
            EnchantmentStorageMeta storageMeta = (EnchantmentStorageMeta) meta;
            // Iterates over a copy so stored enchants can be removed or replaced during the loop.
            Map<Enchantment, Integer> stored = new HashMap<>(storageMeta.getStoredEnchants());
            for (Entry<Enchantment, Integer> entry : stored.entrySet()) {
                Enchantment enchantment = entry.getKey();
                if (!enchantHandler.hasMaxEnchantment(enchantment)) {
                    continue;
                }

                int maxLevel = enchantHandler.getMaxLevel(enchantment);
                if (maxLevel <= 0) {
                    storageMeta.removeStoredEnchant(enchantment);
                    continue;
                }

                if (entry.getValue() > maxLevel) {
                    // The true flag stores the capped level without the normal level-restriction
                    // check.
                    storageMeta.addStoredEnchant(enchantment, maxLevel, true);
                }
            }
            // Writes the edited meta back onto the stack.
            stack.setItemMeta(storageMeta);
            return;
        }

        Map<Enchantment, Integer> enchants = new HashMap<>(stack.getEnchantments());
        for (Entry<Enchantment, Integer> entry : enchants.entrySet()) {
            Enchantment enchantment = entry.getKey();
            if (!enchantHandler.hasMaxEnchantment(enchantment)) {
                continue;
            }

            int maxLevel = enchantHandler.getMaxLevel(enchantment);
            if (maxLevel <= 0) {
                stack.removeEnchantment(enchantment);
                continue;
            }

            if (entry.getValue() > maxLevel) {
                // Removed first and then re-added unsafely, so the lower level replaces the old
                // one without Bukkit's level validation.
                stack.removeEnchantment(enchantment);
                stack.addUnsafeEnchantment(enchantment, maxLevel);
            }
        }
    }

    /**
     * A capped enchantment is illegal at any level when its cap is 0, otherwise only above the
     * cap. With a cap of 4, level 5 is illegal and level 4 is not.
     */
    private boolean isIllegal(Enchantment enchantment, int level) {
        if (!enchantHandler.hasMaxEnchantment(enchantment)) {
            return false;
        }

        int maxLevel = enchantHandler.getMaxLevel(enchantment);
        return maxLevel <= 0 || level > maxLevel;
    }

    /**
     * Resolves the four offer methods by name once per class load. On any lookup failure all four
     * are cleared, so a partial set is never used, and later calls return false at once.
     */
    private boolean loadOfferReflection() {
        if (OFFER_REFLECTION_CHECKED) {
            return GET_OFFERS_METHOD != null;
        }

        OFFER_REFLECTION_CHECKED = true;

        try {
            GET_OFFERS_METHOD = PrepareItemEnchantEvent.class.getMethod("getOffers");
            Class<?> offerClass = Class.forName("org.bukkit.enchantments.EnchantmentOffer");
            GET_ENCHANTMENT_METHOD = offerClass.getMethod("getEnchantment");
            GET_ENCHANTMENT_LEVEL_METHOD = offerClass.getMethod("getEnchantmentLevel");
            SET_ENCHANTMENT_LEVEL_METHOD = offerClass.getMethod("setEnchantmentLevel", int.class);
            return true;
        } catch (ReflectiveOperationException exception) {
            GET_OFFERS_METHOD = null;
            GET_ENCHANTMENT_METHOD = null;
            GET_ENCHANTMENT_LEVEL_METHOD = null;
            SET_ENCHANTMENT_LEVEL_METHOD = null;
            return false;
        }
    }

    /**
     * Logs an error and returns false on every event for as long as no handler was supplied.
     */
    private boolean isHandlerAvailable() {

        if (enchantHandler != null) {
            return true;
        }

        LogUtility.error(logger, "{} IEnchantHandler is null", LOG_PREFIX);
        return false;
    }

}
