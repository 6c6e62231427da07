/*
 * Fills every configured Kill The King line with details of the current king, or returns nothing
 * when no handler exists or no king is active. The lines do not depend on the viewing player, so
 * all viewers get the same text.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Provides Kill The King scoreboard lines.
 */
@RequiredArgsConstructor
public class KillTheKingLineProvider implements ILineProvider {

    private final IKillTheKingHandler killTheKingHandler;
    /**
     * The pattern "0" prints health with no decimal places, so 19.6 becomes "20".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0");

    @Override
    public List<String> getLines(final Player player) {
        if (this.killTheKingHandler == null) {
            return Collections.emptyList();
        }

        final Optional<Player> optionalKing = this.killTheKingHandler.getActiveKing();
        if (!optionalKing.isPresent()) {
            return Collections.emptyList();
        }

        final Player king = optionalKing.get();
        final Location location = king.getLocation();

        // Coordinates are block positions of the king's location, so x 10.7 prints "10" and x -0.3
        // prints "-1". Placeholders missing from a line are simply left out of the replacement.
        return ScoreboardConfig.KILL_THE_KING_LINES.stream()
                .map(line -> line
                        .replace("%king%", king.getName())
                        .replace("%health%", this.decimalFormat.format(king.getHealth()))
                        .replace("%x%", String.valueOf(location.getBlockX()))
                        .replace("%y%", String.valueOf(location.getBlockY()))
                        .replace("%z%", String.valueOf(location.getBlockZ())))
                .collect(Collectors.toList());
    }

}
