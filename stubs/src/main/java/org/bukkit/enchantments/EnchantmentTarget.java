// Stand-in for Bukkit 1.8.8's org.bukkit.enchantments.EnchantmentTarget: which items an enchantment fits.
package org.bukkit.enchantments;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public enum EnchantmentTarget {
    ALL {
        @Override
        public boolean includes(Material item) {
            for (EnchantmentTarget target : values()) {
                if (target != this && target.includes(item)) {
                    return true;
                }
            }
            return false;
        }
    },
    ARMOR {
        @Override
        public boolean includes(Material item) {
            return ARMOR_FEET.includes(item) || ARMOR_LEGS.includes(item) || ARMOR_HEAD.includes(item) || ARMOR_TORSO.includes(item);
        }
    },
    ARMOR_FEET {
        @Override
        public boolean includes(Material item) {
            return item.name().endsWith("_BOOTS");
        }
    },
    ARMOR_LEGS {
        @Override
        public boolean includes(Material item) {
            return item.name().endsWith("_LEGGINGS");
        }
    },
    ARMOR_TORSO {
        @Override
        public boolean includes(Material item) {
            return item.name().endsWith("_CHESTPLATE");
        }
    },
    ARMOR_HEAD {
        @Override
        public boolean includes(Material item) {
            return item.name().endsWith("_HELMET");
        }
    },
    WEAPON {
        @Override
        public boolean includes(Material item) {
            return item.name().endsWith("_SWORD");
        }
    },
    TOOL {
        @Override
        public boolean includes(Material item) {
            String name = item.name();
            return name.endsWith("_SPADE") || name.endsWith("_PICKAXE") || name.endsWith("_AXE") || name.endsWith("_HOE")
                    || item == Material.SHEARS || item == Material.FLINT_AND_STEEL;
        }
    },
    BOW {
        @Override
        public boolean includes(Material item) {
            return item == Material.BOW;
        }
    },
    FISHING_ROD {
        @Override
        public boolean includes(Material item) {
            return item == Material.FISHING_ROD;
        }
    };

    public abstract boolean includes(Material item);

    public boolean includes(ItemStack item) {
        return includes(item.getType());
    }
}
