/*
 * Holds the gem balance logic behind the gems command and its give, take and set subcommands; each
 * command class builds its own instance of this service. Balances are read and changed only
 * through the IGemHandler, keyed by player UUID. Every reply is a GemsConfig template with its
 * placeholders replaced and then passed through CC.chat.
 */
package cc.elrolio.damascus.bukkit.general.gems.command;

import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.config.GemsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class GemsCommandService {

    private static final String ADMIN_PERMISSION = "damascus.gems.admin";

    private final IGemHandler handler;

    public void execute(CommandSender sender, @Parameter(name = "player") @Optional("") String target) {
        // An empty name skips the lookup; a name with no matching online player also gives null
        // from getPlayer, so both cases fall through to the sender's own balance.
        Player lookup = target.isEmpty() ? null : sender.getServer().getPlayer(target);

        // Naming yourself is handled like naming nobody, so a player sees the own-balance message
        // rather than the other-player one.
        if (lookup != null && !lookup.equals(sender)) {
            sender.sendMessage(CC.chat(GemsConfig.BALANCE_OTHER_MESSAGE
                    .replace("%player%", lookup.getName())
                    .replace("%amount%", Long.toString(this.handler.getBalance(lookup.getUniqueId())))
                    .replace("%currency%", this.handler.getDisplayName())));
            return;
        }

        // A non-player sender, such as the console, with no resolved target gets no reply, because
        // there is no balance of its own to show.
        if (!(sender instanceof Player)) return;

        sender.sendMessage(CC.chat(GemsConfig.BALANCE_MESSAGE
                .replace("%amount%", Long.toString(this.handler.getBalance(((Player) sender).getUniqueId())))
                .replace("%currency%", this.handler.getDisplayName())));
    }

    public void executeGive(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "amount") int amount) {
        // Zero and negative amounts are rejected before the handler is touched; otherwise a
        // negative give could be used to subtract.
        if (amount < 1) {
            sender.sendMessage(CC.chat(GemsConfig.INVALID_AMOUNT_MESSAGE));
            return;
        }

        this.handler.add(target.getUniqueId(), amount);
        target.sendMessage(format(GemsConfig.ADD_MESSAGE, target, amount));
        sender.sendMessage(format(GemsConfig.GIVE_ADMIN_MESSAGE, target, amount));
    }

    public void executeTake(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "amount") int amount) {
        if (amount < 1) {
            sender.sendMessage(CC.chat(GemsConfig.INVALID_AMOUNT_MESSAGE));
            return;
        }

        // The handler reports whether the removal succeeded. On false, the target gets no message,
        // and the admin sees the insufficient template filled with the requested amount.
        boolean removed = this.handler.remove(target.getUniqueId(), amount);
        if (!removed) {
            sender.sendMessage(format(GemsConfig.INSUFFICIENT_MESSAGE, target, amount));
            return;
        }

        target.sendMessage(format(GemsConfig.REMOVE_MESSAGE, target, amount));
        sender.sendMessage(format(GemsConfig.TAKE_ADMIN_MESSAGE, target, amount));
    }

    public void executeSet(CommandSender sender,
                           @Parameter(name = "player") Player target,
                           @Parameter(name = "amount") int amount) {
        // Negative amounts are clamped rather than rejected: set -5 stores 0, and both messages
        // show 0.
        this.handler.set(target.getUniqueId(), Math.max(0, amount));
        target.sendMessage(format(GemsConfig.SET_MESSAGE, target, Math.max(0, amount)));
        sender.sendMessage(format(GemsConfig.SET_ADMIN_MESSAGE, target, Math.max(0, amount)));
    }

    /**
     * Replaces %player%, %amount% and %currency% in that order and colours the result; a template
     * without one of these placeholders simply leaves that value out.
     */
    private String format(String template, Player target, long amount) {
        return CC.chat(template
                .replace("%player%", target.getName())
                .replace("%amount%", Long.toString(amount))
                .replace("%currency%", this.handler.getDisplayName()));
    }
}
