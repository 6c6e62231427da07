/*
 * Supplies, for each viewing player, the tab header, the footer and the entries, each placed by
 * its own grid x and y.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.provider;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.entry.ResolveEntry;

import java.util.List;

import org.bukkit.entity.Player;

public interface IResolveProvider {

    String getHeader(Player player);
    String getFooter(Player player);

    List<ResolveEntry> getEntries(Player player);
}
