/*
 * Supplies a player's rank name, prefix and coloured name, and identifies itself by a provider
 * name.
 */
package cc.elrolio.damascus.api.rank.provider;

import org.bukkit.entity.Player;

public interface IRankProvider {

    String getRankName(Player player);

    String getRankPrefix(Player player);

    String getColoredName(Player player);

    String getProviderName();

}
