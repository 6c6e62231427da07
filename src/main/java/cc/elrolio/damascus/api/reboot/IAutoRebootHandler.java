/*
 * Declares a server reboot that can be started with a time, cancelled and queried for remaining
 * time.
 */
package cc.elrolio.damascus.api.reboot;

import cc.elrolio.damascus.api.module.IBoundModule;

public interface IAutoRebootHandler extends IBoundModule {

    void startReboot(long rebootTime);

    void cancelReboot();

    boolean isServerRebooting();

    long getRemainingRebootTime();
}
