/*
 * Registers the "kill" subcommand under "bosses", gated by the admin permission. Its type argument
 * goes to a BossCommandService built from the given BossHandler, where "all" removes every tracked
 * boss and any other value must name a boss type.
 */
package cc.elrolio.damascus.bukkit.general.boss.command;

import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class BossKillCommand {

    private final BossCommandService commandService;

    public BossKillCommand(final BossHandler bossHandler) {
        this.commandService = new BossCommandService(bossHandler);
    }

    @SubCommand(label = "kill", permission = "damascus.bosses.admin", parent = "bosses")
    public void executeKill(
            final CommandSender sender,
            final @Parameter(name = "type") String typeName
    ) {
        this.commandService.executeKill(sender, typeName);
    }
}
