/*
 * Registers the four voucher commands with the shared command handler, but only when vouchers are
 * enabled in config. registerObjects fetches the voucher handler from the plugin's API, builds
 * each command around it and passes them in turn to the command handler. An IllegalStateException
 * during that sequence is logged rather than thrown.
 */
package cc.elrolio.damascus.bukkit.general.voucher.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.VoucherConfig;
import cc.elrolio.damascus.bukkit.general.voucher.command.VoucherCommand;
import cc.elrolio.damascus.bukkit.general.voucher.command.VoucherGiveCommand;
import cc.elrolio.damascus.bukkit.general.voucher.command.VoucherListCommand;
import cc.elrolio.damascus.bukkit.general.voucher.command.VouchersCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

@AllArgsConstructor
public class VoucherCommandRegistrationHandler implements IRegistrationHandler {

    /**
     * Prepended to the error message that registerObjects logs.
     */
    public static final String LOG_PREFIX = "[VoucherCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // With vouchers disabled nothing is looked up or registered, so no voucher command exists.
        if (!VoucherConfig.ENABLED) return;

        Server       server = this.instance.getServer();
        Logger       logger = server.getLogger();

        try {
            final DamascusAPI   damascusAPI = this.instance.getDamascusAPI();
            final IVoucherHandler voucherHandler = damascusAPI.get(IVoucherHandler.class);

            // All four commands share one handler instance and are registered in the order listed.
            Stream.of(new VoucherCommand(voucherHandler),
                    new VouchersCommand(voucherHandler),
                    new VoucherGiveCommand(voucherHandler),
                    new VoucherListCommand(voucherHandler))
                    .forEach(this.commandHandler::registerCommand);
        } catch (final IllegalStateException exception) {
            // Any IllegalStateException from the lookup, from building a command or from
            // registering one lands here. It is only logged, so commands registered before the
            // failure stay in place.
            LogUtility.error(logger, "{} Error whilst registering voucher commands, module retrieval failed", LOG_PREFIX);
        }
    }

}
