/*
 * Holds the current end-of-the-world stage in memory and broadcasts config messages when the event
 * starts or stops. load and unload both reset the stage to INACTIVE. registerBindings exposes this
 * instance as IEOTWHandler, which is how the commands and the login listener obtain it.
 * isJoiningDisabled derives the login block from the same stage field.
 */
package cc.elrolio.damascus.bukkit.general.event.eotw.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;
import cc.elrolio.damascus.api.eotw.stage.EOTWStage;
import cc.elrolio.damascus.bukkit.config.EOTWConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class EOTWHandler implements IEOTWHandler {

    private final Server server;
    /**
     * Holds no stage until load or setEOTWStage assigns one.
     */
    private EOTWStage eotwStage;

    @Override
    public void startEOTW() {
        this.eotwStage = EOTWStage.ACTIVE;
        // Each line returned by CC.chat for the configured message is broadcast to the whole
        // server.
        CC.chat(EOTWConfig.EOTW_STARTED).forEach(server::broadcastMessage);
    }

    @Override
    public void stopEOTW() {
        this.eotwStage = EOTWStage.INACTIVE;
        CC.chat(EOTWConfig.EOTW_ENDED).forEach(server::broadcastMessage);
    }

    @Override
    public EOTWStage getEOTWStage() {
        return this.eotwStage;
    }

    @Override
    public boolean isJoiningDisabled() {
        // Only ACTIVE blocks joining. Every other stage falls to the default case and allows
        // logins.
        switch (this.eotwStage) {
            case ACTIVE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setEOTWStage(EOTWStage eotwStage) {
        // Unlike startEOTW and stopEOTW, this changes the stage without broadcasting anything.
        this.eotwStage = eotwStage;
    }

    /**
     * Loads this module
     */
    @Override
    public void load() {
        this.eotwStage = EOTWStage.INACTIVE;
    }

    /**
     * Unloads this module
     */
    @Override
    public void unload() {
        this.eotwStage = EOTWStage.INACTIVE;
    }

    /**
     * Registers module bindings for this module
     *
     * @param damascusAPI {@link DamascusAPI} instance to bind to
     */
    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // After this binding, damascusAPI.get(IEOTWHandler.class) returns this instance.
        damascusAPI.bind(IEOTWHandler.class, this);
    }

    /**
     * Returns the unique identifier of this module
     *
     * @return Unique identifier of this module
     */
    @Override
    public String getId() {
        return "EOTWHandler";
    }
}
