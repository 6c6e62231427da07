/*
 * Keeps the single glowstone mountain region for the plugin. It holds the region in memory as a
 * cuboid, writes its block corners and world UUID to the glowstone mountain config on every set,
 * and rebuilds the region from that config in load. clearGlowstoneMountain drops both the field
 * and the config section, and the listener calls it just before setGlowstoneMountain when a player
 * commits a selection. load creates the runnable that unload later cancels, and unload then
 * refills every block of a set region with glowstone.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainItemHandler;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainSelectionHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.glowstone.runnable.GlowstoneMountainRunnable;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;

/**
 * Lombok builds a constructor from the three final instance fields in declaration order: plugin,
 * item handler and selection handler. The static material is not a parameter.
 */
@RequiredArgsConstructor
public class GlowstoneMountainHandler implements IGlowstoneMountainHandler {

    private final DamascusPlugin instance;

    @Getter
    private final IGlowstoneMountainItemHandler glowstoneMountainItemHandler;

    @Getter
    private final IGlowstoneMountainSelectionHandler glowstoneMountainSelectionHandler;

    private static final Material GLOWSTONE_TYPE = XMaterial.GLOWSTONE.parseMaterial();

    /**
     * Null means no mountain is set; isMountainSet and unload both test this.
     */
    @Getter
    private CuboidWrapper glowstoneMountainArea;
    /**
     * Created in load, and cancelled and nulled in unload, so a repeated unload skips it.
     */
    private GlowstoneMountainRunnable glowstoneMountainRunnable;

    @Override
    public void setGlowstoneMountain(final CuboidWrapper cuboid) {
        this.glowstoneMountainArea = cuboid;

        final String configPath = "glowstone_mountain_cuboid.";
        final Config glowstoneMountainConfig = this.instance.getConfigRegistrationHandler().getGlowstoneMountainConfig();
        final Location firstLocation = cuboid.getLocation1();
        final Location secondLocation = cuboid.getLocation2();
        // Only block coordinates are stored, so fractions are dropped because getBlockX floors: x
        // = 10.7 is saved as 10 and x = -0.5 as -1.
        glowstoneMountainConfig.set(configPath + "first_location.x", firstLocation.getBlockX());
        glowstoneMountainConfig.set(configPath + "first_location.y", firstLocation.getBlockY());
        glowstoneMountainConfig.set(configPath + "first_location.z", firstLocation.getBlockZ());
        glowstoneMountainConfig.set(configPath + "second_location.x", secondLocation.getBlockX());
        glowstoneMountainConfig.set(configPath + "second_location.y", secondLocation.getBlockY());
        glowstoneMountainConfig.set(configPath + "second_location.z", secondLocation.getBlockZ());
        // Only the first corner's world is saved, and load places both corners in that world.
        glowstoneMountainConfig.set(configPath + "world", firstLocation.getWorld().getUID().toString());
        glowstoneMountainConfig.save();
    }

    @Override
    public void clearGlowstoneMountain() {
        this.glowstoneMountainArea = null;

        final Config glowstoneMountainConfig = this.instance.getConfigRegistrationHandler().getGlowstoneMountainConfig();
        // Setting the section to null removes the whole glowstone_mountain_cuboid tree, so a later
        // load finds no section and leaves the area null.
        glowstoneMountainConfig.set("glowstone_mountain_cuboid", null);
        glowstoneMountainConfig.save();
    }

    @Override
    public void resetGlowstoneMountain() {
        // Overwrites every block of the region with glowstone, whatever it holds now; unload calls
        // this only after checking that the area is not null.
        for (Block block : this.glowstoneMountainArea.getBlocks()) {
            block.setType(GLOWSTONE_TYPE);
        }
    }

    @Override
    public boolean isMountainSet() {
        return this.glowstoneMountainArea != null;
    }

    @Override
    public void load() {
        final Config glowstoneMountainConfig = this.instance.getConfigRegistrationHandler().getGlowstoneMountainConfig();
        final ConfigurationSection section = glowstoneMountainConfig.getConfigurationSection("glowstone_mountain_cuboid");
        // The runnable is built before the section check, so after load there is one for unload to
        // cancel even when no area is saved.
        this.glowstoneMountainRunnable = new GlowstoneMountainRunnable(this.instance, GlowstoneMountainHandler.this);

        // With no saved section there is no mountain to restore, and the area field is left as it
        // was.
        if (section == null) {
            return;
        }

        final String configPath = "glowstone_mountain_cuboid.";
        // Missing numeric keys read as 0 through Bukkit's getInt default.
        final int firstX = glowstoneMountainConfig.getInt(configPath + "first_location.x");
        final int firstY = glowstoneMountainConfig.getInt(configPath + "first_location.y");
        final int firstZ = glowstoneMountainConfig.getInt(configPath + "first_location.z");
        final int secondX = glowstoneMountainConfig.getInt(configPath + "second_location.x");
        final int secondY = glowstoneMountainConfig.getInt(configPath + "second_location.y");
        final int secondZ = glowstoneMountainConfig.getInt(configPath + "second_location.z");
        // The world is looked up by the saved UUID string, and both corners are placed in that one
        // world.
        final World world = this.instance.getServer().getWorld(UUID.fromString(glowstoneMountainConfig.getString(configPath + "world")));
        final Location firstLocation = new Location(world, firstX, firstY, firstZ);
        final Location secondLocation = new Location(world, secondX, secondY, secondZ);
        this.glowstoneMountainArea = new CuboidWrapper(firstLocation, secondLocation);
    }

    @Override
    public void unload() {
        // Nulling the field after cancelling makes repeat unload calls skip the cancel.
        if (this.glowstoneMountainRunnable != null) {
            this.glowstoneMountainRunnable.cancel();
            this.glowstoneMountainRunnable = null;
        }

        // With no area set there is nothing to refill.
        if (this.glowstoneMountainArea == null) {
            return;
        }

        resetGlowstoneMountain();
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        // Exposes this instance through the API under the IGlowstoneMountainHandler type.
        damascusAPI.bind(
                IGlowstoneMountainHandler.class,
                this
        );
    }

    @Override
    public String getId() {
        return "GlowstoneMountainHandler";
    }
}
