/*
 * Keeps the set of vanished player UUIDs and hides or shows a player to online players who lack
 * damascus.vanish. vanishPlayer and unvanishPlayer update the set first, then walk the online
 * players, using shouldContinue to skip the player themselves and anyone holding the permission.
 * VanishCommand and VanishListener read the same set through isVanished and getVanishedUsers.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.vanish.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class VanishHandler implements IVanishHandler {

    private final Server server;
    /**
     * This is a concurrent key set, so adding a UUID that is already vanished changes nothing.
     */
    private final Set<UUID> vanishedPlayers = ConcurrentHashMap.newKeySet();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IVanishHandler.class, this);
    }

    @Override
    public void vanishPlayer(Player player) {
        UUID uuid = player.getUniqueId();
        this.vanishedPlayers.add(uuid);

        // Only players online now are updated; VanishListener hides them from anyone joining later.
        for (Player online : this.server.getOnlinePlayers()) {
            if (shouldContinue(uuid, online)) {
                continue;
            }

            online.hidePlayer(player);
        }
    }

    @Override
    public void unvanishPlayer(Player player) {
        UUID uuid = player.getUniqueId();
        // Removing a UUID that isn't in the set does nothing, and the loop still shows the player
        // to everyone it covers.
        this.vanishedPlayers.remove(uuid);

        for (Player online : this.server.getOnlinePlayers()) {
            if (shouldContinue(uuid, online)) {
                continue;
            }

            online.showPlayer(player);
        }
    }

    // Skips the player themselves and anyone allowed to see vanished players.
    private boolean shouldContinue(UUID uniqueId, Player online) {
        return online.getUniqueId().equals(uniqueId) || online.hasPermission("damascus.vanish");
    }

    @Override
    public boolean isVanished(UUID uniqueId) {
        return this.vanishedPlayers.contains(uniqueId);
    }

    @Override
    public Collection<UUID> getVanishedUsers() {
        // Returns the live set, not a copy, so callers see later vanish changes.
        return this.vanishedPlayers;
    }

    @Override
    public String getId() {
        return "VanishHandler";
    }

}
