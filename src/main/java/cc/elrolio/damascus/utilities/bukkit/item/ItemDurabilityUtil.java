/*
 * Reads and writes item damage on servers with either damage API. All lookups are done once by
 * reflection, when the class loads. The getter and setter first try the Damageable item meta
 * methods. They fall back to the ItemStack durability methods when the meta methods are missing,
 * the meta is not Damageable, or invocation throws. applyDamage combines the two: it reads through
 * getDamage, adds the amount, and writes through setDamage only when the item would not break.
 */
package cc.elrolio.damascus.utilities.bukkit.item;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lombok.experimental.UtilityClass;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Compatibility helpers for item damage and durability across Bukkit API versions.
 */
@UtilityClass
public class ItemDurabilityUtil {

    /**
     * Stays null when the Damageable interface does not exist. The two meta method fields below
     * are then left null without any lookup.
     */
    private static final Class<?> DAMAGEABLE_CLASS = resolveClass("org.bukkit.inventory.meta.Damageable");
    /**
     * Any method that cannot be found resolves to null. Every use checks for null first.
     */
    private static final Method ITEM_STACK_GET_DURABILITY = resolveMethod(ItemStack.class, "getDurability");
    private static final Method ITEM_STACK_SET_DURABILITY = resolveMethod(ItemStack.class, "setDurability", short.class);
    private static final Method ITEM_META_GET_DAMAGE = DAMAGEABLE_CLASS == null ? null : resolveMethod(DAMAGEABLE_CLASS, "getDamage");
    private static final Method ITEM_META_SET_DAMAGE = DAMAGEABLE_CLASS == null ? null : resolveMethod(DAMAGEABLE_CLASS, "setDamage", int.class);

    /**
     * Returns the current item damage/durability value.
     *
     * @param itemStack Item to inspect.
     * @return Current damage value, or {@code 0} if unsupported.
     */
    public static int getDamage(final ItemStack itemStack) {
        if (itemStack == null) {
            return 0;
        }

        // The modern path runs only when the interface and both of its methods have resolved.
        if (supportsModernDamageApi()) {
            final ItemMeta itemMeta = itemStack.getItemMeta();
            // An item whose meta is not Damageable falls through to the legacy getter.
            if (itemMeta != null && DAMAGEABLE_CLASS.isInstance(itemMeta) && ITEM_META_GET_DAMAGE != null) {
                try {
                    return (Integer) ITEM_META_GET_DAMAGE.invoke(itemMeta);
                } catch (final IllegalAccessException | InvocationTargetException ignored) {
                }
            }
        }

        // Reached after a failed modern call as well as on servers without it.
        if (ITEM_STACK_GET_DURABILITY != null) {
            try {
                return ((Short) ITEM_STACK_GET_DURABILITY.invoke(itemStack)).intValue();
            } catch (final IllegalAccessException | InvocationTargetException ignored) {
            }
        }

        // Returned when neither API is available or both calls failed.
        return 0;
    }

    /**
     * Applies additional damage to an item.
     *
     * @param itemStack Item to damage.
     * @param damageToApply Additional damage amount.
     * @return {@code true} when the item should break, otherwise {@code false}.
     */
    public static boolean applyDamage(final ItemStack itemStack, final int damageToApply) {
        if (itemStack == null || itemStack.getType() == null) {
            return false;
        }

        final int maxDurability = itemStack.getType().getMaxDurability();
        // Item types with no durability never break and are left unchanged.
        if (maxDurability <= 0) {
            return false;
        }

        final int currentDamage = getDamage(itemStack);
        // A negative amount is clamped to 0, so this method cannot repair an item.
        final int newDamage = currentDamage + Math.max(0, damageToApply);

        if (newDamage >= maxDurability) {
            // For example, with a maximum of 250, current damage 240 and 15 more, 255 >= 250. The
            // method returns true without writing any damage, and what happens next is left to the
            // caller.
            return true;
        }

        setDamage(itemStack, newDamage);
        return false;
    }

    /**
     * Sets the current item damage/durability value.
     *
     * @param itemStack Item to update.
     * @param damage Damage value to apply.
     */
    public static void setDamage(final ItemStack itemStack, final int damage) {
        if (itemStack == null) {
            return;
        }

        if (supportsModernDamageApi()) {
            final ItemMeta itemMeta = itemStack.getItemMeta();
            if (itemMeta != null && DAMAGEABLE_CLASS.isInstance(itemMeta) && ITEM_META_SET_DAMAGE != null) {
                try {
                    ITEM_META_SET_DAMAGE.invoke(itemMeta, Math.max(0, damage));
                    // The changed meta must be written back for the item to keep it; returning
                    // here skips the legacy setter.
                    itemStack.setItemMeta(itemMeta);
                    return;
                } catch (final IllegalAccessException | InvocationTargetException ignored) {
                }
            }
        }

        if (ITEM_STACK_SET_DURABILITY != null) {
            try {
                // Negative values are clamped to 0, while values above the short range wrap when
                // cast.
                ITEM_STACK_SET_DURABILITY.invoke(itemStack, (short) Math.max(0, damage));
            } catch (final IllegalAccessException | InvocationTargetException ignored) {
            }
        }
    }

    private static boolean supportsModernDamageApi() {
        return DAMAGEABLE_CLASS != null && ITEM_META_GET_DAMAGE != null && ITEM_META_SET_DAMAGE != null;
    }

    private static Class<?> resolveClass(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException ignored) {
            return null;
        }
    }

    /**
     * getMethod finds only public methods, including inherited ones. A missing method yields null
     * instead of an exception.
     */
    private static Method resolveMethod(final Class<?> type, final String name, final Class<?>... parameterTypes) {
        try {
            final Method method = type.getMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (final NoSuchMethodException ignored) {
            return null;
        }
    }
}
