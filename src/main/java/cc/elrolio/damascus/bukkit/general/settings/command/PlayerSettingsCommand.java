/*
 * Opens the player-settings menu for the player who runs "settings" or one of its aliases.
 */
package cc.elrolio.damascus.bukkit.general.settings.command;

import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;
import cc.elrolio.damascus.bukkit.general.settings.menu.PlayerSettingsMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class PlayerSettingsCommand {

    private final IPlayerSettingsHandler playerSettingsHandler;

    @Command(label = "settings", aliases = {"playersettings", "options"})
    public void execute(final Player player) {
        // A new menu is built on each use, sharing the single settings handler.
        new PlayerSettingsMenu(this.playerSettingsHandler).openMenu(player);
    }
}
