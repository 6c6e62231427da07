/*
 * Handles the crate create subcommand. It checks that the crate handler and its cache handler are
 * present and that no crate with the given name is cached. It then builds a new enabled crate with
 * default key and hologram text, wraps it with the item codec and adds it to the cache. Each
 * failure sends a configured message to the sender and stops. The two missing-handler cases also
 * write an error to the logger.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.Crate;
import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Arrays;
import java.util.Locale;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class CrateCreateCommand {

    private final ICrateHandler crateHandler;
    private final ItemStackCodec itemStackCodec;
    private final Logger logger;

    /**
     * Put in front of each error line this class logs, so those entries can be told apart from the
     * other crate commands.
     */
    public final static String LOG_PREFIX = "[CrateCreateCommand]";

    @SubCommand(label = "create", permission = "damascus.crate.create", parent = "crate")
    public void execute(
            CommandSender sender,
            @Parameter(name = "crate") String crateName
    ) {
        // Guards run in a fixed order: handler, then cache handler, then name clash. The first
        // failure ends the command.
        if (crateHandler == null) {
            LogUtility.error(logger, "{} ICrateHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();
        if (crateCacheHandler == null) {
            LogUtility.error(logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // The typed name is the cache key. An existing entry blocks creation, so an existing crate
        // and its rewards are never replaced by this command.
        if (crateCacheHandler.getFromCache(crateName).isPresent()) {
            sender.sendMessage(CC.chat(CrateConfig.CRATE_ALREADY_EXISTS));
            return;
        }

        // Default crate: the key is a tripwire hook named and lored with the crate name, and the
        // hologram shows the name plus fixed lore lines. The NBT key is lower-cased with the root
        // locale, so a crate named Vote gets damascus-crate-vote while its id stays Vote.
        final Crate crate = Crate.newBuilder()
                .setCrateId(crateName)
                .setCrateKeyType(XMaterial.TRIPWIRE_HOOK.name())
                .setCrateKeyItemName("&b" + crateName)
                .addAllCrateKeyItemLore(Arrays.asList(
                        "&8&m--------------------------------",
                        "&7Left-Click a &b" + crateName + " &fcrate to preview this crate",
                        "&7Right-Click a &b" + crateName + " &fcrate to open this key",
                        "&8&m--------------------------------"
                ))
                .setCrateHologramName("&b" + crateName)
                .addAllCrateHologramLore(Arrays.asList(
                        "&8&m--------------------------------",
                        "&bPurchase @ store.example",
                        "&8&m--------------------------------"
                ))
                .setCrateKeyNbtKey("damascus-crate-" + crateName.toLowerCase(Locale.ROOT))
                .setEnabled(true)
                .build();

        // The wrapper is flagged as changed before it is cached, and it carries the item codec
        // given to this command.
        final CrateWrapper crateWrapper = new CrateWrapper(crate, itemStackCodec).setChanged(true);
        crateCacheHandler.addToCache(crateWrapper);
        // %crate% in the configured message is filled with the name exactly as typed.
        sender.sendMessage(CC.chat(CrateConfig.CRATE_CREATED.replace("%crate%", crateName)));
    }

}
