/*
 * Registers the outpost command set when outposts are enabled in config. It fetches the outpost
 * handler once from the plugin's API, passes it to nine command objects and hands each one to the
 * command handler. An IllegalStateException anywhere in the try block is caught and logged with
 * this class's prefix instead of being thrown out of registerObjects. That includes a failed
 * module lookup, a command constructor or registration. Commands registered before the exception
 * stay registered.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.OutpostConfig;
import cc.elrolio.damascus.bukkit.hcf.outpost.command.OutpostCommand;
import cc.elrolio.damascus.bukkit.hcf.outpost.command.OutpostDebugCommand;
import cc.elrolio.damascus.bukkit.hcf.outpost.command.OutpostLoadLootCommand;
import cc.elrolio.damascus.bukkit.hcf.outpost.command.OutpostRescanChestsCommand;
import cc.elrolio.damascus.bukkit.hcf.outpost.command.OutpostResetCommand;
import cc.elrolio.damascus.bukkit.hcf.outpost.command.OutpostRespawnChestsCommand;
import cc.elrolio.damascus.bukkit.hcf.outpost.command.OutpostSaveLootCommand;
import cc.elrolio.damascus.bukkit.hcf.outpost.command.OutpostSetHologramCommand;
import cc.elrolio.damascus.bukkit.hcf.outpost.command.OutpostSetPercentageCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class OutpostCommandRegistrationHandler implements IRegistrationHandler {
    /**
     * Prefix placed in front of this handler's log messages so errors can be traced to it.
     */
    public static final String LOG_PREFIX = "[OutpostCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // When outposts are disabled, this returns before touching the API, so no outpost command
        // is registered at all.
        if (!OutpostConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // The catch below treats an IllegalStateException from this lookup as a missing
            // outpost module.
            IOutpostHandler handler = damascusAPI.get(IOutpostHandler.class);

            // Stream.of evaluates all its arguments first, so all nine commands are constructed
            // before the first registerCommand call. A constructor failure therefore registers
            // none of them.
            Stream.of(
                    new OutpostCommand(handler),
                    new OutpostDebugCommand(handler),
                    new OutpostResetCommand(handler),
                    new OutpostSetHologramCommand(handler),
                    new OutpostSetPercentageCommand(handler),
                    new OutpostLoadLootCommand(handler),
                    new OutpostSaveLootCommand(handler),
                    new OutpostRescanChestsCommand(handler),
                    new OutpostRespawnChestsCommand(handler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering outpost commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
