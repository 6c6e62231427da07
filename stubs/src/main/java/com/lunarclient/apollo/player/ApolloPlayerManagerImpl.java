// Stand-in for Apollo's com.lunarclient.apollo.player.ApolloPlayerManagerImpl: the Lunar Client players, kept
// in a map by UUID (Apollo adds a player when their client's handshake arrives and removes them on quit).
package com.lunarclient.apollo.player;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApolloPlayerManagerImpl implements ApolloPlayerManager {
    private final Map<UUID, ApolloPlayer> players = new ConcurrentHashMap<>();

    @Override
    public Optional<ApolloPlayer> getPlayer(UUID playerIdentifier) {
        return Optional.ofNullable(players.get(playerIdentifier));
    }

    public void addPlayer(ApolloPlayer player) {
        players.put(player.getUniqueId(), player);
    }

    public void removePlayer(UUID playerIdentifier) {
        players.remove(playerIdentifier);
    }
}
