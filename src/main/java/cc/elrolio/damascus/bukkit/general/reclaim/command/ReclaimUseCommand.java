/*
 * Binds the "reclaim use" subcommand, which only players can run. It passes the player straight to
 * a ReclaimCommandService built once in the constructor.
 */
package cc.elrolio.damascus.bukkit.general.reclaim.command;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

public final class ReclaimUseCommand {

    private final ReclaimCommandService commandService;

    public ReclaimUseCommand(IReclaimHandler reclaimHandler,
                             IRankHandler rankHandler,
                             Logger logger) {
        // The service is created once per command instance and keeps the reclaim handler, rank
        // handler and logger for every later call.
        this.commandService = new ReclaimCommandService(
                reclaimHandler,
                rankHandler,
                logger
        );
    }

    @SubCommand(
            label = "use",
            parent = "reclaim"
    )
    public void execute(Player player) {
        commandService.execute(player);
    }

}
