/*
 * Exposes the deathbanarena command, alias dba, to players and hands each call to a service built
 * from the given arena handler.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.arena.command;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class DeathBanArenaCommand {

    /**
     * Each command class builds its own service, which holds nothing beyond the arena handler.
     */
    private final DeathBanArenaCommandService commandService;

    public DeathBanArenaCommand(final IDeathBanArenaHandler deathBanArenaHandler) {
        this.commandService = new DeathBanArenaCommandService(deathBanArenaHandler);
    }

    @Command(label = "deathbanarena", aliases = "dba")
    public void execute(final Player player) {
        this.commandService.execute(player);
    }

}
