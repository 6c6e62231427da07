// Stand-in for Apollo's Bukkit player (com.lunarclient.apollo.player.BukkitApolloPlayer): a Bukkit player
// connected with Lunar Client.
package com.lunarclient.apollo.player;

import java.util.UUID;

import org.bukkit.entity.Player;

public class BukkitApolloPlayer implements ApolloPlayer {
    private final Player player;

    public BukkitApolloPlayer(Player player) {
        this.player = player;
    }

    @Override
    public UUID getUniqueId() {
        return player.getUniqueId();
    }
}
