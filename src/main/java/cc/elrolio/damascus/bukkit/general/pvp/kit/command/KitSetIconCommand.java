/*
 * Handles the "kit seticon" subcommand, which sets a cached kit's icon to the material of the item
 * the running player is holding. After the handler checks, it rejects a null or AIR held item. It
 * then looks the kit up by name and caches the wrapper returned by setKitIcon. The held item is
 * validated before the kit lookup, so an empty hand is reported even when the kit name is also
 * unknown.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.command;

import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class KitSetIconCommand {

    private final IKitHandler kitHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KitSetIconCommand]";


    /**
     * A Player is needed because the icon comes from the runner's held item.
     */
    @SubCommand(
            label = "seticon",
            permission = "damascus.kit.seticon",
            parent = "kit"
    )
    public void execute(Player player, @Parameter(name = "kit") String kitName) {
        // Keeps getKitCacheHandler from being called on a handler that was never supplied.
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

        ItemStack item = player.getItemInHand();

        // Both a null item and an AIR item produce the same invalid-held-item message, so an empty
        // hand is reported the same way however it is represented.
        if (item == null) {
            player.sendMessage(CC.chat(KitConfig.INVALID_HELD_ITEM));
            return;
        }

        // The ItemStack is reduced to an XMaterial so that the empty-hand case can be tested
        // against XMaterial.AIR below.
        XMaterial type = XMaterial.matchXMaterial(item);

        if (type == XMaterial.AIR) {
            player.sendMessage(CC.chat(KitConfig.INVALID_HELD_ITEM));
            return;
        }


        Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }


        KitWrapper kitWrapper = optional.get();
        // Only the matched material is passed, so the held item's amount, name and lore are not
        // handed to the kit.
        kitWrapper = kitWrapper.setKitIcon(type);
        kitCacheHandler.addToCache(kitWrapper);

        player.sendMessage(CC.chat(KitConfig.KIT_ICON_SET
                .replace("%kit%", kitWrapper.getKitName())));

    }
}
