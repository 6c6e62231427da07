/*
 * Answers the root "bosses" command, which requires the admin permission, by listing the active
 * bosses. It does this through a BossCommandService that it builds around the given BossHandler.
 */
package cc.elrolio.damascus.bukkit.general.boss.command;

import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class BossCommand {

    private final BossCommandService commandService;

    public BossCommand(final BossHandler bossHandler) {
        this.commandService = new BossCommandService(bossHandler);
    }

    @Command(label = "bosses", permission = "damascus.bosses.admin")
    public void execute(final CommandSender sender) {
        this.commandService.execute(sender);
    }
}
