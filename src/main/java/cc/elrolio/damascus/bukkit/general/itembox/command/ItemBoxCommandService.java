/*
 * Holds the logic behind the itembox commands. The bare command replies with the list of valid box
 * types. The give path validates the type name and the amount, gives the target an item box
 * created by the handler, and then messages both the sender and the target.
 */
package cc.elrolio.damascus.bukkit.general.itembox.command;

import cc.elrolio.damascus.api.itembox.handler.IItemBoxesHandler;
import cc.elrolio.damascus.api.itembox.type.ItemBoxType;
import cc.elrolio.damascus.bukkit.config.ItemBoxConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import java.util.Arrays;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ItemBoxCommandService {

    private static final String ADMIN_PERMISSION = "damascus.itembox.admin";

    private final IItemBoxesHandler itemBoxesHandler;

    public void execute(CommandSender sender) {
        sender.sendMessage(CC.chat(ItemBoxConfig.INVALID_TYPE_MESSAGE.replace("%types%", types())));
    }

    public void executeGive(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "type") String typeName,
                            @Parameter(name = "amount") int amount) {
        ItemBoxType type;
        // Type names match regardless of case because the name is uppercased before valueOf, so
        // "abc" is looked up as ABC. An unknown name gets a reply listing the available types, and
        // nothing is given.
        try { type = ItemBoxType.valueOf(typeName.toUpperCase()); }
        catch (IllegalArgumentException exception) {
            sender.sendMessage(CC.chat(ItemBoxConfig.INVALID_TYPE_MESSAGE.replace("%types%", types())));
            return;
        }
        if (amount < 1) {
            sender.sendMessage(CC.chat(ItemBoxConfig.INVALID_AMOUNT_MESSAGE));
            return;
        }

        // This point is reached only with a known type and an amount of at least one.
        ItemUtil.giveItem(target, itemBoxesHandler.createBox(type, amount));
        sender.sendMessage(CC.chat(ItemBoxConfig.GIVEN_MESSAGE
                .replace("%amount%", Integer.toString(amount))
                .replace("%box%", type.name())
                .replace("%player%", target.getName())));
        target.sendMessage(CC.chat(ItemBoxConfig.RECEIVED_MESSAGE
                .replace("%amount%", Integer.toString(amount))
                .replace("%box%", type.name())));
    }

    private static String types() {
        // Joins the enum constant names with a comma and a space, so constants A and B produce "A,
        // B".
        return Arrays.stream(ItemBoxType.values()).map(Enum::name).collect(Collectors.joining(", "));
    }

}
