// Stand-in for the Phoenix rank core's profile handler (relocated): one profile per player UUID, made with the
// default rank the first time it is asked for.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.phoenix.profile;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.phoenix.rank.Rank;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class ProfileHandler {

    public static final Rank DEFAULT_RANK = new Rank("Default", ChatColor.GRAY.toString(), ChatColor.GRAY.toString());

    private final Map<UUID, Profile> profiles = new ConcurrentHashMap<>();

    public Profile getProfile(UUID uniqueId) {
        return profiles.computeIfAbsent(uniqueId, uuid -> {
            OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
            return new Profile(uuid, player.getName(), DEFAULT_RANK);
        });
    }
}
