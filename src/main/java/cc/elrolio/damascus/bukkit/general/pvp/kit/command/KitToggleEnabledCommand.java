/*
 * Handles the "kit toggleenabled" subcommand, which flips a cached kit's enabled flag. After
 * checking both handlers and finding the kit by name, it reads isKitEnabled. It then caches the
 * wrapper returned by setKitEnabled with the opposite value and sends the matching disabled or
 * enabled message. Handler failures are logged and reported; an unknown kit is only reported.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.command;

import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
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

@RequiredArgsConstructor
public class KitToggleEnabledCommand {

    private final IKitHandler kitHandler;
    private final Logger logger;

    /**
     * Put in front of this command's error log lines so they can be told apart from other
     * commands' output.
     */
    public static final String LOG_PREFIX = "[KitToggleEnabledCommand]";

    @SubCommand(
            label = "toggleenabled",
            permission = "damascus.kit.toggleenabled",
            parent = "kit"
    )
    public void execute(CommandSender sender, @Parameter(name = "kit") String kitName) {

        // Stops before getKitCacheHandler would be called on a handler that was never supplied.
        if (this.kitHandler == null) {
            LogUtility.error(this.logger, "{} IKitHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KitConfig.KIT_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        IKitCacheHandler kitCacheHandler = this.kitHandler.getKitCacheHandler();

        if (kitCacheHandler == null) {
            LogUtility.error(this.logger, "{} IKitCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KitConfig.KIT_CACHE_HANDLER_REGISTRATION_FAILURE));
            return;
        }


        Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);

        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        KitWrapper kitWrapper = optional.get();

        // The name is read once from the cached wrapper and reused in both messages, whichever
        // branch runs.
        String name = kitWrapper.getKitName();

        // An enabled kit is disabled here, and a disabled one falls through and is enabled, so
        // running the command twice restores the original state.
        if (kitWrapper.isKitEnabled()) {
            kitWrapper = kitWrapper.setKitEnabled(false);
            kitCacheHandler.addToCache(kitWrapper);
            sender.sendMessage(CC.chat(KitConfig.KIT_DISABLED
                    .replace("%kit%", name)));
            // Without this return the method would fall through, enable the kit again and send
            // both messages.
            return;
        }

        // Reached only when the kit was disabled; the returned wrapper replaces the local
        // reference before it is cached.
        kitWrapper = kitWrapper.setKitEnabled(true);
        kitCacheHandler.addToCache(kitWrapper);
        sender.sendMessage(CC.chat(KitConfig.KIT_ENABLED
                .replace("%kit%", name)));
    }
}
