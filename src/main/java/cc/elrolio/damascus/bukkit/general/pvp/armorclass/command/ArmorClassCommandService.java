/*
 * Holds the logic behind the armor class commands: opening the main menu, giving shards and
 * opening a class preview. The command classes each create one and forward their arguments. Each
 * action validates its inputs in order and replies with a configured message at the first failure,
 * before anything is created or opened.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.command;

import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.menu.ArmorClassMainMenu;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.menu.ArmorClassPreviewMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ArmorClassCommandService {

    private final IArmorClassHandler armorClassHandler;
    private final Server server;

    /**
     * Builds a fresh main menu on each call and opens it for the player.
     */
    public void execute(final Player player) {
        new ArmorClassMainMenu(this.armorClassHandler)
                .openMenu(player);
    }

    public void executeGiveShard(
            final CommandSender sender,
            @Parameter(name = "player") final String targetName,
            @Parameter(name = "class") final String className,
            @Parameter(name = "amount") final Integer amount
    ) {
        // Bukkit resolves the name against online players only, so an offline target gets
        // PLAYER_NOT_FOUND.
        final Player target = this.server.getPlayer(targetName);
        if (target == null) {
            sender.sendMessage(CC.chat(ArmorClassConfig.PLAYER_NOT_FOUND));
            return;
        }

        // The class argument is looked up as an id; an unknown id stops here before the amount is
        // checked.
        final Optional<AbstractArmorClass> armorClass = this.armorClassHandler.findById(className);
        if (!armorClass.isPresent()) {
            sender.sendMessage(CC.chat(ArmorClassConfig.CLASS_NOT_FOUND));
            return;
        }

        // A null amount or one below 1 is rejected. For example, 0 or -3 gives INVALID_AMOUNT, and
        // no item is created.
        if (amount == null || amount < 1) {
            sender.sendMessage(CC.chat(ArmorClassConfig.INVALID_AMOUNT));
            return;
        }

        // The shard records the sender's name; the handler builds one item stack for the whole
        // amount, and ItemUtil delivers it.
        ItemUtil.giveItem(target, this.armorClassHandler.createShard(sender.getName(), armorClass.get(), amount));

        final String name = armorClass.get().getDisplayName();
        // The sender's confirmation names the amount, class display name and target. The target's
        // message leaves out the sender.
        sender.sendMessage(CC.chat(ArmorClassConfig.GIVE_SHARD_SENDER
                .replace("%amount%", Integer.toString(amount))
                .replace("%class%", name)
                .replace("%player%", target.getName())));
        target.sendMessage(CC.chat(ArmorClassConfig.GIVE_SHARD_RECEIVER
                .replace("%amount%", Integer.toString(amount))
                .replace("%class%", name)));
    }

    public void executePreview(
            final Player player,
            @Parameter(name = "class") final String className
    ) {
        // An unknown class id only messages the player; no menu is opened.
        final Optional<AbstractArmorClass> armorClass = this.armorClassHandler.findById(className);
        if (!armorClass.isPresent()) {
            player.sendMessage(CC.chat(ArmorClassConfig.CLASS_NOT_FOUND));
            return;
        }

        new ArmorClassPreviewMenu(this.armorClassHandler, armorClass.get()).openMenu(player);
    }

}
