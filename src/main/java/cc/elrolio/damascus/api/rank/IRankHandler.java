/*
 * Declares rank lookup for a player: rank name, prefix and coloured name, each of which may be
 * null. Lookups go through a replaceable active IRankProvider, which may also be null.
 */
package cc.elrolio.damascus.api.rank;

import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.rank.provider.IRankProvider;
import cc.elrolio.damascus.bukkit.internal.org.jetbrains.annotations.Nullable;

import org.bukkit.entity.Player;

public interface IRankHandler extends IBoundModule {

    @Nullable
    String getRankName(Player player);

    @Nullable
    String getRankPrefix(Player player);

    @Nullable
    String getColoredName(Player player);

    @Nullable
    IRankProvider getActiveProvider();

    void setActiveProvider(IRankProvider rankProvider);

}
