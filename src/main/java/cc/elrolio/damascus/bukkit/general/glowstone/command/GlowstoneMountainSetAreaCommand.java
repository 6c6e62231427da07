/*
 * Handles the setarea subcommand of glowstonemountain, also reachable as givewand, by giving the
 * player the wand item produced by the mountain's item handler. It takes a Player, so only players
 * can run it.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.command;

import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainItemHandler;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class GlowstoneMountainSetAreaCommand {

    private final IGlowstoneMountainHandler glowstoneMountainHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[GlowstoneMountainSetAreaCommand]";

    @SubCommand(label = "setarea", aliases = "givewand", permission = "damascus.glowstonemountain.setarea", parent = "glowstonemountain")
    public void executeSetArea(Player player) {
        // The mountain handler and then its item handler are each checked for null; either miss is
        // logged under LOG_PREFIX with the missing type named, and the player gets the
        // registration-failed message with no item given.
        if (this.glowstoneMountainHandler == null) {
            LogUtility.error(this.logger, "{} IGlowstoneMountainHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_HANDLER_REGISTRATION_FAILED));
            return;
        }

        IGlowstoneMountainItemHandler glowstoneMountainItemHandler = this.glowstoneMountainHandler.getGlowstoneMountainItemHandler();
        if (glowstoneMountainItemHandler == null) {
            LogUtility.error(this.logger, "{} IGlowstoneMountainItemHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // The wand is fetched from the item handler on every use rather than kept in this command.
        ItemUtil.giveItem(player, glowstoneMountainItemHandler.getGlowstoneWand());
    }

}
