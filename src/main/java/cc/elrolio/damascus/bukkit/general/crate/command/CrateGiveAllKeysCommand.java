/*
 * Handles the crate giveallkeys subcommand. It checks the crate, cache and item handlers, finds
 * the crate and validates the amount. It then asks the item handler for one key stack of that size
 * and hands it to each player online at that moment, with a chat message to each. The sender gets
 * no confirmation on success.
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

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class CrateGiveAllKeysCommand {

    private final ICrateHandler crateHandler;
    /**
     * Supplies the list of online players that receive keys.
     */
    private final Server server;
    private final Logger logger;

    public final static String LOG_PREFIX = "[CrateGiveAllKeysCommand]";

    @SubCommand(label = "giveallkeys", permission = "damascus.crate.giveallkeys", parent = "crate")
    public void execute(
            CommandSender sender,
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

        // The item handler builds the key stack, so a missing one stops the command before the
        // crate lookup.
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
        // Amount must be 1 to 64: 64 passes, while 0, 65 and a missing argument are rejected. The
        // check comes after the crate lookup, so an unknown crate is reported first.
        if (amount == null || amount < 1 || amount > 64) {
            sender.sendMessage(CC.chat(CrateConfig.INVALID_AMOUNT));
            return;
        }

        // The key stack is built once, and the same ItemStack object is passed to
        // ItemUtil.giveItem for every player.
        final ItemStack crateKey = crateItemHandler.getCrateKeyItem(crateWrapper, amount);
        issueToAllPlayers(crateKey, crateWrapper, amount);
    }

    /**
     * Loops over the players online when it is called. With nobody online, nothing is given and no
     * message is sent.
     */
    private void issueToAllPlayers(
            ItemStack crateKey,
            CrateWrapper crateWrapper,
            int amount
    ) {
        for (final Player player : server.getOnlinePlayers()) {
            ItemUtil.giveItem(player, crateKey);
            // %crate% is filled with the key item name, colour codes included, not the crate id.
            // %amount% is the validated count.
            player.sendMessage(CC.chat(CrateConfig.CRATE_KEY_ALL_MESSAGE
                    .replace("%amount%", String.valueOf(amount))
                    .replace("%crate%", crateWrapper.getCrateKeyItemName()))
            );
        }
    }

}
