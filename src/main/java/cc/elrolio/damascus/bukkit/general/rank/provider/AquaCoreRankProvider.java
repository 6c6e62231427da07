/*
 * Reads a player's rank through an external core plugin's API singleton, which is taken once when
 * the provider is constructed. Every method looks the rank up anew by the player's UUID.
 */
package cc.elrolio.damascus.bukkit.general.rank.provider;

import cc.elrolio.damascus.api.rank.provider.IRankProvider;

import me.activated.core.plugin.AquaCoreAPI;

import org.bukkit.entity.Player;

public class AquaCoreRankProvider implements IRankProvider {

    private final AquaCoreAPI api = AquaCoreAPI.INSTANCE;

    @Override
    public String getRankName(Player player) {
        return api.getPlayerRank(player.getUniqueId()).getName();
    }

    @Override
    public String getRankPrefix(Player player) {
        return api.getPlayerRank(player.getUniqueId()).getPrefix();
    }

    @Override
    public String getColoredName(Player player) { return api.getPlayerRank(player.getUniqueId()).getColor() +  api.getPlayerRank(player.getUniqueId()).getName(); }

    @Override
    public String getProviderName() {
        return "AQUACORE";
    }
}
