/*
 * Declares control of the EOTW phase: starting, stopping, reading and setting its EOTWStage, and
 * reporting whether joining is disabled.
 */
package cc.elrolio.damascus.api.eotw.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.eotw.stage.EOTWStage;
import cc.elrolio.damascus.api.module.IBoundModule;

public interface IEOTWHandler extends IBoundModule, ILoadable, IUnloadable {

    void startEOTW();

    void stopEOTW();

    EOTWStage getEOTWStage();

    boolean isJoiningDisabled();

    void setEOTWStage(EOTWStage eotwStage);
}
