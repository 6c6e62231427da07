/*
 * Take subcommand under tokens that hands sender, target and amount to its own
 * TokensCommandService.
 */
package cc.elrolio.damascus.bukkit.general.tokens.command;

import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class TokensTakeCommand
{
    private final TokensCommandService commandService;

    public TokensTakeCommand(ITokensHandler handler)
    {
        this.commandService = new TokensCommandService(handler);
    }

    /**
     * The permission string equals the service's admin permission constant. The service rejects
     * amounts below 1 and tells only the sender when the handler refuses the removal.
     */
    @SubCommand(label = "take",
                permission = "damascus.tokens.admin",
                parent = "tokens")
    public void executeTake(CommandSender sender,
                            @Parameter(name = "player") Player target,
                            @Parameter(name = "amount") int amount)
    {
        this.commandService.executeTake(sender, target, amount);
    }
}
