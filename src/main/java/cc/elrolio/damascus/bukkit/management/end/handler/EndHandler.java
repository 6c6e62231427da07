/*
 * Holds the End's open flag, spawn and exit in memory and copies each change into the static
 * EndConfig fields before saving the config, so the state survives a restart. load rebuilds the
 * in-memory fields from those config values, and registerBindings publishes this instance under
 * IEndHandler for API lookups. The spawn and exit getters dereference their fields, so load or the
 * matching setter must run before either getter is called.
 */
package cc.elrolio.damascus.bukkit.management.end.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.end.IEndHandler;
import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;
import lombok.experimental.NonFinal;

import org.bukkit.Location;
import org.bukkit.Server;

@Getter
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class EndHandler implements IEndHandler {

    Config endConfig;
    Server server;
    /**
     * The Lombok setter changes only this field; unlike openEnd and closeEnd it neither updates
     * EndConfig nor saves.
     */
    @Setter
    @NonFinal
    boolean open;
    @NonFinal
    Location endSpawn;
    @NonFinal
    Location endExit;

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(IEndHandler.class, this);
    }

    @Override
    public void openEnd() {
        this.open = true;
        EndConfig.END_OPEN = true;
        this.endConfig.save();
    }

    @Override
    public void closeEnd() {
        this.open = false;
        EndConfig.END_OPEN = false;
        this.endConfig.save();
    }

    @Override
    public boolean isEndOpen() {
        return this.isOpen();
    }

    @Override
    public void setEndSpawn(final Location location) {
        // The field keeps the block position with yaw and pitch, but config stores only block
        // coordinates and world name.
        this.endSpawn = new Location(location.getWorld(), location.getBlockX(), location.getBlockY(),
                location.getBlockZ(), location.getYaw(), location.getPitch());
        // getBlockX floors, so an x of -4.3 is stored as -5 and 10.7 as 10.
        EndConfig.END_SPAWN_X = location.getBlockX();
        EndConfig.END_SPAWN_Y = location.getBlockY();
        EndConfig.END_SPAWN_Z = location.getBlockZ();
        EndConfig.END_SPAWN_WORLD = location.getWorld().getName();
        this.endConfig.save();
    }

    @Override
    public Location getEndSpawn() {
        // Adds half a block on x and z so callers get the block centre, e.g. block 10, 64, -5
        // becomes 10.5, 64, -4.5; the clone leaves the stored field untouched.
        return this.endSpawn.clone().add(0.5, 0, 0.5);
    }

    @Override
    public void setEndExit(final Location location) {
        this.endExit = new Location(location.getWorld(), location.getBlockX(), location.getBlockY(),
                location.getBlockZ(), location.getYaw(), location.getPitch());
        EndConfig.END_EXIT_X = location.getBlockX();
        EndConfig.END_EXIT_Y = location.getBlockY();
        EndConfig.END_EXIT_Z = location.getBlockZ();
        EndConfig.END_EXIT_WORLD = location.getWorld().getName();
        this.endConfig.save();
    }

    @Override
    public Location getEndExit() {
        // Same centring as getEndSpawn, applied to a copy of the stored exit.
        return this.endExit.clone().add(0.5, 0, 0.5);
    }

    @Override
    public void load() {
        // Built without yaw and pitch, so after a reload both are zero even if they were set
        // before the save.
        this.endSpawn = new Location(this.server.getWorld(EndConfig.END_SPAWN_WORLD),
                EndConfig.END_SPAWN_X,
                EndConfig.END_SPAWN_Y,
                EndConfig.END_SPAWN_Z);

        this.endExit = new Location(this.server.getWorld(EndConfig.END_EXIT_WORLD),
                EndConfig.END_EXIT_X,
                EndConfig.END_EXIT_Y,
                EndConfig.END_EXIT_Z);
        // Assigned directly without saving, because the value has just been read from config.
        this.open = EndConfig.END_OPEN;
    }

    @Override
    public String getId() {
        return "EndHandler";
    }
}
