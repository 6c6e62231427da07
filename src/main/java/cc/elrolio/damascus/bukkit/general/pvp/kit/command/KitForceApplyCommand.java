/*
 * Handles the kit forceapply subcommand, which applies a named kit to a chosen online player on
 * the sender's behalf. It checks the kit, cache and player handlers, then the target player, then
 * that the kit is present. It calls applyKit with the force flag set and reports back to the
 * sender with the kit and player names. Unlike the root kit command, it does not check here
 * whether the kit is enabled, and it does not read the cooldown.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.command;

import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.handler.IKitPlayerHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class KitForceApplyCommand {

    private final IKitHandler kitHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KitForceApplyCommand]";

    @SubCommand(label = "forceapply", aliases = "applykit", permission = "damascus.kit.forceapply", parent = "kit")
    public void execute(CommandSender sender, @Parameter(name = "player") Player player, @Parameter(name = "kit") String kitName) {
        if (this.kitHandler == null) {
            LogUtility.error(this.logger, "{} IKitHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KitConfig.KIT_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        final IKitCacheHandler kitCacheHandler = this.kitHandler.getKitCacheHandler();
        if (kitCacheHandler == null) {
            LogUtility.error(this.logger, "{} IKitCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KitConfig.KIT_CACHE_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        final IKitPlayerHandler kitPlayerHandler = this.kitHandler.getKitPlayerHandler();
        if (kitPlayerHandler == null) {
            LogUtility.error(this.logger, "{} IKitPlayerHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KitConfig.KIT_PLAYER_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        // A null target is reported as the player not being online. The handler checks run first,
        // so a missing handler is reported before a missing player.
        if (player == null) {
            sender.sendMessage(CC.chat(KitConfig.PLAYER_NOT_ONLINE));
            return;
        }

        final Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        final KitWrapper kitWrapper = optional.get();

        // The force flag is true here, while the root kit command passes false. Only the sender
        // gets a message from this method; the target gets none.
        kitPlayerHandler.applyKit(player, kitWrapper, true);

        // Both placeholders are filled in turn: with kit warrior and player player1, "%player% got
        // %kit%" becomes "player1 got warrior".
        sender.sendMessage(CC.chat(KitConfig.KIT_APPLIED_FORCEFULLY.replace("%kit%", kitWrapper.getKitName())
                .replace("%player%", player.getName())));
    }
}
