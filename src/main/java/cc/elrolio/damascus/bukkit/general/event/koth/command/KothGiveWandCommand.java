/*
 * Gives the calling player the selection wand provided by the event selection handler; because the
 * method takes a Player, only players can run it.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class KothGiveWandCommand {

    private final IEventSelectionHandler eventSelectionHandler;

    private final Logger logger;

    public static final String LOG_PREFIX = "[KothGiveWandCommand]";

    @SubCommand(label = "givewand", permission = "damascus.koth.givewand", parent = "kingofthehill")
    public void execute(Player player) {

        // Without a selection handler there is no wand to give, so the command logs the problem
        // and tells the player.
        if (this.eventSelectionHandler == null) {
            LogUtility.error(this.logger, "{} IEventSelectionHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KothConfig.EVENT_SELECTION_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // The wand item comes from the handler on every call.
        ItemUtil.giveItem(player, this.eventSelectionHandler.getSelectionWand());
    }
}
