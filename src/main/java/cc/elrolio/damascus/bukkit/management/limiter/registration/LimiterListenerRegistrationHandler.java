/*
 * Registers the enchant and potion limiter listeners with the server, each only when its config
 * ENABLED flag is set. Each listener's handler is looked up from DamascusAPI first. An
 * IllegalStateException from that lookup is logged and that listener is not registered, so the
 * handlers need to be bound before this runs.
 */
package cc.elrolio.damascus.bukkit.management.limiter.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.enchant.IEnchantHandler;
import cc.elrolio.damascus.api.potion.IPotionHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.EnchantsConfig;
import cc.elrolio.damascus.bukkit.config.PotionsConfig;
import cc.elrolio.damascus.bukkit.management.limiter.enchant.listener.EnchantListener;
import cc.elrolio.damascus.bukkit.management.limiter.potion.listener.PotionListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class LimiterListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[LimiterListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        DamascusAPI damascusAPI = instance.getDamascusAPI();
        Logger logger = instance.getLogger();
        PluginManager pluginManager = instance.getServer().getPluginManager();

        if (EnchantsConfig.ENABLED) {
            // Each listener has its own try block, so a failed lookup for the enchant handler
            // still lets the potion listener register.
            try {
                IEnchantHandler enchantHandler = damascusAPI.get(IEnchantHandler.class);
                pluginManager.registerEvents(new EnchantListener(enchantHandler, logger), instance);
            } catch (IllegalStateException e) {
                LogUtility.error(logger, "{} Failed to resolve required limiter listener dependencies: {}", LOG_PREFIX, e.getMessage());
            }
        }
        if (PotionsConfig.ENABLED) {
            try {
                IPotionHandler potionHandler = damascusAPI.get(IPotionHandler.class);
                // The plugin instance is passed so the listener can schedule its check on the
                // server scheduler.
                pluginManager.registerEvents(new PotionListener(instance, potionHandler, logger), instance);
            } catch (IllegalStateException e) {
                LogUtility.error(logger, "{} Failed to resolve required limiter listener dependencies: {}", LOG_PREFIX, e.getMessage());
            }
        }
    }
}
