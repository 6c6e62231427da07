/*
 * Owns the single active reboot countdown. startReboot creates and schedules a runnable, and
 * whether one is stored decides isServerRebooting, cancelReboot and the remaining-time query.
 * registerBindings publishes this object under IAutoRebootHandler, which is how the commands reach
 * it through the API.
 */
package cc.elrolio.damascus.bukkit.general.reboot.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.reboot.IAutoRebootHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.reboot.runnable.AutoRebootRunnable;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AutoRebootHandler implements IAutoRebootHandler {

    private final DamascusPlugin instance;
    /**
     * Null means no countdown. It is set by startReboot and cleared by cancelReboot, including
     * when the finished runnable calls back.
     */
    private AutoRebootRunnable rebootRunnable;

    /**
     * Used as both the first delay and the repeat period, in server ticks.
     */
    private static final long AUTO_REBOOT_FREQUENCY = 20L; // 1 second

    @Override
    public String getId() {
        return "AutoRebootHandler";
    }

    @Override
    public void startReboot(final long rebootAt) {
        rebootRunnable = new AutoRebootRunnable(this, instance.getServer(), rebootAt);
        rebootRunnable.runTaskTimer(instance, AUTO_REBOOT_FREQUENCY, AUTO_REBOOT_FREQUENCY);
    }

    @Override
    public void cancelReboot() {
        if (rebootRunnable == null) return;

        rebootRunnable.cancel();
        rebootRunnable = null;
    }

    @Override
    public boolean isServerRebooting() {
        return rebootRunnable != null;
    }

    @Override
    public long getRemainingRebootTime() {
        // -1 signals no countdown. Otherwise the result is deadline minus now, so a deadline 5,000
        // ms ahead returns 5000.
        if (rebootRunnable == null) return -1L;

        return rebootRunnable.getRebootAt() - System.currentTimeMillis();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IAutoRebootHandler.class, this);
    }

}
