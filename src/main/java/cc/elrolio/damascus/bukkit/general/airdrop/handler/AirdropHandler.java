package cc.elrolio.damascus.bukkit.general.airdrop.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.api.airdrop.wrapper.AirdropWrapper;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.general.airdrop.runnable.AirdropDespawnTask;
import cc.elrolio.damascus.bukkit.general.airdrop.runnable.AirdropFallTask;
import cc.elrolio.damascus.bukkit.general.airdrop.util.AirdropTracker;
import cc.elrolio.damascus.bukkit.general.loot.WeightedLootTable;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;

/**
 * Handler for the airdrop events. Drives the falling block via velocity and lands it as a chest.
 *
 */
@RequiredArgsConstructor
public class AirdropHandler implements IAirdropHandler
{
    public static final String LOG_PREFIX        = "[AirdropHandler]";
    private static final int   MAX_LOCATION_ATTEMPTS = 25; //  Maximum number of candidate locations to try.

    private final DamascusPlugin instance;
    private final Logger         logger;

    /**
     * Insertion order is kept, so listing, nearest-drop ties and unload removal all follow launch
     * order.
     */
    private final Map<Integer, AirdropWrapper> drops = new LinkedHashMap<>();
    /**
     * Ids start at 1 and only ever grow, so a removed drop's id is never handed out again while
     * this handler lives.
     */
    private       int                          nextId = 1;

    private AirdropFallTask    fallTask;
    private AirdropDespawnTask despawnTask;

    /**
     * Returns a snapshot of the currently tracked airdrops.
     *
     * @return The active airdrops.
     */
    @Override
    public Collection<AirdropWrapper> getActiveDrops() //  Start of getActiveDrops declaration.
    {
        return new java.util.ArrayList<>(this.drops.values()); //  Return a defensive copy.
    } //  End of getActiveDrops declaration.

    /**
     * Spawns a new airdrop above the target column and starts it falling.
     *
     * @param world The world to spawn the drop in.
     * @param x     The target x coordinate.
     * @param z     The target z coordinate.
     * @return The created airdrop.
     */
    @Override
    public AirdropWrapper launch(final World world, final int x, final int z) //  Start of launch declaration.
    {
        // Clamped to at least 1 so an empty column never yields a landing y of zero or below.
        final int groundY = Math.max(1, world.getHighestBlockYAt(x, z)); //  Find the height of the surface column.
        final Location target = new Location(world, x, groundY, z); //  Build the eventual landing location.

        final AirdropWrapper airdrop = new AirdropWrapper(this.nextId++, target); //  Create the tracking object.

        // The spawn height is capped two below the world ceiling; with a ground of 250, a start
        // height of 40 and a max height of 256 the drop spawns at y 254, not 290.
        final Location spawn = new Location(world, x + 0.5, //  Start the drop high above the target column.
                Math.min(world.getMaxHeight() - 2, groundY + AirdropConfig.START_HEIGHT), z + 0.5); //  Centre of the block.

        final Material fallingMaterial = XSeriesUtil.material(AirdropConfig.FALLING_MATERIAL, XMaterial.CHEST) //  Resolve the falling material.
                .parseMaterial(); //  Parse it into a Bukkit material.

        // The falling block is only a visual; the chest is placed later by land at the target, not
        // by the block settling.
        final FallingBlock falling = world.spawnFallingBlock(spawn, fallingMaterial, (byte) 0); //  Spawn the falling block in the world.
        falling.setDropItem(false); //  Do not drop the block as an item when it lands.
        // Only the y component is replaced, so any horizontal velocity the entity spawned with is
        // kept.
        falling.setVelocity(falling.getVelocity().setY(-AirdropConfig.FALL_SPEED)); //  Give the block its downward speed.

        // This id is how isAirdropEntity and findEntity recognise the block, so it must be set
        // before anything can query the drop.
        airdrop.setFallingEntityId(falling.getUniqueId()); //  Link the tracking object to the falling block.

        this.drops.put(airdrop.getId(), airdrop); //  Track the new drop.

        final String location = AirdropTracker.format(target); //  Format the target coordinates for the message.
        this.broadcast(AirdropConfig.LAUNCH_MESSAGE.replace("%location%", location)); //  Announce the launch.

        this.instance.getServer().getOnlinePlayers().forEach( //  Play the launch sound for every online player.
                player -> XSeriesUtil.playSound(player, AirdropConfig.LAUNCH_SOUND)); //  One sound instance per player.

        return airdrop; //  Return the newly created airdrop.
    } //  End of launch declaration.

    /**
     * Launches an airdrop at a randomly chosen open location.
     * <p>
     * If claims are being avoided, the position is rejected until it is unclaimed land.
     *
     * @return The created airdrop, or an empty Optional if no valid location could be found.
     */
    @Override
    public Optional<AirdropWrapper> launchRandom() //  Start of launchRandom declaration.
    {
        final World world = this.instance.getServer().getWorld(AirdropConfig.WORLD); //  Resolve the configured world.

        if (world == null) //  Abort when the world is not loaded.
        {
            return Optional.empty(); //  Return an empty result.
        }

        final ThreadLocalRandom random = ThreadLocalRandom.current(); //  Use the thread-local random source.
        final int min = Math.max(0, AirdropConfig.MIN_RADIUS); //  Guard against a negative minimum.
        // The maximum is forced at least one above the minimum, so the distance range is never
        // empty; a minimum of 100 with a maximum of 50 becomes 100 to 101.
        final int max = Math.max(min + 1, AirdropConfig.MAX_RADIUS); //  Ensure the maximum is above the minimum.

        final Optional<IClaimHandler> claimHandler = this.instance.getDamascusAPI().maybe(IClaimHandler.class); //  Resolve the claim handler if present.

        for (int attempt = 0; attempt < MAX_LOCATION_ATTEMPTS; attempt++) //  Try a bounded number of candidate columns.
        {
            final double angle = random.nextDouble() * Math.PI * 2.0; //  Pick a random compass angle.
            // Distance is uniform along the radius, so candidates cluster towards the centre
            // rather than spreading evenly over the ring's area.
            final double distance = min + random.nextDouble() * (max - min); //  Pick a random distance between the bounds.

            final int x = (int) Math.round(Math.cos(angle) * distance); //  Convert the polar coordinates to x.
            final int z = (int) Math.round(Math.sin(angle) * distance); //  Convert the polar coordinates to z.

            // Loading the chunk first means the height lookup below reads real terrain instead of
            // an unloaded column.
            world.getChunkAt(x >> 4, z >> 4); //  Force the candidate chunk to load its column.

            // One below the highest block y is taken as the standing surface, which is what the
            // liquid and air checks inspect.
            final Block ground = world.getBlockAt(x, world.getHighestBlockYAt(x, z) - 1, z); //  Resolve the surface block of the column.

            if (ground.isLiquid() || XSeriesUtil.isType(ground, XMaterial.AIR)) //  Reject liquid columns and any air column.
            {
                continue; //  Retry with another candidate column.
            } //  End of liquid and air columns check.

            // Without a claim handler registered, claims are not checked at all even when
            // avoidance is configured.
            if (AirdropConfig.AVOID_CLAIMS && claimHandler.isPresent() //  Honour the claim-avoidance configuration if a handler exists.
                    && claimHandler.get().getClaimCacheHandler().getClaimAt(ground.getLocation()).isPresent()) //  And the column lies inside a claim.
            {
                continue; //  Retry with another candidate column.
            } //  End of claim check.

            // The launch recomputes the height itself from x and z, so the landing y can differ
            // from the ground block tested here.
            return Optional.of(this.launch(world, x, z)); //  Launch the drop on the accepted column.
        } //  End of candidate location loop.

        // After 25 rejected columns the caller gets an empty result; nothing is launched and
        // nothing is logged.
        return Optional.empty(); //  No valid location was found within the attempt limit.
    } //  End of launchRandom declaration.

    /**
     * Finds the tracked airdrop nearest to the specified location.
     *
     * @param from The location to search from.
     */
    @Override
    public Optional<AirdropWrapper> findNearest(final Location from) //  Start of findNearest declaration.
    {
        return this.drops.values().stream() //  Stream the tracked airdrops.
                .filter(drop -> drop.getTarget().getWorld().equals(from.getWorld())) //  Restrict to the same world.
                .min(Comparator.comparingInt(drop -> AirdropTracker.distance(from, drop.getTarget()))); //  Return the closest match.
    } //  End of findNearest declaration.

    /**
     * Determines whether the specified entity is a falling airdrop block.
     *
     * @param entity The entity to check.
     * @return True if the entity is a still-falling airdrop.
     */
    @Override
    public boolean isAirdropEntity(final Entity entity) //  Start of isAirdropEntity declaration.
    {
        final UUID uniqueId = entity.getUniqueId(); //  Cache the entity identifier.
        return this.drops.values().stream() //  Search the tracked drops.
                .anyMatch(drop -> !drop.isLanded() && uniqueId.equals(drop.getFallingEntityId())); //  Match a still-falling drop.
    } //  End of isAirdropEntity declaration.

    /**
     * Removes an airdrop, cleaning up its falling entity or placed chest as appropriate.
     *
     * @param airdrop The airdrop to remove.
     */
    @Override
    public void remove(final AirdropWrapper airdrop) //  Start of remove declaration.
    {
        // The drop is untracked before any world cleanup, so it disappears from listings even if
        // the entity or chest is already gone.
        this.drops.remove(airdrop.getId()); //  Untrack the drop.

        // Landed drops own a chest block and airborne ones own an entity; only the matching one is
        // cleaned up.
        if (!airdrop.isLanded()) //  Check if the drop is still airborne.
        {
            final Entity entity = this.findEntity(airdrop); //  Resolve the falling entity.
            if (entity != null) //  Verify the entity still exists.
            {
                entity.remove(); //  Remove the falling entity.
            } //  End of entity check.
        } else //  Handle a landed drop.
        {
            final Block block = airdrop.getTarget().getBlock(); //  Resolve the chest block.
            final BlockState state = block.getState(); //  Capture the block state.

            if (state instanceof Chest) //  Verify the block is a chest.
            {
                ((Chest) state).getBlockInventory().clear(); //  Empty the chest inventory.
            } //  End of chest check.

            // Whatever block is at the target now is set to air, even if it is no longer a chest.
            block.setType(XMaterial.AIR.parseMaterial()); //  Replace the chest with air.
        } //  End of landed check.
    } //  End of remove declaration.

    /**
     * Resolves the falling entity for an airborne airdrop, if it still exists.
     */
    public Entity findEntity(final AirdropWrapper airdrop) //  Start of findEntity declaration.
    {
        // A drop that was never linked to an entity has nothing to find, so the world scan is
        // skipped.
        if (airdrop.getFallingEntityId() == null) //  Check if the drop was ever linked to an entity.
        {
            return null; //  Return null.
        } //  End of entity identifier check.

        // A linear scan of every entity in the target world, so the cost grows with that world's
        // entity count.
        for (final Entity entity : airdrop.getTarget().getWorld().getEntities()) //  Scan the world's entities.
        {
            if (entity.getUniqueId().equals(airdrop.getFallingEntityId())) //  Match the linked identifier.
            {
                return entity; //  Return the matching entity.
            } //  End of identifier match.
        } //  End of entity scan.

        return null; //  The entity no longer exists.
    } //  End of findEntity declaration.

    /**
     * Lands a drop by replacing the falling block with a chest and filling it with loot.
     */
    public void land(final AirdropWrapper airdrop) //  Start of land declaration.
    {
        // The falling entity is removed first so it cannot settle into its own block over the
        // chest placed below.
        final Entity entity = this.findEntity(airdrop); //  Resolve the falling entity.
        if (entity != null) //  Verify the entity still exists.
        {
            entity.remove(); //  Remove the falling entity.
        } //  End of entity check.

        final Block block = airdrop.getTarget().getBlock(); //  Resolve the landing block.
        block.setType(XSeriesUtil.material(AirdropConfig.CHEST_MATERIAL, XMaterial.CHEST) //  Replace it with the configured chest material.
                .parseMaterial()); //  Parse the configured material.

        final BlockState state = block.getState(); //  Capture the block state.
        // A configured material that is not a chest still lands and is flagged landed; it just
        // receives no loot.
        if (state instanceof Chest) //  Verify the block is a chest.
        {
            this.fill(((Chest) state).getBlockInventory().getSize(), (Chest) state); //  Fill the chest with loot.
        } else //  Handle a non-chest material.
        {
            LogUtility.warn(this.logger, //  Warn that the chest could not be filled.
                    "{} The airdrop chest material is not a chest, the loot was not placed", //  Message text.
                    LOG_PREFIX); //  Log prefix.
        } //  End of chest material check.

        // Landed is set only after the block is placed, and the time here is what the despawn
        // timing works from.
        airdrop.setLanded(true); //  Flag the drop as landed.
        airdrop.setLandedAt(System.currentTimeMillis()); //  Record the landing time.

        XSeriesUtil.playSound(airdrop.getTarget(), AirdropConfig.LANDING_SOUND, 4.0F, 1.0F); //  Play the landing sound.

        this.broadcast(AirdropConfig.LANDED_MESSAGE.replace("%location%", //  Announce the landing.
                AirdropTracker.format(airdrop.getTarget()))); //  At the formatted coordinates.
    } //  End of land declaration.

    /**
     * Fills the landed chest with a weighted roll of loot.
     */
    private void fill(final int size, final Chest chest) //  Start of fill declaration.
    {
        final WeightedLootTable table = WeightedLootTable.parse(AirdropConfig.LOOT_TABLE); //  Parse the loot table from configuration.

        if (table.isEmpty()) //  Abort when the loot table is empty.
        {
            return; //  Return without filling the chest.
        } //  End of empty table check.

        final ThreadLocalRandom random = ThreadLocalRandom.current(); //  Use the thread-local random source.
        // The upper bound is exclusive, hence the plus one; with a minimum of 3 and a maximum of 5
        // the roll is 3, 4 or 5, and a maximum below the minimum collapses to the minimum.
        final int amount = random.nextInt(Math.max(1, AirdropConfig.LOOT_ITEMS_MIN), //  Roll the number of loot items.
                Math.max(Math.max(1, AirdropConfig.LOOT_ITEMS_MIN), AirdropConfig.LOOT_ITEMS_MAX) + 1); //  Constrain it to the configured range.

        for (final ItemStack item : table.roll(amount)) //  Place each rolled item in the chest.
        {
            // Starting at a random slot and wrapping spreads items around the chest instead of
            // packing the first slots.
            int slot = random.nextInt(size); //  Choose a random starting slot.
            // At most one full lap is probed, so a full chest cannot loop forever.
            for (int attempt = 0; attempt < size; attempt++, slot = (slot + 1) % size) //  Probe subsequent slots for a free one.
            {
                if (chest.getBlockInventory().getItem(slot) == null) //  Check if the slot is free.
                {
                    break; //  Use this slot.
                } //  End of free slot check.
            } //  End of slot probing.

            // Rechecked because the loop also ends without a break when every slot is taken; such
            // an item is silently dropped.
            if (chest.getBlockInventory().getItem(slot) == null) //  Confirm a free slot was found.
            {
                chest.getBlockInventory().setItem(slot, item); //  Place the item in the chest.
            } //  End of placement check.
        } //  End of loot placement loop.
    } //  End of fill declaration.

    /**
     * Broadcasts an airdrop announcement to the entire server.
     *
     * @param message The message to broadcast.
     */
    public void broadcast(final String message) //  Start of broadcast declaration.
    {
        // An empty configured message turns the announcement off rather than sending a blank line.
        if (message == null || message.isEmpty()) //  Check if the message is empty.
        {
            return; //  Return without broadcasting.
        } //  End of empty message check.

        this.instance.getServer().broadcastMessage(CC.chat(message)); //  Broadcast the coloured message.
    } //  End of broadcast declaration.

    /**
     * Starts the fall and despawn tasks.
     */
    @Override
    public void load() //  Start of load declaration.
    {
        this.fallTask = new AirdropFallTask(this.instance, this); //  Create the fall task.
        this.despawnTask = new AirdropDespawnTask(this.instance, this); //  Create the despawn task.
    } //  End of load declaration.

    /**
     * Stops the tasks and removes every tracked airdrop from the world.
     */
    @Override
    public void unload() //  Start of unload declaration.
    {
        // Null checks make unload safe to call before load or twice in a row.
        if (this.fallTask != null) //  Check if the fall task is running.
        {
            this.fallTask.cancel(); //  Cancel the fall task.
            this.fallTask = null; //  Clear the reference.
        } //  End of fall task check.

        if (this.despawnTask != null) //  Check if the despawn task is running.
        {
            this.despawnTask.cancel(); //  Cancel the despawn task.
            this.despawnTask = null; //  Clear the reference.
        } //  End of despawn task check.

        // The values are copied first because remove deletes from the map while it is being
        // iterated.
        new java.util.ArrayList<>(this.drops.values()).forEach(this::remove); //  Clear every tracked drop from the world.
    } //  End of unload declaration.

    /**
     * Registers the airdrop handler against the Damascus API.
     *
     * @param damascusAPI The Damascus API to bind to.
     */
    @Override
    public void registerBindings(final DamascusAPI damascusAPI) //  Start of registerBindings declaration.
    {
        // Other modules resolve this handler through the API by its interface, so registration
        // handlers depend on this binding existing.
        damascusAPI.bind(IAirdropHandler.class, this); //  Bind this handler against the API contract.
    } //  End of registerBindings declaration.

    /**
     * Returns the unique identifier of the airdrop handler module.
     *
     * @return The module identifier.
     */
    @Override
    public String getId() //  Start of getId declaration.
    {
        return "AirdropHandler"; //  Return the module identifier.
    } //  End of getId declaration.
} //  End of AirdropHandler class declaration.
