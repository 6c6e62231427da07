/*
 * Registers the "spawn" subcommand under "bosses", gated by the admin permission. It takes a
 * Player rather than any CommandSender because the boss appears at the caller's location. The type
 * argument goes to a BossCommandService built from the given BossHandler.
 */
package cc.elrolio.damascus.bukkit.general.boss.command;

import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class BossSpawnCommand {

    private final BossCommandService commandService;

    public BossSpawnCommand(final BossHandler bossHandler) {
        this.commandService = new BossCommandService(bossHandler);
    }

    @SubCommand(label = "spawn", permission = "damascus.bosses.admin", parent = "bosses")
    public void executeSpawn(
            final Player player,
            final @Parameter(name = "type") String typeName
    ) {
        this.commandService.executeSpawn(player, typeName);
    }
}
