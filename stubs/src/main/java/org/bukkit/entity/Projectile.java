// Stand-in for Bukkit 1.8.8's org.bukkit.entity.Projectile.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Projectile extends Entity {

    ProjectileSource getShooter();

    void setShooter(ProjectileSource source);
}
