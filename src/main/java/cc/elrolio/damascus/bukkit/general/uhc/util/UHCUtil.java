package cc.elrolio.damascus.bukkit.general.uhc.util;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.text.DecimalFormat;

import lombok.experimental.UtilityClass;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

/**
 * A utility class providing helper methods for UHC mechanics and formatting.
 */
@UtilityClass
public class UHCUtil {

    /**
     * XMaterial resolves the name for the running server version and may return null where no
     * match exists, so isOldRecipe checks both materials before comparing.
     */
    private static final Material GOLD_MATERIAL = XMaterial.GOLD_INGOT.parseMaterial();
    private static final Material APPLE_MATERIAL = XMaterial.APPLE.parseMaterial();
    /**
     * Shaped-recipe keys for the eight outer slots of a 3x3 grid read row by row as "abc", "def",
     * "ghi", leaving 'e' as the centre.
     */
    private static final char[] GOLD_CHARS = "abcdfghi".toCharArray();

    /** The character used in crafting recipes representing the apple ingredient in the center slot. */
    public static final char APPLE_CHAR = 'e';

    /** Decimal formatting for heart display, showing at most one decimal place. */
    private static final DecimalFormat HEARTS_FORMAT = new DecimalFormat("#.#");

    /**
     * Determines if a specific recipe follows the crafting pattern of
     * 8 gold ingots surrounding 1 apple.
     *
     * @param recipeWrapper The recipe to evaluate.
     * @return {@code true} if it matches that pattern, {@code false} otherwise.
     */
    public boolean isOldRecipe(Recipe recipeWrapper) {
        // Ensure it is technically a shaped recipe
        if (!(recipeWrapper instanceof org.bukkit.inventory.ShapedRecipe)) return false;

        ShapedRecipe recipe = (ShapedRecipe) recipeWrapper;

        // A null material would compare equal to nothing useful, so the recipe is rejected
        // outright rather than matching on missing ingredients.
        if (GOLD_MATERIAL == null || APPLE_MATERIAL == null) {
            return false;
        }

        // Check all 8 gold slots (a,b,c,d,f,g,h,i in shaped recipe terms)
        for (char letter : GOLD_CHARS) {
            // A null stack means the key is absent from the shape, which fails the match just like
            // a wrong material.
            ItemStack stack = recipe.getIngredientMap().get(letter);
            if (stack == null || stack.getType() != GOLD_MATERIAL) {
                return false;
            }
        }

        // Check the center slot containing the apple (e)
        ItemStack middleItem = recipe.getIngredientMap().get(APPLE_CHAR);
        // Only the nine lettered keys are checked; any extra keys in the recipe do not affect the
        // result.
        return middleItem != null && middleItem.getType() == APPLE_MATERIAL;
    }

    /**
     * Formats a player's current health as a hearts string with at most one decimal place.
     *
     * @param player     The player whose health is being formatted
     * @param showSymbol Indicates whether to append the heart unicode symbol
     * @return The formatted hearts string
     */
    public String formatHearts(Player player, boolean showSymbol) {
        // Health is in half-heart points as Bukkit reports it, so it is halved; with "#.#", 9.5
        // prints as "9.5" and 10.0 prints as "10".
        return HEARTS_FORMAT.format(player.getHealth() / 2.0) + (showSymbol ? '\u2764' : "");
    }

}
