/*
 * Saves the plugin's module data on a timer. Each save processor is built once in the constructor,
 * and the module handler it is paired with is looked up again from the plugin API on every run.
 * Construction also schedules the task, so creating an instance is enough to start periodic
 * saving. Each run calls the per-module save steps in a fixed order, and each step catches its own
 * exceptions, so one failing module does not stop the rest. Some steps are skipped by config flags
 * that are checked on every run.
 */
package cc.elrolio.damascus.bukkit.management.data;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IConquestEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.display.waypoint.save.WaypointSaveProcessor;
import cc.elrolio.damascus.bukkit.general.claim.save.ClaimSaveProcessor;
import cc.elrolio.damascus.bukkit.general.crate.save.CrateSaveProcessor;
import cc.elrolio.damascus.bukkit.general.economy.save.EconomySaveProcessor;
import cc.elrolio.damascus.bukkit.general.event.citadel.save.CitadelSaveProcessor;
import cc.elrolio.damascus.bukkit.general.event.conquest.save.ConquestSaveProcessor;
import cc.elrolio.damascus.bukkit.general.event.koth.save.KothSaveProcessor;
import cc.elrolio.damascus.bukkit.general.profile.save.ProfileSaveProcessor;
import cc.elrolio.damascus.bukkit.general.pvp.kit.save.KitSaveProcessor;
import cc.elrolio.damascus.bukkit.general.reclaim.save.ReclaimSaveProcessor;
import cc.elrolio.damascus.bukkit.general.team.save.TeamSaveProcessor;
import cc.elrolio.damascus.bukkit.general.timer.custom.save.CustomTimerSaveProcessor;
import cc.elrolio.damascus.bukkit.general.timer.save.TimerSaveProcessor;
import cc.elrolio.damascus.bukkit.hcf.deathban.save.DeathBanSaveProvider;
import cc.elrolio.damascus.bukkit.hcf.lives.save.LivesSaveProcessor;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.save.InventoryRestoreSaveProcessor;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Extends BukkitRunnable so the scheduler calls run once per period; the inherited cancel method
 * stops further runs.
 */
public class DataSaveRunnable extends BukkitRunnable {

    /**
     * Used on every run to fetch each module's current handler instead of caching handlers. A
     * handler the API cannot supply therefore only fails that module's step, and only for that
     * run.
     */
    private final DamascusAPI damascusAPI;
    /**
     * Plugin logger, passed to every processor and also used for this class's own error lines.
     */
    private final Logger logger;

    /**
     * Save processors are created once and reused by every run; each one receives its handler only
     * when process is called.
     */
    private final IModuleSaveProcessor profileSaveProcessor;
    private final IModuleSaveProcessor economySaveProcessor;
    private final IModuleSaveProcessor teamSaveProcessor;
    private final IModuleSaveProcessor claimSaveProcessor;
    private final IModuleSaveProcessor timerSaveProcessor;
    private final IModuleSaveProcessor customTimerSaveProcessor;
    private final IModuleSaveProcessor reclaimSaveProcessor;
    private final IModuleSaveProcessor livesSaveProcessor;
    private final IModuleSaveProcessor deathBanSaveProcessor;
    private final IModuleSaveProcessor kitSaveProcessor;
    private final IModuleSaveProcessor inventoryRestoreSaveProcessor;
    private final IModuleSaveProcessor waypointSaveProcessor;
    private final IModuleSaveProcessor kothSaveProcessor;
    private final IModuleSaveProcessor citadelSaveProcessor;
    private final IModuleSaveProcessor conquestSaveProcessor;
    private final IModuleSaveProcessor crateSaveProcessor;

    /**
     * Put before every error line this class logs, so its messages can be picked out together.
     */
    public static final String LOG_PREFIX = "[DataSaveRunnable]";

    /**
     * All fields are set before the task is scheduled at the end, so every run finds each
     * processor in place; all sixteen processors share the one logger.
     */
    public DataSaveRunnable(DamascusPlugin instance) {
        this.damascusAPI = instance.getDamascusAPI();
        this.logger = instance.getLogger();

        this.profileSaveProcessor = new ProfileSaveProcessor(this.logger);
        this.economySaveProcessor = new EconomySaveProcessor(this.logger);
        this.teamSaveProcessor = new TeamSaveProcessor(this.logger);
        this.claimSaveProcessor = new ClaimSaveProcessor(this.logger);
        this.timerSaveProcessor = new TimerSaveProcessor(this.logger);
        this.customTimerSaveProcessor = new CustomTimerSaveProcessor(this.logger);
        this.reclaimSaveProcessor = new ReclaimSaveProcessor(this.logger);
        this.livesSaveProcessor = new LivesSaveProcessor(this.logger);
        this.deathBanSaveProcessor = new DeathBanSaveProvider(this.logger);
        this.kitSaveProcessor = new KitSaveProcessor(logger);
        this.inventoryRestoreSaveProcessor = new InventoryRestoreSaveProcessor(logger);
        this.waypointSaveProcessor = new WaypointSaveProcessor(logger);
        this.kothSaveProcessor = new KothSaveProcessor(logger);
        this.citadelSaveProcessor = new CitadelSaveProcessor(logger);
        this.conquestSaveProcessor = new ConquestSaveProcessor(logger);
        this.crateSaveProcessor = new CrateSaveProcessor(logger);

        // Save every minute (20 ticks per second)
        long frequency = 20 * 60L;
        // The initial delay and the period are both 1200 ticks, so the first save happens one
        // minute after construction, not immediately. runTaskTimer runs the task on the main
        // server thread, and calling it a second time on this same instance throws
        // IllegalStateException.
        this.runTaskTimer(instance, frequency, frequency);
    }

    /**
     * The steps run one after another in the order listed. Because each step catches Exception, a
     * failure in one step is logged and the next step still runs.
     */
    @Override
    public void run() {
        this.processProfileSaving();
        this.processEconomySaving();
        this.processTeamSaving();
        this.processClaimSaving();
        this.processTimerSaving();
        this.processCustomTimerSaving();
        this.processReclaimSaving();
        // This call order differs from the field order; only this list decides the sequence of
        // saves.
        this.processKitSaving();
        this.processWaypointSaving();
        this.processInventoryRestoreSaving();
        this.processKothSaving();
        this.processCitadelSaving();
        this.processConquestSaving();
        this.processCrateSaving();
        
        // Death-ban and lives data are saved only when KIT_MAP is false. On a kit map these two
        // steps are skipped on every run, while all the other steps still run.
        if (!MainConfig.KIT_MAP) {
            this.processDeathBanSaving();
            this.processLivesSaving();
        }
    }

    /**
     * Any exception is caught and logged, whether it comes from the lookup or from process itself.
     * Only the prefix and a fixed text are logged, not the exception's message or stack trace.
     * Every step below follows the same pattern.
     */
    private void processProfileSaving() {
        try {
            IProfileHandler profileHandler = this.damascusAPI.get(IProfileHandler.class);
            this.profileSaveProcessor.process(profileHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save profile data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    private void processEconomySaving() {
        try {
            IEconomyHandler economyHandler = this.damascusAPI.get(IEconomyHandler.class);
            this.economySaveProcessor.process(economyHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save economy data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    /**
     * For example, if the API cannot supply an ITeamHandler, this step logs one error and
     * processClaimSaving runs next as usual.
     */
    private void processTeamSaving() {
        try {
            ITeamHandler teamHandler = this.damascusAPI.get(ITeamHandler.class);
            this.teamSaveProcessor.process(teamHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save team data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    private void processClaimSaving() {
        try {
            IClaimHandler claimHandler = this.damascusAPI.get(IClaimHandler.class);
            this.claimSaveProcessor.process(claimHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save claim data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    private void processTimerSaving() {
        try {
            ITimerHandler timerHandler = this.damascusAPI.get(ITimerHandler.class);
            this.timerSaveProcessor.process(timerHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save timer data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    private void processCustomTimerSaving() {
        try {
            ICustomTimerHandler customTimerHandler = this.damascusAPI.get(ICustomTimerHandler.class);
            this.customTimerSaveProcessor.process(customTimerHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save custom timer data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    private void processReclaimSaving() {
        // ReclaimConfig.ENABLED is read on each run, so a change to it takes effect at the next
        // save. When it is false, neither the lookup nor the save happens and nothing is logged.
        if (!ReclaimConfig.ENABLED) return;

        try {
            IReclaimHandler reclaimHandler = this.damascusAPI.get(IReclaimHandler.class);
            this.reclaimSaveProcessor.process(reclaimHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save reclaim data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    /**
     * Reached from run only when KIT_MAP is false, as is the lives step below.
     */
    private void processDeathBanSaving() {
        try {
            IDeathBanHandler deathBanHandler = this.damascusAPI.get(IDeathBanHandler.class);
            this.deathBanSaveProcessor.process(deathBanHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save death-ban data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    private void processLivesSaving() {
        try {
            ILivesHandler livesHandler = this.damascusAPI.get(ILivesHandler.class);
            this.livesSaveProcessor.process(livesHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save lives data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    private void processKitSaving() {
        try {
            IKitHandler kitHandler = this.damascusAPI.get(IKitHandler.class);
            this.kitSaveProcessor.process(kitHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save kits data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    private void processInventoryRestoreSaving() {
        try {
            IInventoryRestoreHandler inventoryRestoreHandler = this.damascusAPI.get(IInventoryRestoreHandler.class);
            this.inventoryRestoreSaveProcessor.process(inventoryRestoreHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save inventory restore data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    private void processWaypointSaving() {
        // As with reclaim, the waypoint flag is checked before any lookup, so a disabled module
        // produces no error log.
        if (!WaypointsConfig.ENABLED) return;

        try {
            IWaypointHandler waypointHandler = this.damascusAPI.get(IWaypointHandler.class);
            this.waypointSaveProcessor.process(waypointHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save waypoint data, module retrieval has failed.", LOG_PREFIX);
        }
    }

    /**
     * Koth, citadel and conquest each fetch their own event handler interface and save through a
     * matching processor, with the same catch-and-log handling.
     */
    private void processKothSaving() {
        try {
            IKothEventHandler kothEventHandler = this.damascusAPI.get(IKothEventHandler.class);
            this.kothSaveProcessor.process(kothEventHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save koth data, module retrieval failed.", LOG_PREFIX);
        }
    }

    private void processCitadelSaving() {
        try {
            ICitadelEventHandler citadelEventHandler = this.damascusAPI.get(ICitadelEventHandler.class);
            this.citadelSaveProcessor.process(citadelEventHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save citadel data, module retrieval failed.", LOG_PREFIX);
        }
    }

    private void processConquestSaving() {
        try {
            IConquestEventHandler conquestEventHandler = this.damascusAPI.get(IConquestEventHandler.class);
            this.conquestSaveProcessor.process(conquestEventHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save conquest data, module retrieval failed.", LOG_PREFIX);
        }
    }

    /**
     * Last step that runs unconditionally; after it, only the death-ban and lives steps may
     * follow, and only when KIT_MAP is false.
     */
    private void processCrateSaving() {
        try {
            ICrateHandler crateHandler = this.damascusAPI.get(ICrateHandler.class);
            this.crateSaveProcessor.process(crateHandler);
        } catch (Exception exception) {
            LogUtility.error(this.logger, "{} Failed to save crate data, module retrieval failed.", LOG_PREFIX);
        }
    }
}
