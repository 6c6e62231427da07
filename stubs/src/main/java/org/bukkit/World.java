// Stand-in for Bukkit 1.8.8's org.bukkit.World.
package org.bukkit;

import java.util.List;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public interface World {

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    int getHighestBlockYAt(int x, int z);

    Block getHighestBlockAt(Location location);

    Chunk getChunkAt(int x, int z);

    Chunk getChunkAt(Location location);

    boolean isChunkLoaded(int x, int z);

    Item dropItem(Location location, ItemStack item);

    Item dropItemNaturally(Location location, ItemStack item);

    Entity spawnEntity(Location loc, EntityType type);

    @Deprecated
    LivingEntity spawnCreature(Location loc, EntityType type);

    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;

    @Deprecated
    FallingBlock spawnFallingBlock(Location location, Material material, byte data) throws IllegalArgumentException;

    void strikeLightningEffect(Location loc);

    List<Entity> getEntities();

    List<LivingEntity> getLivingEntities();

    List<Player> getPlayers();

    String getName();

    UUID getUID();

    Location getSpawnLocation();

    void setStorm(boolean hasStorm);

    void setWeatherDuration(int duration);

    void setThundering(boolean thundering);

    boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);

    boolean createExplosion(Location loc, float power);

    Environment getEnvironment();

    int getMaxHeight();

    <T> void playEffect(Location location, Effect effect, T data);

    void playEffect(Location location, Effect effect, int data);

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean setGameRuleValue(String rule, String value);

    WorldBorder getWorldBorder();

    /** Not in 1.8.8's API (added in 1.13); callers reach it first and fall back without it. */
    RayTraceResult rayTraceBlocks(Location start, Vector direction, double maxDistance);

    Spigot spigot();

    /** Spigot's extra world calls. */
    class Spigot {

        public void playEffect(Location location, Effect effect) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    enum Environment {
        NORMAL(0),
        NETHER(-1),
        THE_END(1);

        private final int id;

        Environment(int id) {
            this.id = id;
        }

        @Deprecated
        public int getId() {
            return id;
        }
    }
}
