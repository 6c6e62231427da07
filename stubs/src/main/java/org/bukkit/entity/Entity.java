// Stand-in for Bukkit 1.8.8's org.bukkit.entity.Entity.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable, CommandSender {

    Location getLocation();

    void setVelocity(Vector velocity);

    Vector getVelocity();

    boolean isOnGround();

    World getWorld();

    boolean teleport(Location location);

    boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause);

    boolean teleport(Entity destination);

    boolean teleport(Entity destination, PlayerTeleportEvent.TeleportCause cause);

    List<Entity> getNearbyEntities(double x, double y, double z);

    int getEntityId();

    int getFireTicks();

    void setFireTicks(int ticks);

    void remove();

    boolean isDead();

    boolean isValid();

    Server getServer();

    void setFallDistance(float distance);

    UUID getUniqueId();

    EntityDamageEvent getLastDamageCause();

    EntityType getType();

    void setCustomName(String name);

    String getCustomName();

    void setCustomNameVisible(boolean flag);
}
