/*
 * Registers the staff-mode event listeners with Bukkit. registerObjects gets six handlers from the
 * plugin's DamascusAPI plus the server's PluginManager, builds six listeners from them, and
 * registers each listener under this plugin in array order. All lookups run before any listener is
 * built. If any lookup throws IllegalStateException, no listener is registered and an error is
 * logged instead.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.staffmode.freeze.IFreezeHandler;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.staffmode.xray.IXrayHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.management.staffmode.freeze.listener.FreezeListener;
import cc.elrolio.damascus.bukkit.management.staffmode.listener.StaffModeListener;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.listener.InventoryRestoreListener;
import cc.elrolio.damascus.bukkit.management.staffmode.vanish.listener.VanishListener;
import cc.elrolio.damascus.bukkit.management.staffmode.xray.listener.FoundDiamondsListener;
import cc.elrolio.damascus.bukkit.management.staffmode.xray.listener.XrayListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class StaffModeListenerRegistrationHandler implements IRegistrationHandler {

    /**
     * Tag put in front of this class's log messages.
     */
    public static final String LOG_PREFIX = "[StaffModeListenerRegistrationHandler]";

    /**
     * Source of the API, the server, the item-stack serializer, and the plugin the listeners are
     * registered under.
     */
    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // The API is read at call time, so the handlers must already be registered in it.
        DamascusAPI damascusAPI = instance.getDamascusAPI();
        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            IXrayHandler xrayHandler = damascusAPI.get(IXrayHandler.class);
            IRankHandler rankHandler = damascusAPI.get(IRankHandler.class);
            IFreezeHandler freezeHandler = damascusAPI.get(IFreezeHandler.class);
            IVanishHandler vanishHandler = damascusAPI.get(IVanishHandler.class);
            IStaffModeHandler staffModeHandler = damascusAPI.get(IStaffModeHandler.class);
            IInventoryRestoreHandler inventoryRestoreHandler = damascusAPI.get(IInventoryRestoreHandler.class);
            // The plugin manager is fetched inside the try, after every handler lookup has
            // succeeded.
            PluginManager pluginManager = server.getPluginManager();

            // FoundDiamondsListener takes only the plugin. InventoryRestoreListener also gets the
            // plugin's item-stack array serializer, which it needs along with the restore handler.
            Stream.of(new Listener[]{new FoundDiamondsListener(instance),
                    new XrayListener(instance, xrayHandler, rankHandler),
                    new FreezeListener(freezeHandler, server, logger),
                    new VanishListener(vanishHandler, logger),
                    new StaffModeListener(instance, staffModeHandler, vanishHandler, freezeHandler, rankHandler, server, logger),
                    new InventoryRestoreListener(inventoryRestoreHandler, instance.getItemStackArraySerializer(), logger)})
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> {
                        // Bukkit ties the listener's event handlers to this plugin, so they stop
                        // when the plugin is disabled.
                        pluginManager.registerEvents(listener, instance);
                    });
        } catch (IllegalStateException exception) {
            // Only an IllegalStateException is caught. It is logged with the prefix and its
            // message, and startup goes on without these listeners.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required Staff Mode listener dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }
    }
}
