/*
 * Shared logic behind the redeemcreator command classes. Each method calls the redeem handler and
 * reports the outcome to the sender using config message templates. The %code% and the other
 * placeholders are filled in with String.replace before CC.chat formats the text.
 */
package cc.elrolio.damascus.bukkit.general.redeemcreator.command;

import cc.elrolio.damascus.api.redeemcreator.handler.IRedeemCreatorHandler;
import cc.elrolio.damascus.api.redeemcreator.wrapper.RedeemCodeWrapper;
import cc.elrolio.damascus.bukkit.config.RedeemCreatorConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class RedeemCreatorCommandService {

    private static final String ADMIN_PERMISSION = "damascus.redeemcreator.admin";

    private final IRedeemCreatorHandler redeemCreatorHandler;

    /**
     * With no arguments the root command just shows the list.
     */
    public void execute(CommandSender sender) {
        this.executeList(sender);
    }

    public void executeCreate(CommandSender sender, @Parameter(name = "code") String code, @Parameter(name = "max_uses") int maxUses) {
        // An empty Optional from create is reported as the code already existing. Any other reason
        // create might return empty would also get that message.
        if (!this.redeemCreatorHandler.create(code, maxUses).isPresent()) {
            sender.sendMessage(CC.chat(RedeemCreatorConfig.EXISTS_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(RedeemCreatorConfig.CREATED_MESSAGE.replace("%code%", code)));
    }

    public void executeDelete(CommandSender sender, @Parameter(name = "code") String code) {
        // A false result from delete is shown as an invalid code, and nothing is deleted.
        if (!this.redeemCreatorHandler.delete(code)) {
            sender.sendMessage(CC.chat(RedeemCreatorConfig.INVALID_CODE_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(RedeemCreatorConfig.DELETED_MESSAGE.replace("%code%", code)));
    }

    public void executeAddCommand(CommandSender sender, @Parameter(name = "code") String code, @Parameter(name = "command") String command) {
        // A false result from addCommand means the handler did not attach the command, and the
        // sender is told the code is invalid.
        if (!this.redeemCreatorHandler.addCommand(code, command)) {
            sender.sendMessage(CC.chat(RedeemCreatorConfig.INVALID_CODE_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(RedeemCreatorConfig.COMMAND_ADDED_MESSAGE.replace("%code%", code)));
    }

    public void executeList(CommandSender sender) {
        sender.sendMessage(CC.chat(RedeemCreatorConfig.LIST_HEADER));

        // The list header is sent first, then one line per code. For a code with maxUses 5, two
        // users and three commands, the line shows used 2, max 5 and commands 3. A maxUses of 0 or
        // less shows the UNLIMITED text instead of a number.
        for (RedeemCodeWrapper code : this.redeemCreatorHandler.getCodes()) {
            sender.sendMessage(CC.chat(
                    RedeemCreatorConfig.LIST_LINE
                            .replace("%code%", code.getCode())
                            .replace("%used%", Integer.toString(code.getUsedBy().size()))
                            .replace("%max%", code.getMaxUses() > 0 ? Integer.toString(code.getMaxUses()) : RedeemCreatorConfig.UNLIMITED)
                            .replace("%commands%", Integer.toString(code.getCommands().size()))
            ));
        }
    }
}
