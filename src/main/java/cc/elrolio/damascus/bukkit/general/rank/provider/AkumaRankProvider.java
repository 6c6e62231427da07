/*
 * Reads rank data through an external rank plugin's API, whose singleton is taken once when the
 * provider is constructed. The name and the coloured name come from the grant handler.
 */
package cc.elrolio.damascus.bukkit.general.rank.provider;

import cc.elrolio.akuma.api.AkumaAPI;
import cc.elrolio.damascus.api.rank.provider.IRankProvider;

import org.bukkit.entity.Player;

public class AkumaRankProvider implements IRankProvider {

    private final AkumaAPI api = AkumaAPI.getInstance();

    @Override
    public String getRankName(Player player) {
        return api.getGrantHandler().getActiveRank(player.getUniqueId()).getName();
    }

    @Override
    public String getRankPrefix(Player player) {
        // The prefix is read from the disguise handler's rank for the player, not from the grant
        // handler's active rank used for the name.
        return api.getDisguiseHandler().getDisguisedRank((player.getUniqueId())).getPrefix();
    }

    @Override
    public String getColoredName(Player player) {
        return api.getGrantHandler().getColoredName(player);
    }

    @Override
    public String getProviderName() {
        return "AKUMA";
    }
}
