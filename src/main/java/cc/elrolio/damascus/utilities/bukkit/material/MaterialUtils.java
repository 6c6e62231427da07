package cc.elrolio.damascus.utilities.bukkit.material;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.EnumSet;
import java.util.Optional;
import java.util.Set;

import lombok.experimental.UtilityClass;

import org.bukkit.Material;

/**
 * Bukkit material helpers.
 */
@UtilityClass
public class MaterialUtils {

    /**
     * Door-like blocks, including trapdoors.
     */
    private static final Set<XMaterial> DOOR_BLOCKS = EnumSet.of(
            XMaterial.OAK_DOOR,
            XMaterial.IRON_DOOR,
            XMaterial.OAK_TRAPDOOR,
            XMaterial.IRON_TRAPDOOR,
            XMaterial.SPRUCE_DOOR,
            XMaterial.BIRCH_DOOR,
            XMaterial.JUNGLE_DOOR,
            XMaterial.ACACIA_DOOR,
            XMaterial.DARK_OAK_DOOR
    );

    /**
     * Blocks that are treated as full blocks.
     */
    private static final Set<XMaterial> FULL_BLOCKS = EnumSet.of(
            XMaterial.STONE,
            XMaterial.GRASS_BLOCK,
            XMaterial.DIRT,
            XMaterial.COBBLESTONE,
            XMaterial.OAK_PLANKS,
            XMaterial.BEDROCK,
            XMaterial.SAND,
            XMaterial.GRAVEL,
            XMaterial.GOLD_ORE,
            XMaterial.IRON_ORE,
            XMaterial.COAL_ORE,
            XMaterial.OAK_LOG,
            XMaterial.OAK_LEAVES,
            XMaterial.SPONGE,
            XMaterial.GLASS,
            XMaterial.LAPIS_ORE,
            XMaterial.LAPIS_BLOCK,
            XMaterial.DISPENSER,
            XMaterial.SANDSTONE,
            XMaterial.NOTE_BLOCK,
            XMaterial.WHITE_WOOL,
            XMaterial.GOLD_BLOCK,
            XMaterial.IRON_BLOCK,
            XMaterial.BRICKS,
            XMaterial.TNT,
            XMaterial.BOOKSHELF,
            XMaterial.MOSSY_COBBLESTONE,
            XMaterial.OBSIDIAN,
            XMaterial.SPAWNER,
            XMaterial.DIAMOND_ORE,
            XMaterial.DIAMOND_BLOCK,
            XMaterial.CRAFTING_TABLE,
            XMaterial.FURNACE,
            XMaterial.REDSTONE_ORE,
            XMaterial.ICE,
            XMaterial.SNOW_BLOCK,
            XMaterial.CLAY,
            XMaterial.JUKEBOX,
            XMaterial.PUMPKIN,
            XMaterial.NETHERRACK,
            XMaterial.SOUL_SAND,
            XMaterial.GLOWSTONE,
            XMaterial.JACK_O_LANTERN,
            XMaterial.WHITE_STAINED_GLASS,
            XMaterial.STONE_BRICKS,
            XMaterial.MYCELIUM,
            XMaterial.NETHER_BRICKS,
            XMaterial.END_STONE,
            XMaterial.OAK_SLAB,
            XMaterial.EMERALD_ORE,
            XMaterial.EMERALD_BLOCK,
            XMaterial.REDSTONE_BLOCK,
            XMaterial.NETHER_QUARTZ_ORE,
            XMaterial.QUARTZ_BLOCK,
            XMaterial.TERRACOTTA,
            XMaterial.COAL_BLOCK,
            XMaterial.PACKED_ICE,
            XMaterial.RED_SANDSTONE
    );

    /**
     * Returns whether a Bukkit material is part of the door-like block set.
     *
     * @param material the Bukkit material to test
     * @return true when the material is a door-like block
     */
    public static boolean isDoorBlock(Material material) {
        // Only the nine listed materials count as doors, so any other door or trapdoor variant
        // returns false.
        return match(material).map(DOOR_BLOCKS::contains).orElse(false);
    }

    /**
     * Returns whether a Bukkit material is part of the full-block set.
     *
     * @param material the Bukkit material to test
     * @return true when the material is a full block
     */
    public static boolean isFullBlock(Material material) {
        // "Full" means membership in the fixed list, not the block's shape; OAK_SLAB is listed and
        // returns true, while any unlisted block returns false.
        return match(material).map(FULL_BLOCKS::contains).orElse(false);
    }

    /**
     * Converts a Bukkit material into the normalized XMaterial form.
     *
     * @param material the Bukkit material to convert
     * @return the normalized material wrapper
     */
    private static Optional<XMaterial> match(Material material) {
        // Optional.of rejects null, so a null match surfaces as a NullPointerException rather than
        // an empty Optional.
        return Optional.of(XMaterial.matchXMaterial(material));
    }
}
