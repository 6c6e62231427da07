/*
 * Keeps one square border size per world, keyed by world UUID, and answers whether a location lies
 * inside it. load reads sizes from the "borders" config section for each world the server has
 * loaded. unload writes every stored entry back and saves. The commands and listeners reach this
 * object through the binding registered with the API. A missing or unset size is -1, which means
 * the world is unbounded.
 */
package cc.elrolio.damascus.bukkit.management.border;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.border.IWorldBorderHandler;
import cc.elrolio.damascus.bukkit.config.WorldBorderConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class WorldBorderHandler implements IWorldBorderHandler {
    private final Server server;
    private final WorldBorderConfig worldBorderConfig;

    /**
     * Values are the distance from the origin along each axis, and absent entries read as -1.
     */
    private final Map<UUID, Integer> borderMap = new ConcurrentHashMap<>();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IWorldBorderHandler.class, this);
    }

    @Override
    public void setWorldBorder(UUID worldId, int size) {
        borderMap.put(worldId, size);
    }

    @Override
    public int getWorldBorder(UUID world) {
        return borderMap.getOrDefault(world, -1);
    }

    @Override
    public boolean isInsideBorder(Player player) {
        return isInsideBorder(player.getLocation());
    }

    @Override
    public boolean isInsideBorder(Block block) {
        return isInsideBorder(block.getLocation());
    }

    @Override
    public boolean isInsideBorder(Location location) {
        int x = location.getBlockX();
        int z = location.getBlockZ();
        int border = getWorldBorder(location.getWorld().getUID());
        // -1 means no border is set for this world
        if (border == -1) {
            return true;
        }

        // The comparison is strict on block coordinates: with border 100, x = 99 is inside, while
        // x = 100 or x = -100 is outside.
        return Math.abs(x) < border && Math.abs(z) < border;
    }

    @Override
    public void load() {
        ConfigurationSection section = worldBorderConfig.getConfigurationSection("borders");
        if (section == null) {
            return;
        }
        for (World world : server.getWorlds()) {
            UUID uuid = world.getUID();
            // Worlds without a stored entry get -1, and that -1 is stored too, so unload later
            // writes it out.
            int defaultSize = -1;
            int border = section.getInt(uuid.toString(), defaultSize);
            setWorldBorder(uuid, border);
        }
    }

    @Override
    public void unload() {
        for (Map.Entry<UUID, Integer> entry : borderMap.entrySet()) {
            worldBorderConfig.set("borders." + entry.getKey(), entry.getValue());
        }
        worldBorderConfig.save();
    }

    @Override
    public String getId() {
        return "WorldBorderHandler";
    }
}
