// Stand-in for CraftBukkit 1.8.8 org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftTask: one scheduled task, sync or
// async, once or repeating.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

public class CraftTask implements BukkitTask, Runnable {

    /** A period meaning: run once. */
    static final long NO_REPEATING = -1L;

    private final Runnable task;
    private final Plugin plugin;
    private final int id;
    private final boolean sync;
    private final long period;
    private volatile long nextRun;
    /**
     * Cancellation is this separate flag, whereas CraftBukkit's CraftTask marks it by setting the
     * period to a special negative value.
     */
    private volatile boolean cancelled;

    CraftTask(Plugin plugin, Runnable task, int id, boolean sync, long period) {
        this.plugin = plugin;
        this.task = task;
        this.id = id;
        this.sync = sync;
        this.period = period;
    }

    @Override
    public final int getTaskId() {
        return id;
    }

    @Override
    public final Plugin getOwner() {
        return plugin;
    }

    @Override
    public boolean isSync() {
        return sync;
    }

    @Override
    public void run() {
        task.run();
    }

    long getPeriod() {
        return period;
    }

    long getNextRun() {
        return nextRun;
    }

    void setNextRun(long nextRun) {
        this.nextRun = nextRun;
    }

    boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        Bukkit.getScheduler().cancelTask(id);
    }

    void markCancelled() {
        cancelled = true;
    }
}
