/*
 * Handles the "kit setarmorcontents" subcommand, alias "setarmor", which copies the armor the
 * running player is wearing into a cached kit. After confirming that the kit handler and its cache
 * handler are present, it looks the kit up by name and passes the inventory's armor contents to
 * setKitArmorContents. The returned wrapper goes back into the cache. A failed step sends a
 * configured message and returns early.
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
public class KitSetArmorContentsCommand {


    private final IKitHandler kitHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KitSetContentsCommand]";

    /**
     * The method takes a Player rather than a CommandSender because the armor is read from the
     * runner's own inventory.
     */
    @SubCommand(
            label = "setarmorcontents",
            aliases = "setarmor",
            permission = "damascus.kit.setarmorcontents",
            parent = "kit"
    )
    public void execute(Player player, @Parameter(name = "kitName") String kitName) {

        // Guards the getKitCacheHandler call below; a missing handler is logged and reported
        // instead of throwing.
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

        // An unknown kit name stops the command before the player's armor is read.
        Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        KitWrapper kitWrapper = optional.get();
        // Only the worn armor slots are read here; the rest of the inventory is left to the
        // setcontents subcommand.
        kitWrapper = kitWrapper.setKitArmorContents(player.getInventory().getArmorContents());
        // The wrapper returned by setKitArmorContents, not the one first read from the cache, is
        // what gets stored back.
        kitCacheHandler.addToCache(kitWrapper);

        player.sendMessage(CC.chat(KitConfig.KIT_ARMOR_CONTENTS_SET
                .replace("%kit%", kitWrapper.getKitName())));
    }
}
