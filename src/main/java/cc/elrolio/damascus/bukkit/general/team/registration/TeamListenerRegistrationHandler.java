/*
 * Creates the seven team and claim event listeners and registers them with Bukkit's plugin manager
 * under this plugin. It resolves eight services from the plugin's DamascusAPI, builds every
 * listener inside one Stream.of call, and only then registers them. If a lookup or a constructor
 * throws IllegalStateException, the error is logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.general.team.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.team.listener.claim.AdminClaimWandListener;
import cc.elrolio.damascus.bukkit.general.team.listener.claim.ClaimWandListener;
import cc.elrolio.damascus.bukkit.general.team.listener.team.TeamBuildListener;
import cc.elrolio.damascus.bukkit.general.team.listener.team.TeamChatListener;
import cc.elrolio.damascus.bukkit.general.team.listener.team.TeamConnectionListener;
import cc.elrolio.damascus.bukkit.general.team.listener.team.TeamDamageListener;
import cc.elrolio.damascus.bukkit.general.team.listener.team.TeamMovementListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Lombok generates a constructor taking only the plugin instance.
 */
@AllArgsConstructor
public class TeamListenerRegistrationHandler implements IRegistrationHandler {

    /**
     * Provides the API, the logger and the server, and is passed to registerEvents as the owning
     * plugin; TeamMovementListener also receives it.
     */
    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[TeamListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        DamascusAPI damascusAPI = instance.getDamascusAPI();
        // Obtained before the try block so the catch clause can log with it.
        Logger logger = instance.getLogger();

        try {
            ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);
            IProfileHandler profileHandler = damascusAPI.get(IProfileHandler.class);
            IClaimHandler claimHandler = damascusAPI.get(IClaimHandler.class);
            IRankHandler rankHandler = damascusAPI.get(IRankHandler.class);
            // The KOTH and citadel event handlers are needed only by TeamMovementListener.
            IKothEventHandler kothEventHandler = damascusAPI.get(IKothEventHandler.class);
            ICitadelEventHandler citadelEventHandler = damascusAPI.get(ICitadelEventHandler.class);
            IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);
            IEOTWHandler eotwHandler = damascusAPI.get(IEOTWHandler.class);

            // Fetched inside the try after all services resolve, so it is not looked up at all
            // when a service is missing.
            PluginManager manager = instance.getServer().getPluginManager();

            // The filter drops any element that does not implement Bukkit's Listener instead of
            // failing the cast, so such a class is skipped without a warning. Each remaining
            // listener is registered with the plugin instance as owner, which Bukkit uses to tie
            // its event handlers to this plugin.
            Stream.of(
                    new TeamDamageListener(teamHandler, claimHandler, claimTeamService, eotwHandler, logger),
                    new TeamBuildListener(teamHandler, claimTeamService, eotwHandler, logger),
                    new TeamChatListener(teamHandler, profileHandler, rankHandler, logger),
                    new TeamConnectionListener(teamHandler, logger),
                    new TeamMovementListener(instance, teamHandler, claimHandler, claimTeamService, kothEventHandler, citadelEventHandler, logger),
                    new AdminClaimWandListener(claimHandler, logger),
                    new ClaimWandListener(teamHandler, claimHandler, claimTeamService, logger)
            ).filter(Listener.class::isInstance).map(Listener.class::cast).forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // Logs only the message and returns, leaving the plugin without these listeners rather
            // than stopping the caller.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required team listener dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }
    }
}
