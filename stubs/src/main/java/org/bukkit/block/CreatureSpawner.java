// Stand-in for Bukkit 1.8.8's org.bukkit.block.CreatureSpawner.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public interface CreatureSpawner extends BlockState {

    EntityType getSpawnedType();

    void setSpawnedType(EntityType creatureType);

    String getCreatureTypeName();
}
