/*
 * Set subcommand under tokens that hands sender, target and amount to its own
 * TokensCommandService.
 */
package cc.elrolio.damascus.bukkit.general.tokens.command;

import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class TokensSetCommand
{
    private final TokensCommandService commandService;

    public TokensSetCommand(ITokensHandler handler)
    {
        this.commandService = new TokensCommandService(handler);
    }

    /**
     * The permission string equals the service's admin permission constant. Negative amounts are
     * not rejected: the service clamps them to 0 before setting the balance.
     */
    @SubCommand(label = "set",
                permission = "damascus.tokens.admin",
                parent = "tokens")
    public void executeSet(CommandSender sender,
                           @Parameter(name = "player") Player target,
                           @Parameter(name = "amount") int amount)
    {
        this.commandService.executeSet(sender, target, amount);
    }
}
