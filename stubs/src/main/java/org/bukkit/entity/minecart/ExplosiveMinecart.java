// Stand-in for Bukkit 1.8.8's org.bukkit.entity.minecart.ExplosiveMinecart.
package org.bukkit.entity.minecart;

public interface ExplosiveMinecart extends org.bukkit.entity.Entity {
}
