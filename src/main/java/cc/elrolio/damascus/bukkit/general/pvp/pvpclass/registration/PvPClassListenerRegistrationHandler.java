/*
 * Builds and registers the event listeners for the PvP classes once the plugin's services are
 * available. It pulls the class and timer handlers from DamascusAPI, then looks up the bard, rogue
 * and archer classes by their configured names and checks each one's concrete type. If any lookup
 * is empty or of the wrong type, the method returns quietly without registering anything,
 * including the general PvPClassListener. Otherwise it constructs all five listeners and registers
 * each with the server's PluginManager. An IllegalStateException anywhere in that sequence is
 * logged instead of propagated.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.ArcherClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.listener.ArcherListener;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.listener.ArcherMarkListener;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.BardClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.listener.BardListener;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.rogue.RogueClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.rogue.listener.RogueListener;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.listener.PvPClassListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Lombok generates the single-argument constructor taking the plugin instance.
 */
@RequiredArgsConstructor
public class PvPClassListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[PvPClassListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        DamascusAPI damascusAPI = instance.getDamascusAPI();
        Logger logger = instance.getLogger();
        PluginManager manager = instance.getServer().getPluginManager();
        try {
            // Both service lookups sit inside the try, so an IllegalStateException thrown during
            // lookup or listener construction ends in the catch below.
            IPvPClassHandler pvpClassHandler = damascusAPI.get(IPvPClassHandler.class);
            ITimerHandler timerHandler = damascusAPI.get(ITimerHandler.class);
            // The lookups run in order: bard, rogue, archer. The first missing or mistyped class
            // stops everything, so none of the five listeners are registered.
            Optional<AbstractPvPClass> optional = pvpClassHandler.getClass(ClassesConfig.PVP_CLASSES_BARD_NAME);
            if (!optional.isPresent()) {
                return;
            }
            AbstractPvPClass pvpClass = optional.get();
            // The instanceof checks make the casts that follow safe from ClassCastException. A
            // configured name that resolves to another class type is treated like a missing one.
            if (!(pvpClass instanceof BardClass)) {
                return;
            }
            BardClass bardClass = (BardClass) pvpClass;
            optional = pvpClassHandler.getClass(ClassesConfig.PVP_CLASSES_ROGUE_NAME);
            if (!optional.isPresent()) {
                return;
            }
            pvpClass = optional.get();
            if (!(pvpClass instanceof RogueClass)) {
                return;
            }
            RogueClass rogueClass = (RogueClass) pvpClass;
            optional = pvpClassHandler.getClass(ClassesConfig.PVP_CLASSES_ARCHER_NAME);
            if (!optional.isPresent()) {
                return;
            }
            pvpClass = optional.get();
            if (!(pvpClass instanceof ArcherClass)) {
                return;
            }
            ArcherClass archerClass = (ArcherClass) pvpClass;
            // The claim-team service is only fetched once all three classes have resolved.
            IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);
            // All five listeners are constructed before any is registered. If one constructor
            // throws, none get registered. PvPClassListener also registers its expire callback
            // during construction here. The filter and cast keep only objects that implement
            // Listener before each is passed to registerEvents.
            Stream.of(
                            new PvPClassListener(instance, pvpClassHandler, logger),
                            new ArcherListener(instance, timerHandler, claimTeamService, archerClass),
                            new ArcherMarkListener(archerClass.getArcherMarkHandler(), pvpClassHandler, logger),
                            new BardListener(instance, bardClass),
                            new RogueListener(timerHandler, claimTeamService, rogueClass, logger)
                    ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // Only the exception message is logged, with no stack trace. The plugin carries on
            // without these listeners.
            LogUtility.error(logger, "{} Failed to resolve required crowbar listener dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
