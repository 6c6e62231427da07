/*
 * Runs a background loop that refreshes every TabLayout held by the TablistHandler and then sleeps
 * for the handler's tick interval. The loop stops when terminate clears the running flag, or when
 * the plugin is found to be disabled. The refreshes run on this thread, not on the server's main
 * thread.
 */
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.thread;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.TablistHandler;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.setup.TabLayout;

import lombok.RequiredArgsConstructor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@RequiredArgsConstructor
public class TablistThread extends Thread {

    private static final Logger log = LogManager.getLogger(TablistThread.class);


    private final TablistHandler handler;

    /**
     * Marked volatile so the loop sees a terminate call made from another thread.
     */
    private volatile boolean running = true;

    @Override
    public void run() {
        while (this.running) {
            if (!this.handler.getPlugin().isEnabled()) {
                this.terminate();
                break;
            }

            this.tick();

            try {
                // A tick is 50 ms, so a handler ticks value of 2 sleeps for 100 ms. An interrupt
                // only ends the sleep early; the loop keeps running.
                Thread.sleep(this.handler.getTicks() * 50L);
            } catch (final InterruptedException ignored) {
            }
        }
    }

    public void terminate() {
        this.running = false;
    }

    private void tick() {
        // Checked again here because the plugin may have been disabled since the loop's own check.
        if (!this.handler.getPlugin().isEnabled()) {
            return;
        }

        for (TabLayout layout : this.handler.getLayoutMapping().values()) {
            layout.refresh();
        }
    }
}
