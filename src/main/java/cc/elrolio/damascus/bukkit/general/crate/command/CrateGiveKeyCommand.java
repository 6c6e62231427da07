/*
 * Handles the crate givekey subcommand, giving one online player a stack of keys for a cached
 * crate. Checks run in this order: crate handler, cache handler, item handler, crate lookup,
 * target present, amount in range. The first failure sends its message and ends the call. On
 * success the item handler builds a key stack of the requested size, ItemUtil gives it to the
 * target, and both the sender and the target get a message naming the key item.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateItemHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class CrateGiveKeyCommand {

    private final ICrateHandler crateHandler;
    private final Logger logger;

    public final static String LOG_PREFIX = "[CrateGiveKeyCommand]";

    @SubCommand(label = "givekey", permission = "damascus.crate.givekey", parent = "crate")
    public void execute(
            CommandSender sender,
            @Parameter(name = "player") Player target,
            @Parameter(name = "crate") String crateName,
            @Parameter(name = "amount") Integer amount
    ) {
        if (crateHandler == null) {
            LogUtility.error(logger, "{} ICrateHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();
        if (crateCacheHandler == null) {
            LogUtility.error(logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final ICrateItemHandler crateItemHandler = crateHandler.getCrateItemHandler();
        if (crateItemHandler == null) {
            LogUtility.error(logger, "{} ICrateItemHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_ITEM_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }

        final CrateWrapper crateWrapper = optional.get();
        // A null target is reported as the player not being online. Because this check comes after
        // the lookup, an unknown crate is reported first.
        if (target == null) {
            sender.sendMessage(CC.chat(CrateConfig.PLAYER_NOT_ONLINE));
            return;
        }

        // Same 1 to 64 range as giveallkeys: 64 passes, while 0 and 65 do not.
        if (amount == null || amount < 1 || amount > 64) {
            sender.sendMessage(CC.chat(CrateConfig.INVALID_AMOUNT));
            return;
        }

        final ItemStack item = crateItemHandler.getCrateKeyItem(crateWrapper, amount);
        ItemUtil.giveItem(target, item);

        // The key item name, not the crate id, fills %crate% in both messages. The staff message
        // also fills %player% with the target's name.
        final String displayName = crateWrapper.getCrateKeyItemName();
        sender.sendMessage(CC.chat(CrateConfig.CRATE_KEY_GIVEN_STAFF
                .replace("%player%", target.getName())
                .replace("%amount%", String.valueOf(amount))
                .replace("%crate%", displayName))
        );
        target.sendMessage(CC.chat(CrateConfig.CRATE_KEY_GIVEN_PLAYER
                .replace("%crate%", displayName)
                .replace("%amount%", String.valueOf(amount)))
        );
    }

}
