/*
 * Supplies the scoreboard title and lines to show a given player.
 */
package cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.adapter;

import java.util.List;

import org.bukkit.entity.Player;

public interface IFastBoardAdapter {

  String getTitle(Player player);

  List<String> getLines(Player player);

}
