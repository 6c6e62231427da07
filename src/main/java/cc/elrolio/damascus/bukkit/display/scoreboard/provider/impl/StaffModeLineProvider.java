/*
 * Expands the configured staff-mode lines for a player in staff mode, filling in the online player
 * count, the formatted TPS and the player's vanish state. Players not in staff mode get no lines.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.utilities.bukkit.tps.TpsUtil;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class StaffModeLineProvider implements ILineProvider {

    private final IStaffModeHandler staffModeHandler;
    private final IVanishHandler vanishHandler;

    private final Server server;

    @Override
    public List<String> getLines(Player player) {
        if (!this.staffModeHandler.isInStaffMode(player.getUniqueId())) {
            return Collections.emptyList();
        }
        
        UUID uuid = player.getUniqueId();
        // The vanish text is worked out once per call, while the player count and TPS are
        // recomputed for every configured line inside the map.
        String vanishedFormat = this.vanishHandler.isVanished(uuid) ? "&aEnabled" : "&cDisabled";

        // Each template line yields exactly one output line in the same order, so an empty
        // STAFF_MODE_LINES gives an empty list.
        return ScoreboardConfig.STAFF_MODE_LINES.stream()
                .map(line -> line
                        .replace("%count%", String.valueOf(this.server.getOnlinePlayers().size()))
                        .replace("%tps%", TpsUtil.getFormattedTps())
                        .replace("%vanished%", vanishedFormat)
                )
                .collect(Collectors.toList());
    }
}
