/*
 * Supplies, per player, the header text, footer text and list of TabEntry rows that make up a tab
 * list.
 */
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.adapter;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.setup.TabEntry;

import java.util.List;

import org.bukkit.entity.Player;

public interface TabAdapter {

    String getHeader(Player player);

    String getFooter(Player player);

    List<TabEntry> getLines(Player player);

}
