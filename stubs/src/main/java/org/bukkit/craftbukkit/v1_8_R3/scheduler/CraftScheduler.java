// Stand-in for CraftBukkit 1.8.8 org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler: tasks wait for their tick;
// each tick() runs the due sync tasks on the calling (main) thread and hands the due async tasks to a thread pool.
// Tasks scheduled during a tick are first seen by the next tick, as in CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import org.bukkit.plugin.IllegalPluginAccessException;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CraftScheduler implements BukkitScheduler {

    private final AtomicInteger ids = new AtomicInteger(1);
    private final List<CraftTask> pending = new ArrayList<>();
    private final PriorityQueue<CraftTask> queue = new PriorityQueue<>(Comparator.comparingLong(CraftTask::getNextRun).thenComparingInt(CraftTask::getTaskId));
    private final Map<Integer, CraftTask> tasks = new ConcurrentHashMap<>();
    private final Set<Integer> running = ConcurrentHashMap.newKeySet();
    /**
     * All pool threads share one fixed name here, where CraftBukkit numbers each one.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Craft Scheduler Thread");
        thread.setDaemon(true);
        return thread;
    });
    private final Logger logger;
    private volatile long currentTick = 0;

    public CraftScheduler(Logger logger) {
        this.logger = logger;
    }

    /** Advances one tick: runs every task that is due. */
    public void tick() {
        List<CraftTask> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            queue.addAll(pending);
            pending.clear();
            while (!queue.isEmpty() && queue.peek().getNextRun() <= currentTick) {
                due.add(queue.poll());
            }
        }
        for (CraftTask task : due) {
            if (task.isCancelled()) {
                continue;
            }
            if (task.isSync()) {
                runTask(task);
                reschedule(task);
            } else {
                running.add(task.getTaskId());
                executor.execute(() -> {
                    try {
                        runTask(task);
                    } finally {
                        running.remove(task.getTaskId());
                    }
                });
                reschedule(task);
            }
        }
    }

    /** Runs {@link #tick()} the given number of times. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    public long getCurrentTick() {
        return currentTick;
    }

    private void runTask(CraftTask task) {
        if (task.isSync()) {
            running.add(task.getTaskId());
        }
        try {
            task.run();
        } catch (Throwable throwable) {
            // Failures go to the logger given to the constructor, where CraftBukkit writes them to
            // the owning plugin's own logger.
            logger.log(Level.WARNING, String.format("Task #%s for %s generated an exception", task.getTaskId(), task.getOwner().getDescription().getFullName()), throwable);
        } finally {
            if (task.isSync()) {
                running.remove(task.getTaskId());
            }
        }
    }

    private void reschedule(CraftTask task) {
        if (task.getPeriod() > 0 && !task.isCancelled()) {
            synchronized (this) {
                task.setNextRun(currentTick + task.getPeriod());
                pending.add(task);
            }
        } else {
            tasks.remove(task.getTaskId(), task);
        }
    }

    private BukkitTask handle(Plugin plugin, Runnable runnable, boolean sync, long delay, long period) {
        if (plugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        if (runnable == null) {
            throw new IllegalArgumentException("Task cannot be null");
        }
        if (!plugin.isEnabled()) {
            throw new IllegalPluginAccessException("Plugin attempted to register task while disabled");
        }
        if (delay < 0L) {
            delay = 0L;
        }
        if (period == 0L) {
            period = 1L;
        } else if (period < CraftTask.NO_REPEATING) {
            period = CraftTask.NO_REPEATING;
        }
        CraftTask task = new CraftTask(plugin, runnable, ids.getAndIncrement(), sync, period);
        synchronized (this) {
            task.setNextRun(currentTick + delay);
            tasks.put(task.getTaskId(), task);
            pending.add(task);
        }
        return task;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return handle(plugin, task, true, 0L, CraftTask.NO_REPEATING);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return handle(plugin, task, false, 0L, CraftTask.NO_REPEATING);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return handle(plugin, task, true, delay, CraftTask.NO_REPEATING);
    }

    @Override
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return handle(plugin, task, false, delay, CraftTask.NO_REPEATING);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return handle(plugin, task, true, delay, period);
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return handle(plugin, task, false, delay, period);
    }

    @Override
    public void cancelTask(int taskId) {
        CraftTask task = tasks.remove(taskId);
        if (task != null) {
            task.markCancelled();
            synchronized (this) {
                pending.remove(task);
                queue.remove(task);
            }
        }
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        for (CraftTask task : new ArrayList<>(tasks.values())) {
            if (task.getOwner().equals(plugin)) {
                cancelTask(task.getTaskId());
            }
        }
    }

    @Override
    public void cancelAllTasks() {
        for (Integer id : new ArrayList<>(tasks.keySet())) {
            cancelTask(id);
        }
    }

    @Override
    public boolean isCurrentlyRunning(int taskId) {
        return running.contains(taskId);
    }

    @Override
    public boolean isQueued(int taskId) {
        CraftTask task = tasks.get(taskId);
        return task != null && !task.isCancelled();
    }

    /** Stops the async thread pool (the server is shutting down). */
    public void shutdown() {
        cancelAllTasks();
        executor.shutdown();
    }
}
