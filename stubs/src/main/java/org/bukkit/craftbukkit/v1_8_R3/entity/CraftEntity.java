// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity: an entity of a world with its
// id, UUID, location, velocity, fire and fall state, custom name and metadata. Types without a class of
// their own are entities of this class that carry their EntityType.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.metadata.MetadataStoreBase;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.permissions.PermissibleBase;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class CraftEntity implements Entity {

    private static final AtomicInteger ENTITY_COUNT = new AtomicInteger();

    private final EntityType type;
    private final int id = ENTITY_COUNT.incrementAndGet();
    private final UUID uniqueId;
    private final PermissibleBase perm = new PermissibleBase(this);
    /**
     * Each entity object has its own store here, unlike CraftBukkit's one server-wide store, so
     * objects that share a UUID do not share metadata.
     */
    private final MetadataStoreBase<Entity> metadata = new MetadataStoreBase<>() {
        @Override
        protected String disambiguate(Entity entity, String metadataKey) {
            return entity.getUniqueId() + ":" + metadataKey;
        }
    };
    private Location location;
    private Vector velocity = new Vector();
    private int fireTicks;
    private float fallDistance;
    private boolean dead;
    private String customName;
    private boolean customNameVisible;
    private EntityDamageEvent lastDamageCause;

    public CraftEntity(Location location, EntityType type) {
        this(location, type, UUID.randomUUID());
    }

    protected CraftEntity(Location location, EntityType type, UUID uniqueId) {
        this.location = location;
        this.type = type;
        this.uniqueId = uniqueId;
    }

    /** Makes an entity of the given type, of the class that type has. */
    public static CraftEntity create(Location location, EntityType type) {
        return switch (type) {
            case ARROW -> new CraftArrow(location);
            case SNOWBALL -> new CraftSnowball(location);
            case EGG -> new CraftEgg(location);
            case ENDER_PEARL -> new CraftEnderPearl(location);
            case FIREBALL, SMALL_FIREBALL -> new CraftFireball(location, type);
            case SPLASH_POTION -> new CraftThrownPotion(location);
            case FISHING_HOOK -> new CraftFish(location);
            case FALLING_BLOCK -> new CraftFallingBlock(location, Material.SAND, (byte) 0);
            case ARMOR_STAND -> new CraftArmorStand(location);
            case VILLAGER -> new CraftVillager(location);
            case WITCH -> new CraftWitch(location);
            case MINECART_TNT -> new CraftMinecartTNT(location);
            case DROPPED_ITEM, PLAYER, LIGHTNING, WEATHER, COMPLEX_PART, UNKNOWN ->
                    throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
            default -> type.isAlive() ? new CraftLivingEntity(location, type) : new CraftEntity(location, type);
        };
    }

    /** One tick of the entity: the fire on it burns down. */
    public void tick() {
        // Only the fire counter drops here; on the server a burning entity also takes fire damage
        // and water puts the fire out.
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    /** Puts the entity at a location, moving it to that location's world. */
    protected void setLocation(Location to) {
        World from = location.getWorld();
        this.location = to.clone();
        if (from != to.getWorld()) {
            if (from instanceof CraftWorld craftFrom) {
                craftFrom.removeEntity(this);
            }
            if (to.getWorld() instanceof CraftWorld craftTo && !dead) {
                craftTo.addEntity(this);
            }
        }
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    @Override
    public Vector getVelocity() {
        return velocity.clone();
    }

    /** On the ground when the block below is solid. */
    @Override
    public boolean isOnGround() {
        // Derived from the solid block 0.01 below the feet, where CraftBukkit reports the server's
        // own on-ground flag; at y 64.0 the block at y 63 decides.
        return location.clone().subtract(0, 0.01, 0).getBlock().getType().isSolid();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location location) {
        // Only death stops a teleport here; CraftBukkit also refuses an entity that carries a
        // passenger.
        if (dead) {
            return false;
        }
        setLocation(location);
        return true;
    }

    @Override
    public boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause) {
        return teleport(location);
    }

    @Override
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    @Override
    public boolean teleport(Entity destination, PlayerTeleportEvent.TeleportCause cause) {
        return teleport(destination.getLocation(), cause);
    }

    /** The entities of this world within the given distances on each axis. */
    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getWorld().getEntities()) {
            if (entity == this || entity.equals(this)) {
                continue;
            }
            Location other = entity.getLocation();
            // Positions are compared per axis, bounds included (with x 2, a gap of 2.0 counts and
            // 2.1 does not); CraftBukkit grows the entity's hitbox by these amounts and takes the
            // entities whose boxes touch it.
            if (Math.abs(other.getX() - location.getX()) <= x && Math.abs(other.getY() - location.getY()) <= y
                    && Math.abs(other.getZ() - location.getZ()) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setFireTicks(int ticks) {
        this.fireTicks = ticks;
    }

    @Override
    public void remove() {
        dead = true;
        if (getWorld() instanceof CraftWorld world) {
            world.removeEntity(this);
        }
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    protected void setDead(boolean dead) {
        this.dead = dead;
    }

    @Override
    public boolean isValid() {
        // CraftBukkit also treats an entity that has left its loaded world as invalid; here only
        // death does.
        return !dead;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public void setFallDistance(float distance) {
        this.fallDistance = distance;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        this.lastDamageCause = event;
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public void setCustomName(String name) {
        if (name != null && name.length() > 256) {
            name = name.substring(0, 256);
        }
        this.customName = name;
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        this.customNameVisible = flag;
    }

    // As a command sender: entities hear nothing and hold no permissions of their own.

    @Override
    public void sendMessage(String message) {
    }

    @Override
    public void sendMessage(String[] messages) {
    }

    /** The custom name, or the type's name. */
    @Override
    public String getName() {
        if (customName != null) {
            return customName;
        }
        return type.getName() != null ? type.getName() : type.name();
    }

    @Override
    public boolean isPermissionSet(String name) {
        return perm.isPermissionSet(name);
    }

    @Override
    public boolean hasPermission(String name) {
        return perm.hasPermission(name);
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin) {
        return perm.addAttachment(plugin);
    }

    @Override
    public void removeAttachment(PermissionAttachment attachment) {
        perm.removeAttachment(attachment);
    }

    @Override
    public void recalculatePermissions() {
        perm.recalculatePermissions();
    }

    @Override
    public boolean isOp() {
        return false;
    }

    @Override
    public void setOp(boolean value) {
        throw new UnsupportedOperationException("Cannot change operator status of an entity");
    }

    @Override
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        metadata.setMetadata(this, metadataKey, newMetadataValue);
    }

    @Override
    public List<MetadataValue> getMetadata(String metadataKey) {
        return metadata.getMetadata(this, metadataKey);
    }

    @Override
    public boolean hasMetadata(String metadataKey) {
        return metadata.hasMetadata(this, metadataKey);
    }

    @Override
    public void removeMetadata(String metadataKey, Plugin owningPlugin) {
        metadata.removeMetadata(this, metadataKey, owningPlugin);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CraftEntity other && id == other.id;
    }

    @Override
    public int hashCode() {
        return 29 * 7 + id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ",type=" + type + '}';
    }
}
