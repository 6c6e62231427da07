/*
 * Base tokens command: it builds its own TokensCommandService from the given handler and passes
 * every call to it.
 */
package cc.elrolio.damascus.bukkit.general.tokens.command;

import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;

import org.bukkit.command.CommandSender;

public final class TokensCommand
{
    private final TokensCommandService commandService;

    public TokensCommand(ITokensHandler handler)
    {
        this.commandService = new TokensCommandService(handler);
    }

    /**
     * The player argument defaults to an empty string, which the service treats as a request for
     * the sender's own balance.
     */
    @Command(label = "tokens")
    public void execute(CommandSender sender,
                        @Parameter(name = "player") @Optional("") String target)
    {
        this.commandService.execute(sender, target);
    }
}
