/*
 * Give subcommand under tokens that hands sender, target and amount to its own
 * TokensCommandService.
 */
package cc.elrolio.damascus.bukkit.general.tokens.command;

import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class TokensGiveCommand
{
    private final TokensCommandService commandService;

    public TokensGiveCommand(ITokensHandler handler)
    {
        this.commandService = new TokensCommandService(handler);
    }

    /**
     * The permission string equals the service's admin permission constant. The service then
     * rejects amounts below 1 with the invalid-amount message and adds nothing.
     */
    @SubCommand(label = "give",
                permission = "damascus.tokens.admin",
                parent = "tokens")
    public void executeGive(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "amount") int amount)
    {
        this.commandService.executeGive(sender, target, amount);
    }
}
