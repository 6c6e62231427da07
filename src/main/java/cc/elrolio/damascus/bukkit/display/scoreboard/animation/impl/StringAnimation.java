/*
 * Cycles through the added animations on a repeating Bukkit task, each run passing one frame to
 * every registered consumer. add and whenTicked fill lists that the task reads on each run. start
 * schedules the task once, and cancel stops it and rewinds every animation. Because the task runs
 * asynchronously, consumers are called off the main server thread.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.animation.impl;

import cc.elrolio.damascus.bukkit.display.scoreboard.animation.IAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Plays a sequence of animations in a loop on an asynchronous timer and
 * hands every frame to the registered consumers.
 */
@RequiredArgsConstructor
public class StringAnimation {

    private final JavaPlugin instance;
    private final List<IAnimation> animations = new ArrayList<>();
    private final List<Consumer<String>> whenTicked = new ArrayList<>();

    /**
     * Index into animations of the one currently playing; it wraps to 0 after the last.
     */
    private int animationIndex = 0;
    private BukkitRunnable runnable;

    public void add(final IAnimation animation) {
        this.animations.add(animation);
    }

    public void whenTicked(final Consumer<String> consumer) {
        this.whenTicked.add(consumer);
    }

    /**
     * Does nothing when a task already exists or no animation was added. ticks serves as both the
     * first delay and the period, so 2 means a frame every 2 server ticks, starting 2 ticks after
     * the call.
     */
    public void start(final long ticks) {
        if (this.runnable != null) {
            return;
        }

        if (this.animations.isEmpty()) {
            return;
        }

        this.runnable = this.createRunnable();
        this.runnable.runTaskTimerAsynchronously(this.instance, ticks, ticks);
    }

    private BukkitRunnable createRunnable() {
        return new BukkitRunnable() {
            @Override
            public void run() {
                IAnimation animation = animations.get(animationIndex);

                // A finished animation is rewound before moving on, so when the loop returns to
                // it, it plays from its first frame again. With a single animation, the index
                // wraps back to that same animation.
                if (animation.isComplete()) {
                    animation.resetAnimation();

                    if (++animationIndex >= animations.size()) {
                        animationIndex = 0;
                    }

                    animation = animations.get(animationIndex);
                }

                // One frame is pulled per tick and shared, so every consumer sees the same frame.
                final String frame = animation.nextStringAnimation();

                for (final Consumer<String> consumer : whenTicked) {
                    consumer.accept(frame);
                }
            }
        };
    }

    /**
     * Rewinding every animation and the index makes playback restart from the first frame of the
     * first animation.
     */
    public void cancel() {
        if (this.runnable == null) {
            return;
        }

        this.runnable.cancel();

        for (final IAnimation animation : this.animations) {
            animation.resetAnimation();
        }

        this.animationIndex = 0;
    }

}
