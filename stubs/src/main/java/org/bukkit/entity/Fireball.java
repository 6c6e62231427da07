// Stand-in for Bukkit 1.8.8's org.bukkit.entity.Fireball (Explosive's members folded in).
package org.bukkit.entity;

import org.bukkit.util.Vector;

public interface Fireball extends Projectile {

    void setDirection(Vector direction);

    Vector getDirection();

    void setYield(float yield);

    void setIsIncendiary(boolean isIncendiary);
}
