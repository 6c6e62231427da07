/*
 * BukkitRunnable that, on each run, asks the shared SOTW handler whether SOTW is active and calls
 * endSOTW when the answer is false; how often it runs depends on how it is scheduled.
 */
package cc.elrolio.damascus.bukkit.general.event.sotw.runnable;

import cc.elrolio.damascus.api.sotw.ISOTWHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class SOTWRunnable extends BukkitRunnable {

    private final ISOTWHandler startOfTheWorldHandler;

    @Override
    public void run() {
        if (!this.startOfTheWorldHandler.isSOTWActive()) {
            startOfTheWorldHandler.endSOTW();
        }
    }
}
