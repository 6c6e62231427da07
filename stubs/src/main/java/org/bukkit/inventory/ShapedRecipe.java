// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.ShapedRecipe: rows of key characters, each key mapped to an item.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/**
 * Bukkit's class also has getShape and a MaterialData setIngredient; this stub keeps the rows but
 * has no getter for them.
 */
public class ShapedRecipe implements Recipe {

    private final ItemStack output;
    private String[] rows;
    private Map<Character, ItemStack> ingredients = new HashMap<>();

    public ShapedRecipe(ItemStack result) {
        this.output = new ItemStack(result);
    }

    public ShapedRecipe shape(final String... shape) {
        if (shape == null || shape.length < 1 || shape.length > 3) {
            throw new IllegalArgumentException("Crafting recipes should be 1, 2 or 3 rows, not " + (shape == null ? 0 : shape.length));
        }
        for (String row : shape) {
            if (row == null || row.length() < 1 || row.length() > 3) {
                throw new IllegalArgumentException("Crafting rows should be 1, 2, or 3 characters, not " + (row == null ? 0 : row.length()));
            }
        }
        this.rows = new String[shape.length];
        System.arraycopy(shape, 0, rows, 0, shape.length);

        // Keep only the ingredients whose keys the new shape still uses.
        HashMap<Character, ItemStack> newIngredients = new HashMap<>();
        for (String row : shape) {
            for (char c : row.toCharArray()) {
                newIngredients.put(c, ingredients.get(c));
            }
        }
        this.ingredients = newIngredients;
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        return setIngredient(key, ingredient, 0);
    }

    @Deprecated
    public ShapedRecipe setIngredient(char key, Material ingredient, int raw) {
        if (!ingredients.containsKey(key)) {
            throw new IllegalArgumentException("Symbol does not appear in the shape:" + key);
        }
        // Data value -1 is the wildcard the server reads as "any".
        if (raw == -1) {
            raw = Short.MAX_VALUE;
        }
        ingredients.put(key, new ItemStack(ingredient, 1, (short) raw));
        return this;
    }

    public Map<Character, ItemStack> getIngredientMap() {
        HashMap<Character, ItemStack> result = new HashMap<>();
        for (Map.Entry<Character, ItemStack> ingredient : ingredients.entrySet()) {
            result.put(ingredient.getKey(), ingredient.getValue() == null ? null : ingredient.getValue().clone());
        }
        return result;
    }

    @Override
    public ItemStack getResult() {
        return output.clone();
    }
}
