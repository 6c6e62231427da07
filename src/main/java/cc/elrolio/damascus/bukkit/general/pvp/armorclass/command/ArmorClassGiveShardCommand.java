/*
 * Declares the "giveshard" subcommand under "armorclass" for senders holding
 * "damascus.armorclass.admin". It forwards the target name, class id and amount unchanged to the
 * service, which validates them.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.command;

import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public final class ArmorClassGiveShardCommand {

    private final ArmorClassCommandService commandService;

    /**
     * Builds a private service from the handler and server.
     */
    public ArmorClassGiveShardCommand(final IArmorClassHandler armorClassHandler, final Server server) {
        this.commandService = new ArmorClassCommandService(armorClassHandler, server);
    }

    /**
     * Any CommandSender may run it if permitted; the service uses the sender's name on the shard.
     */
    @SubCommand(
            label = "giveshard",
            permission = "damascus.armorclass.admin",
            parent = "armorclass"
    )
    public void executeGiveShard(
            final CommandSender sender,
            @Parameter(name = "player") final String targetName,
            @Parameter(name = "class") final String className,
            @Parameter(name = "amount") final Integer amount
    ) {
        this.commandService.executeGiveShard(sender, targetName, className, amount);
    }

}
