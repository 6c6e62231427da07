/*
 * Holds the SOTW state: an absolute expiry in milliseconds, the repeating SOTWRunnable and the set
 * of player UUIDs that have opted in. startSOTW sets the expiry and schedules the runnable.
 * endSOTW resets the expiry, cancels the runnable and clears the set. Commands and the listener
 * reach this state through the ISOTWHandler binding.
 */
package cc.elrolio.damascus.bukkit.general.event.sotw.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.event.sotw.runnable.SOTWRunnable;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class SOTWHandler implements ISOTWHandler {
    private final DamascusPlugin instance;
    /**
     * -1 means no period was started, or the last one was ended.
     */
    private long expiresAt = -1L;
    private BukkitRunnable sotwRunnable;
    private final Set<UUID> enabled = new HashSet<>();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(ISOTWHandler.class, this);
    }

    @Override
    public void startSOTW(long expiresAt) {
        this.expiresAt = expiresAt;

        this.sotwRunnable = new SOTWRunnable(this);
        // The first run comes after 20 ticks, then one run every 20 ticks, which is one second at
        // 20 ticks per second.
        this.sotwRunnable.runTaskTimer(instance, 20L, 20L);
    }

    @Override
    public void endSOTW() {
        this.expiresAt = -1;

        if (this.sotwRunnable != null) {
            this.sotwRunnable.cancel();
            this.sotwRunnable = null;
        }

        this.enabled.clear();
    }

    @Override
    public boolean isSOTWActive() {
        // True only while an expiry is set and still in the future. For example, with expiresAt =
        // now + 5000 it becomes false after five seconds even if endSOTW is never called.
        return this.expiresAt != -1 && this.expiresAt > System.currentTimeMillis();
    }

    @Override
    public long getSOTWExpiresAt() {
        return this.expiresAt;
    }

    @Override
    public void enableSOTW(UUID uniqueId) {
        this.enabled.add(uniqueId);
    }

    @Override
    public void disableSOTW(UUID uniqueId) {
        this.enabled.remove(uniqueId);
    }

    @Override
    public boolean hasSOTWEnabled(UUID uniqueId) {
        return this.enabled.contains(uniqueId);
    }

    @Override
    public void load() { }

    @Override
    public void unload() { }

    @Override
    public String getId() {
        return "SOTWHandler";
    }
}
