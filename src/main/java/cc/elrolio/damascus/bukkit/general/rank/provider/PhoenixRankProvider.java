/*
 * Reads rank data from a player's profile through SharedAPI, whose singleton is taken once when
 * the provider is constructed. The name and the prefix come from the profile's highest rank,
 * looked up again on each call. The coloured name comes from the profile itself rather than from a
 * rank.
 */
package cc.elrolio.damascus.bukkit.general.rank.provider;

import cc.elrolio.damascus.api.rank.provider.IRankProvider;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.phoenix.SharedAPI;

import org.bukkit.entity.Player;

public class PhoenixRankProvider implements IRankProvider {

    private final SharedAPI sharedAPI = SharedAPI.getInstance();

    @Override
    public String getRankName(Player player) {
        return sharedAPI.getProfileHandler().getProfile(player.getUniqueId()).getHighestRank().getName();
    }

    @Override
    public String getRankPrefix(Player player) {
        return sharedAPI.getProfileHandler().getProfile(player.getUniqueId()).getHighestRank().getPrefix();
    }

    @Override
    public String getColoredName(Player player) {
        return sharedAPI.getProfileHandler().getProfile(player.getUniqueId()).getNameWithColor();
    }

    @Override
    public String getProviderName() {
        return "PHOENIX";
    }
}
