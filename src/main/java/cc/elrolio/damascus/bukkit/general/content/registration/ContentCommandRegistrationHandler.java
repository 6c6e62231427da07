/*
 * When the content module is enabled, takes the IContentHandler from DamascusAPI and registers six
 * content commands with the CommandHandler, all sharing that handler. The handler must already be
 * bound, for example through ContentHandler.registerBindings. An IllegalStateException thrown
 * during retrieval or registration is logged rather than passed on.
 */
package cc.elrolio.damascus.bukkit.general.content.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ContentConfig;
import cc.elrolio.damascus.bukkit.general.content.command.ContentCommand;
import cc.elrolio.damascus.bukkit.general.content.command.ContentListCommand;
import cc.elrolio.damascus.bukkit.general.content.command.ContentLiveCommand;
import cc.elrolio.damascus.bukkit.general.content.command.ContentRemoveCommand;
import cc.elrolio.damascus.bukkit.general.content.command.ContentSetCommand;
import cc.elrolio.damascus.bukkit.general.content.command.ContentStatsCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class ContentCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[ContentCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With the module disabled, nothing is registered and nothing is logged.
        if (!ContentConfig.ENABLED) return;

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final IContentHandler handler = damascusAPI.get(IContentHandler.class);

            // All six commands are constructed before any of them is registered.
            Stream.of(new ContentCommand(handler),
                            new ContentSetCommand(handler),
                            new ContentRemoveCommand(handler),
                            new ContentListCommand(handler),
                            new ContentLiveCommand(handler),
                            new ContentStatsCommand(handler))
                    .forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only the prefixed message is logged, not the exception itself.
            LogUtility.error(logger, "{} Error whilst registering content commands, module retrieval failed", LOG_PREFIX);
        }
    }

}
