/*
 * Handles the kit list subcommand by opening, for the calling player, a KitListMenu built on the
 * kit handler. Only a null kit handler is checked, logged and reported here; the cache and player
 * handlers are not checked.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.command;

import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.general.pvp.kit.list.general.KitListMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class KitListCommand {

    private final IKitHandler kitHandler;
    private final Logger logger;

    public final static String LOG_PREFIX = "[KitListCommand]";

    /**
     * This annotation sets no permission, unlike the other kit subcommands shown.
     */
    @SubCommand(label = "list", parent = "kit")
    public void execute(Player player) {
        if (this.kitHandler == null) {
            LogUtility.error(this.logger, "{} IKitHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KitConfig.KIT_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        new KitListMenu(this.kitHandler).openMenu(player);
    }
}
