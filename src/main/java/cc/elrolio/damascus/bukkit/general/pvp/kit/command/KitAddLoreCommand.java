/*
 * Handles the kit addlore subcommand, which appends one lore line to a kit that is already in the
 * cache. It first checks that the kit handler and its cache handler are present, logging and
 * sending a configured failure message if either is missing. It then looks the kit up by name,
 * appends the line and writes the result back into the cache before confirming to the sender.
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
public class KitAddLoreCommand {

    private final IKitHandler kitHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KitAddLoreCommand]";

    @SubCommand(label = "addlore", aliases = "addloreline", permission = "damascus.kit.addlore", parent = "kit", appendStrings = true)
    public void execute(
        CommandSender sender,
        @Parameter(name = "kit") String kitName,
        @Parameter(name = "line") String line
    ) {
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

        // A kit missing from the cache stops the command with the not-found message, and nothing
        // is written.
        final Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        KitWrapper kitWrapper = optional.get();

        // The wrapper returned by addKitLoreLine replaces the local reference, and that returned
        // object is the one put back into the cache.
        kitWrapper = kitWrapper.addKitLoreLine(line);
        kitCacheHandler.addToCache(kitWrapper);

        // The reply uses the name stored in the wrapper rather than the typed argument, so it
        // shows the cached kit's own name.
        sender.sendMessage(CC.chat(KitConfig.KIT_LORE_LINE_ADDED.replace("%kit%", kitWrapper.getKitName())));
    }
}
