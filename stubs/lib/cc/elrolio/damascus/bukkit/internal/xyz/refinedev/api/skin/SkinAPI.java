// Stand-in for Refine's skin API xyz.refinedev.api.skin.SkinAPI (relocated): a cache of online players' skins,
// read from their game profile's "textures" property through an IPlayerAdapter and dropped by the first commit's
// PlayerListener when they quit. The real library also fetches and stores skins by name from Mojang; this one
// makes no web requests.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.data.CachedSkin;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.listener.PlayerListener;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.player.IPlayerAdapter;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SkinAPI {

    /**
     * The skin of a player whose profile carries no textures.
     */
    public static final CachedSkin DEFAULT = new CachedSkin("Default", "", "");

    private final Map<UUID, CachedSkin> playerSkins = new ConcurrentHashMap<>();
    private final IPlayerAdapter playerAdapter = player -> {
        GameProfile profile = ((CraftPlayer) player).getProfile();
        for (Property property : profile.getProperties().get("textures")) {
            return new CachedSkin(player.getName(), property.getValue(), property.getSignature());
        }
        return DEFAULT;
    };

    public SkinAPI(JavaPlugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(new PlayerListener(this), plugin);
    }

    public CachedSkin getPlayerSkin(Player player) {
        return playerSkins.computeIfAbsent(player.getUniqueId(), uuid -> playerAdapter.getByPlayer(player));
    }

    public void clear(Player player) {
        playerSkins.remove(player.getUniqueId());
    }
}
