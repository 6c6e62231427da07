/*
 * Carries out the tokens balance, give, take and set actions against an ITokensHandler, filling
 * configured message templates with the player's name, the amount and the currency display name.
 * Each command class creates its own instance and delegates here. Permissions come from the
 * subcommand annotations; no method here checks them.
 */
package cc.elrolio.damascus.bukkit.general.tokens.command;

import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.config.TokensConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class TokensCommandService
{

    //<editor-fold desc="Constants" defaultstate="collapsed">
    private static final String ADMIN_PERMISSION = "damascus.tokens.admin";
    //</editor-fold>

    private final ITokensHandler handler;

    public void execute(CommandSender sender,
                        @Parameter(name = "player") @Optional("") String target)
    {
        // An empty target skips the lookup. A name that matches no online player gets null from
        // getPlayer and falls through to the sender's own balance.
        Player player = target.isEmpty() ? null: sender.getServer()
                .getPlayer(target);
        // Naming yourself is handled like giving no name, so you get the own-balance message.
        if (player != null && !player.equals(sender)) {
            sender.sendMessage(CC.chat(TokensConfig.BALANCE_OTHER_MESSAGE
                    .replace("%player%", player.getName())
                    .replace("%amount%",
                             Long.toString(this.handler.getBalance(player.getUniqueId()))
                    )
                    .replace("%currency%", this.handler.getDisplayName())));
            return;
        }
        // A non-player sender without a resolvable target gets no reply, since it has no balance
        // of its own.
        if (!(sender instanceof Player)) return;
        sender.sendMessage(CC.chat(TokensConfig.BALANCE_MESSAGE
                .replace("%amount%",
                         Long.toString(this.handler.getBalance(((Player) sender).getUniqueId())))
                .replace("%currency%", this.handler.getDisplayName())));
    }

    public void executeGive(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "amount") int amount)
    {
        // Zero and negative amounts are rejected here, before the balance is touched.
        if (amount < 1) {
            sender.sendMessage(CC.chat(TokensConfig.INVALID_AMOUNT_MESSAGE));
            return;
        }
        this.handler.add(target.getUniqueId(), amount);
        target.sendMessage(this.format(TokensConfig.ADD_MESSAGE, target, amount));
        sender.sendMessage(this.format(TokensConfig.GIVE_ADMIN_MESSAGE, target, amount));
    }

    public void executeTake(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "amount") int amount)
    {
        if (amount < 1) {
            sender.sendMessage(CC.chat(TokensConfig.INVALID_AMOUNT_MESSAGE));
            return;
        }
        // When remove returns false, only the sender is told, and the target gets no message.
        if (!this.handler.remove(target.getUniqueId(), amount)) {
            sender.sendMessage(this.format(TokensConfig.INSUFFICIENT_MESSAGE, target, amount));
            return;
        }
        target.sendMessage(this.format(TokensConfig.REMOVE_MESSAGE, target, amount));
        sender.sendMessage(this.format(TokensConfig.TAKE_ADMIN_MESSAGE, target, amount));
    }

    public void executeSet(CommandSender sender,
                           @Parameter(name = "player") Player target,
                           @Parameter(name = "amount") int amount)
    {
        // Negative amounts are clamped instead of rejected, so set to -5 stores 0 and both
        // messages show 0.
        this.handler.set(target.getUniqueId(), Math.max(0, amount));
        target.sendMessage(this.format(TokensConfig.SET_MESSAGE, target, Math.max(0, amount)));
        sender.sendMessage(this.format(TokensConfig.SET_ADMIN_MESSAGE, target, Math.max(0, amount)));
    }

    /**
     * Placeholders are replaced in the order player, amount, currency, and CC.chat is applied to
     * the finished string; int amounts widen to long here.
     */
    private String format(String message, Player target, long amount)
    {
        return CC.chat(message
                .replace("%player%", target.getName())
                .replace("%amount%", Long.toString(amount))
                .replace("%currency%", this.handler.getDisplayName()));
    }
}
