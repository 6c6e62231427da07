/*
 * Sends client-only fake blocks to players (yellow glass walls along a claim's edge near them, and
 * full-height columns at a spot) and records every faked block per player and change type in
 * wallTable so the real blocks can be resent later. Sending and restoring try the BlockData form
 * of sendBlockChange through reflection and fall back to the legacy material-and-data form, so the
 * same code works with either server API. load fills the list of block materials usable for map
 * visuals and starts a VisualizeRunnable that receives this handler and the claim, timer and team
 * handlers; unload cancels it. PILLAR changes are kept, not restored, while the player's claim map
 * is enabled.
 */
package cc.elrolio.damascus.bukkit.display.visualize;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimMapHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.api.visualize.type.BlockChangeType;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.display.visualize.runnable.VisualizeRunnable;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.google.common.collect.HashBasedTable;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.bukkit.item.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
@Getter
public class VisualizeHandler implements IVisualizeHandler {

    private static final XMaterial WALL_MATERIAL = XMaterial.YELLOW_STAINED_GLASS;
    /**
     * Fill for pillar levels not on a multiple of five, and the fallback when the requested pillar
     * material is not a placeable block.
     */
    private static final XMaterial PILLAR_FILL_MATERIAL = XMaterial.GLASS;

    private final DamascusPlugin instance;
    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;
    private final ITimerHandler timerHandler;

    /**
     * Rows are player ids and columns change types; each cell holds the real world blocks faked
     * for that pair, in the order they were sent.
     */
    private final HashBasedTable<UUID, BlockChangeType, List<Block>> wallTable = HashBasedTable.create();
    /**
     * Holds only block materials, with no duplicates, as enforced by addVisualiseMaterial.
     */
    private final List<XMaterial> visualiseMaterials = new ArrayList<>();

    private VisualizeRunnable visualizeRunnable;

    /**
     * Register the bindings with the API
     *
     * @param damascusAPI API instance
     */
    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IVisualizeHandler.class, this);
    }

    /**
     * Register a block change for a player
     *
     * @param player the player
     * @param type   the type of block change
     * @param block  the block
     */
    @Override
    public void registerBlockChange(Player player, Block block, BlockChangeType type) {
        UUID uuid = player.getUniqueId();

        // The first change for a pair creates a mutable ArrayList so later adds work; blocks are
        // not deduplicated, so sending the same wall twice records each block twice.
        if (!this.wallTable.contains(uuid, type)) {
            this.wallTable.put(uuid, type, new ArrayList<>(Collections.singletonList(block)));
            return;
        }

        List<Block> blockChanges = this.wallTable.get(uuid, type);
        blockChanges.add(block);
    }

    /**
     * Get the table of block changes for a player
     *
     * @param uniqueId the id of the player
     * @param type     the type of block change
     * @return the list of blocks
     */
    @Override
    public List<Block> getBlockChanges(UUID uniqueId, BlockChangeType type) {
        if (this.wallTable.contains(uniqueId, type)) {
            // Returns the stored list itself, so changes by the caller affect the table; an absent
            // pair gets a new empty list that is not stored.
            return this.wallTable.get(uniqueId, type);
        }

        return new ArrayList<>();
    }

    /**
     * Clear the player's visual changes
     *
     * @param player the player
     */
    @Override
    public void clearVisualChanges(Player player) {
        for (BlockChangeType type : BlockChangeType.values()) {
            // The single-argument form leaves pillars alone; they are cleared only by passing
            // PILLAR to the two-argument form.
            if (type == BlockChangeType.PILLAR) continue;
            clearVisualChanges(player, type);
        }
    }

    /**
     * Clear the player's visual changes by type. Pillar blocks are not
     * restored while the player's claim map is enabled.
     *
     * @param player the player
     * @param type   the change type to clear
     */
    @Override
    public void clearVisualChanges(Player player, BlockChangeType type) {
        if (player == null) return;
        if (type == null) return;

        IClaimMapHandler mapHandler = null;
        if (this.claimHandler != null) {
            mapHandler = this.claimHandler.getClaimMapHandler();
        }

        UUID uuid = player.getUniqueId();

        if (!this.wallTable.contains(uuid, type)) {
            return;
        }

        // The entry is removed before restoring; PILLAR blocks kept while the map is enabled
        // are put back afterwards.
        List<Block> changes = this.wallTable.remove(uuid, type);

        if (changes.isEmpty()) {
            return;
        }

        // Types not listed here are dropped from the table without resending the real blocks.
        switch (type) {
            case COMBAT_TIMER_WALL:
            case STARTING_TIMER:
            case PVP_TIMER:
                restoreBlockChanges(player, changes);
                break;

            case PILLAR:
                for (Iterator<Block> it = changes.iterator(); it.hasNext(); ) {
                    Block block = it.next();
                    // The map check does not vary inside the loop, so either every block is
                    // restored and removed or every block is kept and the list is put back.
                    if (mapHandler != null && mapHandler.hasClaimMapEnabled(player.getUniqueId())) {
                        continue;
                    }
                    restoreBlockChange(player, block);
                    it.remove();
                }
                if (!changes.isEmpty()) {
                    this.wallTable.put(uuid, type, changes);
                }
                break;

            default:
                break;
        }
    }

    private void restoreBlockChanges(Player player, List<Block> changes) {
        for (Iterator<Block> it = changes.iterator(); it.hasNext(); ) {
            Block block = it.next();
            restoreBlockChange(player, block);
            it.remove();
        }
    }

    /**
     * Register a visual material used by map items.
     *
     * @param material the material to register
     */
    @Override
    public void registerMapMaterial(XMaterial material) {
        this.addVisualiseMaterial(material);
    }

    /**
     * Unregister a visual material used by map items.
     *
     * @param material the material to unregister
     */
    @Override
    public void unregisterMapMaterial(XMaterial material) {
        this.visualiseMaterials.remove(material);
    }

    /**
     * Send a wall around the Claim's Cuboid for the player
     *
     * @param player the player to send the block changes to
     * @param claim  the claim which the walls represent
     * @param type   the type of block change
     */
    @Override
    public void sendWall(Player player, ClaimWrapper claim, BlockChangeType type) {
        if (player == null || claim == null || claim.getCuboid() == null) {
            return;
        }

        CuboidWrapper area = claim.getCuboid();

        Location playerLocation = player.getLocation();
        if (playerLocation.getWorld() == null || area.getWorld() == null) {
            return;
        }

        // The band is three levels below and above the player's block Y, e.g. 61 and 67 for a
        // player at y 64.
        int minY = playerLocation.getBlockY() - 3;
        int maxY = playerLocation.getBlockY() + 3;
        // Walls are drawn only when the player is in the claim's world, compared by world UID.
        if (!(playerLocation.getWorld().getUID().equals(area.getWorld().getUID()))) {
            return;
        }

        for (Block block : area.getWalls(minY, maxY)) {
            // Only air is faked, so real solid blocks are never hidden by the wall.
            if (!isAir(block)) {
                continue;
            }

            // Distance runs from the block's corner to the player's exact position, so only wall
            // blocks within 7 blocks are shown.
            if (block.getLocation().distance(playerLocation) <= 7) {
                // The block is recorded before being faked so clearVisualChanges can later resend
                // it.
                registerBlockChange(player, block, type);

                sendVisualBlockChange(player, block.getLocation(), WALL_MATERIAL);
            }
        }
    }

    /**
     * Check if a player has a wall by the id and type
     *
     * @param uuid the uuid of the player
     * @param type the type of block change
     * @return true if the player has the wall
     */
    @Override
    public boolean hasWall(UUID uuid, BlockChangeType type) {
        return this.wallTable.contains(uuid, type);
    }

    /**
     * Send a column of visual blocks at the location's x/z to the player.
     * Uses BlockData block changes where available, legacy Material/data
     * block changes otherwise.
     *
     * @param player   player receiving the block change
     * @param location origin from which the pillar column is drawn
     * @param material block material shown on every fifth level of the column
     */
    @Override
    public void sendPillar(Player player, Location location, XMaterial material) {
        if (player == null || location == null || location.getWorld() == null) {
            return;
        }

        World world = location.getWorld();

        int maxHeight = this.getMaxHeight(world);
        // getMinHeight falls back to 0 and getMaxHeight to the direct call when the reflective
        // lookups fail; an empty range draws nothing.
        int minHeight = this.getMinHeight(world);

        if (maxHeight <= minHeight) {
            return;
        }

        // An invalid or non-block material makes the whole column plain glass.
        XMaterial pillarMaterial = this.resolveVisualMaterial(material, PILLAR_FILL_MATERIAL);
        Block source = location.getBlock();

        // Runs from the minimum height inclusive to the maximum exclusive, at the source block's x
        // and z, faking only air levels.
        for (int y = minHeight; y < maxHeight; y++) {
            Block block = world.getBlockAt(source.getX(), y, source.getZ());
            if (!this.isAir(block)) {
                continue;
            }

            Location blockLocation = block.getLocation();

            // Levels whose Y is a multiple of five (e.g. 60, 65, 0 or -5, since Java's remainder
            // of -5 by 5 is 0) show the requested material; the rest show glass, and every level
            // is recorded as PILLAR.
            if ((y % 5) == 0) {
                this.registerBlockChange(player, block, BlockChangeType.PILLAR);
                this.sendVisualBlockChange(player, blockLocation, pillarMaterial);
            } else {
                this.registerBlockChange(player, block, BlockChangeType.PILLAR);
                this.sendVisualBlockChange(player, blockLocation, PILLAR_FILL_MATERIAL);
            }
        }
    }

    private void restoreBlockChange(Player player, Block block) {
        if (player == null || block == null) {
            return;
        }

        // Restoring resends the block's current real state, as BlockData when possible and
        // otherwise as its type with legacy data.
        Object currentData = this.getBlockData(block);
        if (currentData != null && this.sendBlockDataChange(player, block.getLocation(), currentData)) {
            return;
        }

        this.sendLegacyBlockChange(player, block.getLocation(), block.getType(), this.getLegacyData(block));
    }

    private void sendVisualBlockChange(Player player, Location location, XMaterial material) {
        Material materialType = this.parseBlockMaterial(material);
        if (materialType == null) {
            return;
        }

        Object blockData = this.createBlockData(materialType);
        if (blockData != null && this.sendBlockDataChange(player, location, blockData)) {
            return;
        }

        // The legacy form uses the data value carried by the XMaterial.
        this.sendLegacyBlockChange(player, location, materialType, material.getData());
    }

    private boolean sendBlockDataChange(Player player, Location location, Object blockData) {
        // The BlockData class is absent on servers without that API, which returns false so the
        // caller uses the legacy form.
        Class<?> blockDataClass = ReflectionCache.findClass("org.bukkit.block.data.BlockData");
        if (blockDataClass == null || player == null || location == null || blockData == null) {
            return false;
        }

        Method sendBlockChange = ReflectionCache.findMethod(player.getClass(), "sendBlockChange",
                Location.class, blockDataClass);
        if (sendBlockChange == null) {
            return false;
        }

        try {
            sendBlockChange.invoke(player, location, blockData);
            return true;
        } catch (final Throwable ignored) {
            // Any reflective failure also returns false and triggers the legacy fallback.
            return false;
        }
    }

    private void sendLegacyBlockChange(Player player, Location location, Material material, byte data) {
        if (player == null || location == null || material == null) {
            return;
        }

        Method sendBlockChange = ReflectionCache.findMethod(player.getClass(), "sendBlockChange",
                Location.class, Material.class, byte.class);
        if (sendBlockChange == null) {
            return;
        }

        try {
            // There is no further fallback, so a failure here means the player simply sees no
            // change.
            sendBlockChange.invoke(player, location, material, data);
        } catch (final Throwable ignored) {
        }
    }

    private Object createBlockData(Material material) {
        if (material == null) {
            return null;
        }

        Method createBlockData = ReflectionCache.findMethod(material.getClass(), "createBlockData");
        if (createBlockData == null) {
            return null;
        }

        try {
            return createBlockData.invoke(material);
        } catch (final Throwable ignored) {
            return null;
        }
    }

    private Object getBlockData(Block block) {
        if (block == null) {
            return null;
        }

        Method getBlockData = ReflectionCache.findMethod(block.getClass(), "getBlockData");
        if (getBlockData == null) {
            return null;
        }

        try {
            return getBlockData.invoke(block);
        } catch (final Throwable ignored) {
            return null;
        }
    }

    private byte getLegacyData(Block block) {
        if (block == null) {
            return 0;
        }

        Method getData = ReflectionCache.findMethod(block.getClass(), "getData");
        if (getData == null) {
            return 0;
        }

        try {
            Object data = getData.invoke(block);
            // getData is expected to return a boxed byte; anything else is treated as data 0.
            return data instanceof Byte ? (Byte) data : 0;
        } catch (final Throwable ignored) {
            return 0;
        }
    }

    private Material parseBlockMaterial(XMaterial material) {
        if (material == null) {
            return null;
        }

        Material materialType = material.parseMaterial();
        // Materials that are not blocks cannot be shown as a block change, so they count as
        // unresolvable.
        if (materialType == null || !materialType.isBlock()) {
            return null;
        }

        return materialType;
    }

    private XMaterial resolveVisualMaterial(XMaterial material, XMaterial defaultMaterial) {
        // Keeps the requested material only when it resolves to a block on this server, else the
        // default.
        return this.parseBlockMaterial(material) == null ? defaultMaterial : material;
    }

    private void addVisualiseMaterial(XMaterial material) {
        if (this.parseBlockMaterial(material) == null || this.visualiseMaterials.contains(material)) {
            return;
        }

        this.visualiseMaterials.add(material);
    }

    private boolean isAir(Block block) {
        if (block == null || block.getType() == null) {
            return false;
        }

        String name = block.getType().name();
        // Compares by name so the check also works where the CAVE_AIR and VOID_AIR constants do
        // not exist.
        return "AIR".equals(name)
                || "CAVE_AIR".equals(name)
                || "VOID_AIR".equals(name);
    }

    private int getMinHeight(World world) {
        Object value = this.invokeWorldHeight(world, "getMinHeight");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return 0;
    }

    private int getMaxHeight(World world) {
        Object value = this.invokeWorldHeight(world, "getMaxHeight");
        if (value instanceof Integer) {
            return (Integer) value;
        }

        return world.getMaxHeight();
    }

    /**
     * Returns null when the world is null, the method is not found or the call throws, leaving
     * callers to apply their own fallback.
     */
    private Object invokeWorldHeight(World world, String methodName) {
        if (world == null) {
            return null;
        }

        Method method = ReflectionCache.findMethod(world.getClass(), methodName);
        if (method == null) {
            return null;
        }

        try {
            return method.invoke(world);
        } catch (final Throwable ignored) {
            return null;
        }
    }

    @Override
    public void load() {
        for (XMaterial material : XMaterial.values()) {
            // Adds every XMaterial whose constant name contains "LOG" and that the running server
            // supports, then the fixed list below.
            if (material.name().contains("LOG") && material.isSupported()) {
                this.addVisualiseMaterial(material);
            }
        }

        for (XMaterial material : Arrays.asList(
                XMaterial.DIAMOND_BLOCK,
                XMaterial.GOLD_BLOCK,
                XMaterial.BRICKS,
                XMaterial.REDSTONE_BLOCK,
                XMaterial.LAPIS_BLOCK,
                XMaterial.CHEST,
                XMaterial.MELON,
                XMaterial.STONE,
                XMaterial.COBBLESTONE,
                XMaterial.COAL_BLOCK,
                XMaterial.DIAMOND_ORE,
                XMaterial.COAL_ORE,
                XMaterial.GOLD_ORE,
                XMaterial.REDSTONE_ORE,
                XMaterial.FURNACE
        )) {
            this.addVisualiseMaterial(material);
        }

        this.visualizeRunnable = new VisualizeRunnable(
                this.instance,
                this,
                this.claimHandler,
                this.timerHandler,
                this.teamHandler);
        // Runs after a 6-tick delay and then every 6 ticks, about 0.3 seconds at 20 ticks per
        // second.
        this.visualizeRunnable.runTaskTimer(this.instance, 6L, 6L);
    }

    @Override
    public void unload() {
        if (this.visualizeRunnable != null) {
            this.visualizeRunnable.cancel();
        }
    }

    @Override
    public String getId() {
        return "VisualizeHandler";
    }

    @Override
    public Collection<String> getDependencies() {
        // Declares ClaimHandler as the only dependency, matching the claim handler used for the
        // claim map check and passed to the runnable.
        return Collections.singletonList("ClaimHandler");
    }
}
