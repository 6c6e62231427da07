/*
 * Adds revive as a subcommand of deathbanarena and forwards each call to its own
 * DeathBanArenaCommandService, built from the given arena handler.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.arena.command;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class DeathBanArenaReviveCommand {

    private final DeathBanArenaCommandService commandService;

    public DeathBanArenaReviveCommand(final IDeathBanArenaHandler deathBanArenaHandler) {
        this.commandService = new DeathBanArenaCommandService(deathBanArenaHandler);
    }

    /**
     * The parent value matches the label declared on DeathBanArenaCommand.execute.
     */
    @SubCommand(label = "revive", parent = "deathbanarena")
    public void revive(final Player player) {
        this.commandService.revive(player);
    }

}
