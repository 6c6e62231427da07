// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock: one position of a CraftWorld,
// reading and writing the world's block map.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

/**
 * Every read and write goes straight to the CraftWorld's type, data and metadata stores for this
 * position. Drops come from a fixed table of 1.8 rules here, not from the game's block classes as
 * in CraftBukkit.
 */
public class CraftBlock implements Block {

    private static final Random RANDOM = new Random();

    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The block types that keep a tile entity. */
    public static boolean hasTileEntity(Material type) {
        return switch (type) {
            case CHEST, TRAPPED_CHEST, SIGN_POST, WALL_SIGN, MOB_SPAWNER, FURNACE, BURNING_FURNACE, HOPPER, BREWING_STAND -> true;
            default -> false;
        };
    }

    @Override
    public World getWorld() {
        return world;
    }

    public CraftWorld getCraftWorld() {
        return world;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public Chunk getChunk() {
        return world.getChunkAt(x >> 4, z >> 4);
    }

    @Override
    public Material getType() {
        return world.getType(x, y, z);
    }

    @Override
    public void setType(Material type) {
        setTypeAndData(type, (byte) 0);
    }

    /** Sets the type; the stand-in has no block physics, so applyPhysics changes nothing. */
    @Override
    public void setType(Material type, boolean applyPhysics) {
        setType(type);
    }

    public void setTypeAndData(Material type, byte data) {
        world.setTypeAndData(x, y, z, type, data);
    }

    @Override
    @Deprecated
    public byte getData() {
        return world.getData(x, y, z);
    }

    @Override
    @Deprecated
    public void setData(byte data) {
        // Unlike CraftBukkit, where setData(byte) applies physics, this only writes the data.
        world.setTypeAndData(x, y, z, getType(), data);
    }

    @Override
    public Block getRelative(int modX, int modY, int modZ) {
        return world.getBlockAt(x + modX, y + modY, z + modZ);
    }

    @Override
    public Block getRelative(BlockFace face) {
        return getRelative(face, 1);
    }

    @Override
    public Block getRelative(BlockFace face, int distance) {
        return getRelative(face.getModX() * distance, face.getModY() * distance, face.getModZ() * distance);
    }

    @Override
    public boolean isEmpty() {
        return getType() == Material.AIR;
    }

    @Override
    public boolean isLiquid() {
        Material type = getType();
        return type == Material.WATER || type == Material.STATIONARY_WATER || type == Material.LAVA || type == Material.STATIONARY_LAVA;
    }

    /**
     * What breaking this block with the tool drops in 1.8: nothing when the tool cannot harvest it (ores and stone
     * need a pickaxe of their tier), otherwise its item, or what it turns into (stone to cobblestone, ores to their
     * gem or dust with fortune's bonus, glass and ice to nothing...).
     */
    @Override
    public Collection<ItemStack> getDrops(ItemStack tool) {
        List<ItemStack> drops = new ArrayList<>();
        Material type = getType();
        if (type == Material.AIR || pickaxeTier(tool) < requiredPickaxeTier(type)) {
            return drops;
        }
        int fortune = tool == null ? 0 : tool.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
        byte data = getData();
        switch (type) {
            case STONE -> drops.add(data == 0 ? new ItemStack(Material.COBBLESTONE) : new ItemStack(Material.STONE, 1, data));
            case GRASS, MYCEL, SOIL -> drops.add(new ItemStack(Material.DIRT));
            case COAL_ORE -> drops.add(new ItemStack(Material.COAL, fortuned(1, fortune)));
            case DIAMOND_ORE -> drops.add(new ItemStack(Material.DIAMOND, fortuned(1, fortune)));
            case EMERALD_ORE -> drops.add(new ItemStack(Material.EMERALD, fortuned(1, fortune)));
            case QUARTZ_ORE -> drops.add(new ItemStack(Material.QUARTZ, fortuned(1, fortune)));
            case LAPIS_ORE -> drops.add(new ItemStack(Material.INK_SACK, fortuned(4 + RANDOM.nextInt(5), fortune), (short) 4));
            case REDSTONE_ORE, GLOWING_REDSTONE_ORE -> drops.add(new ItemStack(Material.REDSTONE, 4 + RANDOM.nextInt(2 + fortune)));
            case GLOWSTONE -> drops.add(new ItemStack(Material.GLOWSTONE_DUST, Math.min(4, 2 + RANDOM.nextInt(3 + fortune))));
            case MELON_BLOCK -> drops.add(new ItemStack(Material.MELON, Math.min(9, 3 + RANDOM.nextInt(5 + fortune))));
            case GRAVEL -> drops.add(new ItemStack(RANDOM.nextInt(10) == 0 ? Material.FLINT : Material.GRAVEL));
            case CLAY -> drops.add(new ItemStack(Material.CLAY_BALL, 4));
            case SNOW_BLOCK -> drops.add(new ItemStack(Material.SNOW_BALL, 4));
            case SNOW -> drops.add(new ItemStack(Material.SNOW_BALL));
            case BOOKSHELF -> drops.add(new ItemStack(Material.BOOK, 3));
            case DOUBLE_STEP -> drops.add(new ItemStack(Material.STEP, 2, (short) (data & 7)));
            case WOOD_DOUBLE_STEP -> drops.add(new ItemStack(Material.WOOD_STEP, 2, (short) (data & 7)));
            case LOG, LOG_2 -> drops.add(new ItemStack(type, 1, (short) (data & 3)));
            case SAPLING -> drops.add(new ItemStack(type, 1, (short) (data & 7)));
            case STEP, WOOD_STEP -> drops.add(new ItemStack(type, 1, (short) (data & 7)));
            case WOOL, STAINED_CLAY, CARPET, WOOD, SAND, SMOOTH_BRICK, SANDSTONE, RED_SANDSTONE, PRISMARINE, QUARTZ_BLOCK,
                 COBBLE_WALL, DIRT, RED_ROSE -> drops.add(new ItemStack(type, 1, data));
            case REDSTONE_WIRE -> drops.add(new ItemStack(Material.REDSTONE));
            case SIGN_POST, WALL_SIGN -> drops.add(new ItemStack(Material.SIGN));
            case WOODEN_DOOR -> drops.add(new ItemStack(Material.WOOD_DOOR));
            case IRON_DOOR_BLOCK -> drops.add(new ItemStack(Material.IRON_DOOR));
            case BED_BLOCK -> drops.add(new ItemStack(Material.BED));
            case SUGAR_CANE_BLOCK -> drops.add(new ItemStack(Material.SUGAR_CANE));
            case BREWING_STAND -> drops.add(new ItemStack(Material.BREWING_STAND_ITEM));
            case CAULDRON -> drops.add(new ItemStack(Material.CAULDRON_ITEM));
            case FLOWER_POT -> drops.add(new ItemStack(Material.FLOWER_POT_ITEM));
            // CraftBukkit takes a skull's item data from its tile entity's skull type; here every
            // skull drops data 0.
            case SKULL -> drops.add(new ItemStack(Material.SKULL_ITEM));
            // In the game, ripe wheat (data 7) drops wheat; here every crop drops one seed.
            case CROPS -> drops.add(new ItemStack(Material.SEEDS));
            case CARROT -> drops.add(new ItemStack(Material.CARROT_ITEM));
            case POTATO -> drops.add(new ItemStack(Material.POTATO_ITEM));
            case NETHER_WARTS -> drops.add(new ItemStack(Material.NETHER_STALK));
            case DIODE_BLOCK_OFF, DIODE_BLOCK_ON -> drops.add(new ItemStack(Material.DIODE));
            case REDSTONE_COMPARATOR_OFF, REDSTONE_COMPARATOR_ON -> drops.add(new ItemStack(Material.REDSTONE_COMPARATOR));
            case BURNING_FURNACE -> drops.add(new ItemStack(Material.FURNACE));
            case REDSTONE_TORCH_OFF -> drops.add(new ItemStack(Material.REDSTONE_TORCH_ON));
            case REDSTONE_LAMP_ON -> drops.add(new ItemStack(Material.REDSTONE_LAMP_OFF));
            case SPRUCE_DOOR -> drops.add(new ItemStack(Material.SPRUCE_DOOR_ITEM));
            case BIRCH_DOOR -> drops.add(new ItemStack(Material.BIRCH_DOOR_ITEM));
            case JUNGLE_DOOR -> drops.add(new ItemStack(Material.JUNGLE_DOOR_ITEM));
            case ACACIA_DOOR -> drops.add(new ItemStack(Material.ACACIA_DOOR_ITEM));
            case DARK_OAK_DOOR -> drops.add(new ItemStack(Material.DARK_OAK_DOOR_ITEM));
            case STANDING_BANNER, WALL_BANNER -> drops.add(new ItemStack(Material.BANNER));
            case LEAVES, LEAVES_2 -> {
                if (RANDOM.nextInt(20) == 0) {
                    drops.add(new ItemStack(Material.SAPLING, 1, (short) ((data & 3) + (type == Material.LEAVES_2 ? 4 : 0))));
                }
            }
            // The game gives cocoa beans for a cocoa pod, wheat seeds one time in eight for long
            // grass and 0 to 2 mushrooms for a huge mushroom; here all of these drop nothing.
            case GLASS, THIN_GLASS, STAINED_GLASS, STAINED_GLASS_PANE, ICE, PACKED_ICE, WATER, STATIONARY_WATER, LAVA,
                 STATIONARY_LAVA, FIRE, PORTAL, ENDER_PORTAL, ENDER_PORTAL_FRAME, BEDROCK, MOB_SPAWNER, MONSTER_EGGS,
                 PISTON_EXTENSION, PISTON_MOVING_PIECE, CAKE_BLOCK, LONG_GRASS, DEAD_BUSH, WEB, BARRIER, DOUBLE_PLANT,
                 HUGE_MUSHROOM_1, HUGE_MUSHROOM_2, PUMPKIN_STEM, MELON_STEM, COCOA, TRIPWIRE, COMMAND -> {
            }
            // Ender chests fall here and drop themselves, while the game drops eight obsidian.
            default -> drops.add(new ItemStack(type));
        }
        return drops;
    }

    /** Fortune's bonus on an ore's count: times one plus a random 0..fortune (at least once). */
    private static int fortuned(int count, int fortune) {
        if (fortune <= 0) {
            return count;
        }
        int bonus = RANDOM.nextInt(fortune + 2) - 1;
        return count * (Math.max(0, bonus) + 1);
    }

    /** 0 no tool needed, 1 wood, 2 stone, 3 iron, 4 diamond pickaxe. */
    private static int requiredPickaxeTier(Material type) {
        return switch (type) {
            case OBSIDIAN -> 4;
            case GOLD_ORE, DIAMOND_ORE, EMERALD_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, GOLD_BLOCK, DIAMOND_BLOCK,
                 EMERALD_BLOCK -> 3;
            case IRON_ORE, LAPIS_ORE, IRON_BLOCK, LAPIS_BLOCK -> 2;
            case STONE, COBBLESTONE, MOSSY_COBBLESTONE, COAL_ORE, QUARTZ_ORE, SANDSTONE, RED_SANDSTONE, BRICK, SMOOTH_BRICK,
                 NETHER_BRICK, NETHERRACK, ENDER_STONE, COAL_BLOCK, REDSTONE_BLOCK, QUARTZ_BLOCK, FURNACE, BURNING_FURNACE,
                 DISPENSER, DROPPER, STEP, DOUBLE_STEP, COBBLESTONE_STAIRS, BRICK_STAIRS, SMOOTH_STAIRS, NETHER_BRICK_STAIRS,
                 SANDSTONE_STAIRS, QUARTZ_STAIRS, RED_SANDSTONE_STAIRS, COBBLE_WALL, PRISMARINE, HARD_CLAY, STAINED_CLAY,
                 BREWING_STAND, CAULDRON, ANVIL, HOPPER, ENCHANTMENT_TABLE, ENDER_CHEST, IRON_FENCE, IRON_DOOR_BLOCK,
                 IRON_TRAPDOOR, NETHER_FENCE, STONE_PLATE, IRON_PLATE, GOLD_PLATE, STONE_SLAB2, DOUBLE_STONE_SLAB2 -> 1;
            default -> 0;
        };
    }

    private static int pickaxeTier(ItemStack tool) {
        if (tool == null) {
            return 0;
        }
        return switch (tool.getType()) {
            case WOOD_PICKAXE, GOLD_PICKAXE -> 1;
            case STONE_PICKAXE -> 2;
            case IRON_PICKAXE -> 3;
            case DIAMOND_PICKAXE -> 4;
            default -> 0;
        };
    }

    /** A snapshot of this block; blocks with a tile entity answer their own kind of state. */
    @Override
    public BlockState getState() {
        // CraftBukkit also gives its own state kinds to dispensers, droppers, note blocks,
        // jukeboxes, skulls, command blocks, beacons and banners; here they get a plain
        // CraftBlockState.
        return switch (getType()) {
            case CHEST, TRAPPED_CHEST -> new CraftChest(this);
            case SIGN_POST, WALL_SIGN -> new CraftSign(this);
            case MOB_SPAWNER -> new CraftCreatureSpawner(this);
            case FURNACE, BURNING_FURNACE -> new CraftFurnace(this);
            case HOPPER -> new CraftHopper(this);
            case BREWING_STAND -> new CraftBrewingStand(this);
            default -> new CraftBlockState(this);
        };
    }

    @Override
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        world.getBlockMetadata().setMetadata(this, metadataKey, newMetadataValue);
    }

    @Override
    public List<MetadataValue> getMetadata(String metadataKey) {
        return world.getBlockMetadata().getMetadata(this, metadataKey);
    }

    @Override
    public boolean hasMetadata(String metadataKey) {
        return world.getBlockMetadata().hasMetadata(this, metadataKey);
    }

    @Override
    public void removeMetadata(String metadataKey, Plugin owningPlugin) {
        world.getBlockMetadata().removeMetadata(this, metadataKey, owningPlugin);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CraftBlock other && world.equals(other.world) && x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        return (y << 24 ^ x ^ z) ^ world.hashCode();
    }

    @Override
    public String toString() {
        return "CraftBlock{world=" + world.getName() + ",x=" + x + ",y=" + y + ",z=" + z + ",type=" + getType() + ",data=" + getData() + '}';
    }
}
