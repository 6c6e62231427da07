/*
 * Handles the kit delete subcommand, which removes a named kit from both the cache and the
 * database. After the kit and cache handler checks, it looks the kit up in the cache. A kit that
 * is not cached is reported as not found, and nothing is removed, not even from the database.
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
public class KitDeleteCommand {

    private final IKitHandler kitHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KitDeleteCommand]";

    @SubCommand(label = "delete", permission = "damascus.kit.delete", parent = "kit")
    public void execute(CommandSender sender, @Parameter(name = "kit") String kitName) {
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

        final Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        final KitWrapper kitWrapper = optional.get();
        // The name comes from the cached wrapper, not the typed argument, and that same name
        // drives both removals and the reply.
        final String name = kitWrapper.getKitName();

        // The cache entry is removed before the database call. If removeFromDatabase throws, the
        // kit is already gone from the cache and no reply is sent.
        kitCacheHandler.removeFromCache(name);
        this.kitHandler.removeFromDatabase(name);

        sender.sendMessage(CC.chat(KitConfig.KIT_DELETED.replace("%kit%", name)));
    }
}
