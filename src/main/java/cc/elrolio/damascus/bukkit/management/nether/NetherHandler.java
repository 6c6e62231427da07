/*
 * Holds the nether open flag and the nether spawn and exit points. Each change is written to both
 * the fields here and the NetherConfig static fields before the config is saved. load() rebuilds
 * the fields from NetherConfig. The getters return block-centred copies. getNetherSpawn and
 * getNetherExit dereference their field, so load() or the matching setter has to run before they
 * are called.
 */
package cc.elrolio.damascus.bukkit.management.nether;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.nether.INetherHandler;
import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Server;

@RequiredArgsConstructor
public class NetherHandler implements INetherHandler {

    private final Config netherConfig;
    private final Server server;

    /**
     * isNetherOpen reads this field, not NetherConfig.NETHER_OPEN; load() and the open/close
     * methods keep the two equal.
     */
    private boolean open;
    private Location netherSpawn, netherExit;

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(INetherHandler.class, this);
    }

    @Override
    public void openNether() {
        // The field and the static config flag are both set before saving, so in-memory reads and
        // the stored config agree.
        open = true;
        NetherConfig.NETHER_OPEN = true;
        netherConfig.save();
    }

    @Override
    public void closeNether() {
        open = false;
        NetherConfig.NETHER_OPEN = false;
        netherConfig.save();
    }

    @Override
    public boolean isNetherOpen() {
        return open;
    }

    @Override
    public void setNetherSpawn(Location spawnLocation) {
        // Only whole block coordinates are kept; fractions, yaw and pitch are dropped, so x 10.7
        // becomes 10.
        this.netherSpawn = new Location(spawnLocation.getWorld(), spawnLocation.getBlockX(), spawnLocation.getBlockY(), spawnLocation.getBlockZ());
        NetherConfig.NETHER_SPAWN_X = spawnLocation.getBlockX();
        NetherConfig.NETHER_SPAWN_Y = spawnLocation.getBlockY();
        NetherConfig.NETHER_SPAWN_Z = spawnLocation.getBlockZ();
        // The world is stored by name so load() can look it up again with server.getWorld.
        NetherConfig.NETHER_SPAWN_WORLD = spawnLocation.getWorld().getName();
        netherConfig.save();
    }

    @Override
    public Location getNetherSpawn() {
        // A clone is returned so callers cannot move the stored point. Adding 0.5 to x and z
        // centres it on the block (block 10 gives 10.5), and y stays on the block's base.
        return netherSpawn.clone().add(0.5, 0, 0.5);
    }

    @Override
    public void setNetherExit(Location exitLocation) {
        this.netherExit = new Location(exitLocation.getWorld(), exitLocation.getBlockX(), exitLocation.getBlockY(), exitLocation.getBlockZ());
        NetherConfig.NETHER_EXIT_X = exitLocation.getBlockX();
        NetherConfig.NETHER_EXIT_Y = exitLocation.getBlockY();
        NetherConfig.NETHER_EXIT_Z = exitLocation.getBlockZ();
        NetherConfig.NETHER_EXIT_WORLD = exitLocation.getWorld().getName();
        netherConfig.save();
    }

    @Override
    public Location getNetherExit() {
        return netherExit.clone().add(0.5, 0, 0.5);
    }

    @Override
    public void load() {
        // If no loaded world has the stored name, getWorld returns null and the location carries
        // no world.
        this.netherSpawn = new Location(
                server.getWorld(NetherConfig.NETHER_SPAWN_WORLD),
                NetherConfig.NETHER_SPAWN_X,
                NetherConfig.NETHER_SPAWN_Y,
                NetherConfig.NETHER_SPAWN_Z
        );

        this.netherExit = new Location(
                server.getWorld(NetherConfig.NETHER_EXIT_WORLD),
                NetherConfig.NETHER_EXIT_X,
                NetherConfig.NETHER_EXIT_Y,
                NetherConfig.NETHER_EXIT_Z
        );

        this.open = NetherConfig.NETHER_OPEN;
    }

    @Override
    public void unload() {
        // Saves on unload so the current values are written out at shutdown as well as after each
        // change.
        netherConfig.save();
    }

    @Override
    public String getId() {
        return "NetherHandler";
    }
}
