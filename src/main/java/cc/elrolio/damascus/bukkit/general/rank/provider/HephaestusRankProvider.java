/*
 * Reads the player's active rank from an external grant system's API singleton, which is taken
 * once when the provider is constructed. The name and the prefix both come from that active rank,
 * fetched again on each call, while the coloured name comes straight from the grant handler, keyed
 * by UUID.
 */
package cc.elrolio.damascus.bukkit.general.rank.provider;

import cc.elrolio.damascus.api.rank.provider.IRankProvider;
import cc.elrolio.hephaestus.api.HephaestusAPI;

import org.bukkit.entity.Player;

public class HephaestusRankProvider implements IRankProvider {

    private final HephaestusAPI api = HephaestusAPI.getInstance();

    @Override
    public String getRankName(Player player) {
        return api.getGrantHandler().getActiveRank(player.getUniqueId()).getRankName();
    }

    @Override
    public String getRankPrefix(Player player) {
        return api.getGrantHandler().getActiveRank(player.getUniqueId()).getRankPrefix();
    }

    @Override
    public String getColoredName(Player player) {
        return api.getGrantHandler().getColoredName(player.getUniqueId());
    }

    @Override
    public String getProviderName() {
        return "HEPHAESTUS";
    }
}
