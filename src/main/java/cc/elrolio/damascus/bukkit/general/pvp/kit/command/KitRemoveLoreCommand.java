/*
 * Handles the "kit removelore" subcommand, alias "removeloreline", which deletes one lore line
 * from a cached kit. It checks that the kit handler and its cache handler are present, looks the
 * kit up by name, validates the user's 1-based index and shifts it to 0-based. It then stores the
 * wrapper returned by removeKitLoreLine back in the cache and confirms to the sender. A failed
 * step sends a configured message and returns; only the two handler failures are also logged.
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
public class KitRemoveLoreCommand {

    private final IKitHandler kitHandler;
    private final Logger logger;

    /**
     * Put in front of this command's error log lines so they can be told apart from other
     * commands' output.
     */
    public static final String LOG_PREFIX = "[KitRemoveLoreCommand]";

    @SubCommand(
            label = "removelore",
            aliases = "removeloreline",
            permission = "damascus.kit.removeline",
            parent = "kit"
    )
    public void execute(
            CommandSender sender,
            @Parameter(name = "kit") String kitName,
            @Parameter(name = "index") Integer index
    ) {
        // Without this guard, the getKitCacheHandler call below would throw on a handler that was
        // never supplied.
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


        // The kit is looked up before the index is checked, so an unknown kit with a bad index
        // reports kit-not-found.
        Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);

        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        // Zero and negative values are rejected here because the shift to 0-based below would turn
        // them into -1 or less.
        if (index == null || index < 1) {
            sender.sendMessage(CC.chat(KitConfig.INVALID_KIT_LORE_INDEX));
            return;
        }

        // The index given by the user is 1-based
        int removeIndex = index - 1;

        KitWrapper kitWrapper = optional.get();


        // The wrapper returned by removeKitLoreLine is the one cached; for example, user index 2
        // removes list position 1.
        kitWrapper = kitWrapper.removeKitLoreLine(removeIndex);

        kitCacheHandler.addToCache(kitWrapper);

        sender.sendMessage(CC.chat(KitConfig.KIT_LORE_LINE_REMOVED
                .replace("%index%", String.valueOf(index))
                .replace("%kit%", kitWrapper.getKitName())));
    }
}
