/*
 * Drives Bukkit's boss bar API through reflection, so this class still loads when the
 * org.bukkit.boss types are absent. The classes, enum constants and methods are resolved once into
 * static fields. create returns empty unless every one of them was found and bar creation
 * succeeded. An instance then pushes title, clamped progress and the full viewer set through
 * update, and detaches every viewer with remove.
 */
package cc.elrolio.damascus.bukkit.general.boss.util;

import cc.elrolio.damascus.utilities.bukkit.item.reflect.ReflectionCache;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class BossBarAdapter {

    private static final Class<?> BAR_TYPE = ReflectionCache.findClass("org.bukkit.boss.BossBar");
    private static final Class<?> COLOR_TYPE = ReflectionCache.findClass("org.bukkit.boss.BarColor");
    private static final Class<?> STYLE_TYPE = ReflectionCache.findClass("org.bukkit.boss.BarStyle");
    /**
     * Static fields initialise in textual order, and CREATE_BAR below reads EMPTY_FLAGS, so this
     * line must stay above it.
     */
    private static final Object EMPTY_FLAGS = emptyFlags();

    private static final Enum<?> RED = ReflectionCache.enumValue(COLOR_TYPE, "RED");
    private static final Enum<?> SOLID = ReflectionCache.enumValue(STYLE_TYPE, "SOLID");
    /**
     * createBossBar ends in a BarFlag varargs parameter, which is an array type, so the empty
     * array's class is used to find the method.
     */
    private static final Method CREATE_BAR = COLOR_TYPE != null && STYLE_TYPE != null && EMPTY_FLAGS != null
            ? ReflectionCache.findMethod(Bukkit.class, "createBossBar", String.class, COLOR_TYPE, STYLE_TYPE, EMPTY_FLAGS.getClass())
            : null;

    private static final Method SET_TITLE = ReflectionCache.findMethod(BAR_TYPE, "setTitle", String.class);
    private static final Method SET_PROGRESS = ReflectionCache.findMethod(BAR_TYPE, "setProgress", double.class);
    private static final Method ADD_PLAYER = ReflectionCache.findMethod(BAR_TYPE, "addPlayer", Player.class);
    private static final Method REMOVE_ALL = ReflectionCache.findMethod(BAR_TYPE, "removeAll");

    private static Object emptyFlags() {
        Class<?> flagType = ReflectionCache.findClass("org.bukkit.boss.BarFlag");

        // A zero-length BarFlag array fills the varargs slot with no flags.
        return flagType == null ? null : Array.newInstance(flagType, 0);
    }

    private final Object bar;

    private BossBarAdapter(Object bar) {
        this.bar = bar;
    }

    /**
     * Because an instance exists only when all methods were found, update and remove can invoke
     * them without null checks.
     */
    public static Optional<BossBarAdapter> create(String title) {
        if (CREATE_BAR == null || RED == null || SOLID == null
                || SET_TITLE == null || SET_PROGRESS == null || ADD_PLAYER == null || REMOVE_ALL == null) {
            return Optional.empty();
        }

        try {
            // createBossBar is static on Bukkit, hence the null receiver.
            Object bar = CREATE_BAR.invoke(null, title, RED, SOLID, EMPTY_FLAGS);

            return Optional.of(new BossBarAdapter(bar));
        } catch (ReflectiveOperationException | RuntimeException exception) {
            return Optional.empty();
        }
    }

    /**
     * Replaces the viewer set on each call: all current players are removed and each given viewer
     * is added. A player missing from the collection stops seeing the bar. If an invocation fails,
     * the later steps are skipped.
     */
    public void update(String title, double progress, Collection<? extends Player> viewers) {
        try {
            SET_TITLE.invoke(this.bar, title);
            // Progress is clamped to [0, 1]; for example 1.4 becomes 1.0 and -0.2 becomes 0.0.
            SET_PROGRESS.invoke(this.bar, Math.max(0.0D, Math.min(1.0D, progress)));
            REMOVE_ALL.invoke(this.bar);

            for (Player viewer : viewers) {
                ADD_PLAYER.invoke(this.bar, viewer);
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Only detaches viewers; the bar object stays referenced by this instance.
     */
    public void remove() {
        try {
            REMOVE_ALL.invoke(this.bar);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
