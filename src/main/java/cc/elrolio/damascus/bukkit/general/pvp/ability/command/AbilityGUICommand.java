/*
 * Opens the ability list menu for a player through the gui or list subcommand of ability.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.command;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.menu.AbilityListMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class AbilityGUICommand {

    public static final String LOG_PREFIX = "[AbilityGUICommand]";

    private final IAbilityHandler abilityHandler;
    private final Logger logger;

    @SubCommand(label = "gui", aliases = "list", permission = "damascus.ability.gui", parent = "ability")
    public void execute(Player player) {
        // Disabled abilities end the command silently, before the handler is checked.
        if (!AbilityConfig.ABILITY_ENABLED) {
            return;
        }

        // A missing handler is logged with the class prefix, and the player gets the
        // registration-failed message instead of a menu.
        if (this.abilityHandler == null) {
            LogUtility.error(this.logger, "{} IAbilityHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(AbilityConfig.ABILITY_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // A new menu is built on each call from the current handler.
        new AbilityListMenu(this.abilityHandler).openMenu(player);
    }
}
