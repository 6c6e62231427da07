/*
 * Handles the "kit setcontents" subcommand, which copies the running player's inventory contents
 * into a cached kit. Both handlers are checked first. The kit is then looked up by name, and the
 * wrapper returned by setKitContents is written back to the cache before the player is told. A
 * missing handler is logged and reported; an unknown kit is only reported.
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

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class KitSetContentsCommand {


    private final IKitHandler kitHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KitSetContentsCommand]";

    /**
     * A Player is required because the contents come from the runner's own inventory, so the
     * inventory has to be filled before running the command.
     */
    @SubCommand(
            label = "setcontents",
            permission = "damascus.kit.setcontents",
            parent = "kit"
    )
    public void execute(Player player, @Parameter(name = "kitName") String kitName) {

        // Stops before getKitCacheHandler would be called on a handler that was never supplied.
        if (this.kitHandler == null) {
            LogUtility.error(this.logger, "{} IKitHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KitConfig.KIT_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        IKitCacheHandler kitCacheHandler = this.kitHandler.getKitCacheHandler();

        if (kitCacheHandler == null) {
            LogUtility.error(this.logger, "{} IKitCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KitConfig.KIT_CACHE_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        // Nothing is read from the inventory until the kit is known to exist in the cache.
        Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        KitWrapper kitWrapper = optional.get();
        // The wrapper returned by setKitContents is kept and cached, so the confirmation below
        // reads the name from that updated wrapper.
        kitWrapper = kitWrapper.setKitContents(player.getInventory().getContents());
        kitCacheHandler.addToCache(kitWrapper);


        player.sendMessage(CC.chat(KitConfig.KIT_CONTENTS_SET
                .replace("%kit%", kitWrapper.getKitName())));

    }

}
