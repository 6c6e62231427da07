package cc.elrolio.damascus.bukkit.display.scoreboard.provider;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Provides one or more lines for a scoreboard refresh.
 */
public interface ILineProvider {

    /**
     * May return an empty list, which adds no lines.
     */
    List<String> getLines(Player player);

}
