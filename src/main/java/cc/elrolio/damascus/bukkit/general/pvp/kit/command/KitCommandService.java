/*
 * Holds the shared logic behind the root kit command and the help subcommand. The one-argument
 * execute only prints the configured help lines. The two-argument execute checks the kit, cache
 * and player handlers in that order. For a player sender it then looks up the named kit, refuses
 * kits that are missing or disabled, enforces the per-player cooldown and finally applies the kit.
 * Each failed check sends a configured message and ends the call.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.command;

import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.handler.IKitPlayerHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class KitCommandService {

    private final IKitHandler kitHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KitCommand]";

    public void execute(CommandSender sender) {
        this.sendHelpMessage(sender);
    }

    public void execute(CommandSender sender, @Parameter(name = "kit") @Optional("") String kitName) {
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

        // Handler checks run before the sender type is tested, so a console sender sees a
        // registration failure rather than help when a handler is missing.
        if (!(sender instanceof Player)) {
            this.sendHelpMessage(sender);
            return;
        }

        final Player player = (Player) sender;

        // The empty name is the default filled in by @Optional("") when no kit is given. Players
        // with damascus.kit.help get the help text, and all others get the not-found message.
        if (kitName.isEmpty()) {
            if (player.hasPermission("damascus.kit.help")) {
                this.sendHelpMessage(player);
                return;
            }

            player.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        final java.util.Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);
        // A disabled kit is refused as if it did not exist.
        if (!optional.isPresent() || !optional.get().isKitEnabled()) {
            player.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        final KitWrapper kitWrapper = optional.get();
        final UUID uuid = player.getUniqueId();

        // The cooldown is keyed by the player's UUID. formatDurationWords reads the remaining time
        // as milliseconds and suppresses leading and trailing zero parts, so 90000 renders as "1
        // minute 30 seconds".
        if (kitWrapper.isOnCooldown(uuid)) {
            player.sendMessage(CC.chat(KitConfig.KIT_ON_COOLDOWN.replace(
                    "%remaining%",
                    DurationFormatUtils.formatDurationWords(kitWrapper.getRemainingCooldown(uuid), true, true)
                )));

            return;
        }

        // A normal use passes false, where the force-apply command passes true.
        kitPlayerHandler.applyKit(player, kitWrapper, false);
        player.sendMessage(CC.chat(KitConfig.KIT_APPLIED.replace("%kit%", kitWrapper.getKitName())));
    }

    private void sendHelpMessage(CommandSender sender) {
        // CC.chat is applied to the help config value, and each element of its result is sent as a
        // separate message.
        CC.chat(KitConfig.KIT_COMMAND_HELP).forEach(sender::sendMessage);
    }
}
