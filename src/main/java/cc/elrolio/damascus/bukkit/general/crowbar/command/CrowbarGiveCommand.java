/*
 * Handles the give subcommand under crowbar: it checks the input, hands the target a number of
 * freshly built crowbars, then messages both the target and the sender. Each crowbar comes from
 * the injected crowbar service and is delivered through ItemUtil.giveItem. Without that service
 * the command only logs an error and gives nothing.
 */
package cc.elrolio.damascus.bukkit.general.crowbar.command;

import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.bukkit.config.CrowbarConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@AllArgsConstructor
public class CrowbarGiveCommand {

    private final ICrowbarService crowbarHandler;
    private final Logger logger;
    public static final String LOG_PREFIX = "[CrowbarGiveCommand]";

    @SubCommand(label = "give", permission = "damascus.crowbar.give", parent = "crowbar")
    public void executeGive(CommandSender sender, @Parameter(name = "target") Player player, @Parameter(name = "amount") Integer amount) {
        if (this.crowbarHandler == null) {
            LogUtility.error(this.logger, "{} ICrowbarService is null", LOG_PREFIX);
            return;
        }

        // The amount check runs before the player check, so a bad amount sent to an offline target
        // reports the amount error. A null, zero or negative amount gives nothing.
        if (amount == null || amount < 1) {
            sender.sendMessage(CC.chat(CrowbarConfig.CROWBAR_INVALID_AMOUNT));
            return;
        }

        if (player == null) {
            sender.sendMessage(CC.chat(CrowbarConfig.PLAYER_NOT_ONLINE));
            return;
        }

        // getCrowbar is called once per unit, so an amount of 3 builds and gives three separate
        // items rather than one stack.
        for (int iteration = 0; iteration < amount; iteration++) {
            ItemStack crowbar = this.crowbarHandler.getCrowbar();
            ItemUtil.giveItem(player, crowbar);
        }

        // Console and other non-player senders appear under the configured console name in the
        // target's message.
        String name = (sender instanceof Player) ? sender.getName() : CrowbarConfig.CONSOLE_FORMAT;
        player.sendMessage(CC.chat(CrowbarConfig.CROWBAR_GIVEN_PLAYER.replace("%amount%", Integer.toString(amount)).replace("%name%", name)));
        sender.sendMessage(CC.chat(CrowbarConfig.CROWBAR_GIVEN_STAFF.replace("%amount%", Integer.toString(amount)).replace("%player%", player.getName())));
    }

}
