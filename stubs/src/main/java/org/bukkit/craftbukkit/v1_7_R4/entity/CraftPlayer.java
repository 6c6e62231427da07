// Stand-in for CraftBukkit 1.7.10's player (org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer): a Bukkit player
// backed by a 1.7 server's player entity. Abstract, as no 1.7 server runs here: only getHandle is called.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import net.minecraft.server.v1_7_R4.EntityPlayer;

import org.bukkit.entity.Player;

public abstract class CraftPlayer implements Player {
    protected final EntityPlayer entity;

    protected CraftPlayer(EntityPlayer entity) {
        this.entity = entity;
    }

    public EntityPlayer getHandle() {
        return entity;
    }
}
