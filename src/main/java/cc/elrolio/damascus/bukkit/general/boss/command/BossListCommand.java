/*
 * Registers the "list" subcommand under "bosses", gated by the admin permission. It shows the same
 * listing as the bare root command, through its own BossCommandService around the given
 * BossHandler.
 */
package cc.elrolio.damascus.bukkit.general.boss.command;

import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class BossListCommand {

    private final BossCommandService commandService;

    public BossListCommand(final BossHandler bossHandler) {
        this.commandService = new BossCommandService(bossHandler);
    }

    @SubCommand(label = "list", permission = "damascus.bosses.admin", parent = "bosses")
    public void executeList(final CommandSender sender) {
        this.commandService.executeList(sender);
    }
}
