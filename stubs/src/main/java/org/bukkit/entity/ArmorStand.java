// Stand-in for Bukkit 1.8.8's org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {

    boolean hasBasePlate();

    void setBasePlate(boolean basePlate);

    boolean hasGravity();

    void setGravity(boolean gravity);

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isSmall();

    void setSmall(boolean small);

    boolean isMarker();

    void setMarker(boolean marker);
}
