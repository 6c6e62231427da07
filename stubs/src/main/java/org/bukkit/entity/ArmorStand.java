// Stand-in for Bukkit 1.8.8's org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {

    void setBasePlate(boolean basePlate);

    void setGravity(boolean gravity);

    void setVisible(boolean visible);

    void setSmall(boolean small);

    void setMarker(boolean marker);
}
