// Stand-in for CraftBukkit 1.8.8 org.bukkit.craftbukkit.v1_8_R3.CraftOfflinePlayer: a player known by name and UUID
// who may not be online; it answers from the server's online players and the times they were seen.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import java.util.UUID;

public class CraftOfflinePlayer implements OfflinePlayer {

    private final CraftServer server;
    private final String name;
    private final UUID uuid;

    protected CraftOfflinePlayer(CraftServer server, UUID uuid, String name) {
        this.server = server;
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public boolean isOnline() {
        return getPlayer() != null;
    }

    @Override
    public String getName() {
        Player player = getPlayer();
        return player != null ? player.getName() : name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isOp() {
        return server.isOp(uuid);
    }

    @Override
    public void setOp(boolean value) {
        server.setOp(uuid, value);
    }

    @Override
    public boolean isBanned() {
        return false;
    }

    @Override
    public boolean isWhitelisted() {
        return false;
    }

    @Override
    public Player getPlayer() {
        return server.getPlayer(uuid);
    }

    @Override
    public long getFirstPlayed() {
        return server.getFirstPlayed(uuid);
    }

    @Override
    public long getLastPlayed() {
        return server.getLastPlayed(uuid);
    }

    @Override
    public boolean hasPlayedBefore() {
        return getFirstPlayed() != 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OfflinePlayer other && uuid.equals(other.getUniqueId());
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return "CraftOfflinePlayer[UUID=" + uuid + "]";
    }
}
