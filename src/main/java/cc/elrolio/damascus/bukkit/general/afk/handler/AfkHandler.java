package cc.elrolio.damascus.bukkit.general.afk.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.afk.handler.IAfkHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AfkConfig;
import cc.elrolio.damascus.bukkit.general.afk.runnable.AfkCheckTask;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Bukkit implementation of {@link IAfkHandler}.
 *
 * <p>Tracks per-player idle time and runs a check task that warns and kicks idle players based on
 * {@link AfkConfig}.</p>
 *
 */
@RequiredArgsConstructor
public class AfkHandler implements IAfkHandler {

    /** The {@link DamascusPlugin} instance. */
    private final DamascusPlugin instance;

    /** Last activity timestamp (millis) per player. */
    private final Map<UUID, Long> lastActive = new ConcurrentHashMap<>();

    /** Players already warned during their current idle stretch. */
    private final Set<UUID> warned = new HashSet<>();

    /** The running check task. */
    private AfkCheckTask task;

    /** {@inheritDoc} */
    @Override
    public void touch(UUID uniqueId) {
        this.lastActive.put(uniqueId, System.currentTimeMillis());
        // warned is a plain HashSet; touch, remove and check are expected to run on the same
        // thread.
        this.warned.remove(uniqueId);
    }

    /** {@inheritDoc} */
    @Override
    public long getIdleSeconds(UUID uniqueId) {
        Long last = this.lastActive.get(uniqueId);
        if (last == null) {
            return 0L;
        }
        // Integer division drops partial seconds, so 1999 ms counts as 1 second.
        return (System.currentTimeMillis() - last) / 1000L;
    }

    /** {@inheritDoc} */
    @Override
    public void remove(UUID uniqueId) {
        this.lastActive.remove(uniqueId);
        this.warned.remove(uniqueId);
    }

    /**
     * One pass of the idle check: warns at the warn threshold and kicks at the kick threshold.
     */
    public void check() {
        // Kick time is at least one second, and the warning comes at least one second before it.
        // Example: KICK_AFTER 300 and WARN_AT 400 give a warning at 299.
        int kickAfter = Math.max(1, AfkConfig.KICK_AFTER_SECONDS);
        int warnAt = Math.max(0, Math.min(AfkConfig.WARN_AT_SECONDS, kickAfter - 1));

        for (Player player : this.instance.getServer().getOnlinePlayers()) {
            UUID uniqueId = player.getUniqueId();

            // exempt players with the bypass permission and spectators, and clear their tracking
            if (player.hasPermission(AfkConfig.EXEMPT_PERMISSION)
                || player.getGameMode() == GameMode.SPECTATOR) {
                // Exempt players lose their baseline, so idle time counts from the next check
                // after they stop being exempt.
                this.lastActive.remove(uniqueId);
                continue;
            }

            // make sure every tracked player has a baseline
            this.lastActive.putIfAbsent(uniqueId, System.currentTimeMillis());

            long idle = getIdleSeconds(uniqueId);

            if (idle >= kickAfter) {
                // Tracking is cleared before the kick so that a player who rejoins starts with a
                // new baseline.
                remove(uniqueId);
                player.kickPlayer(CC.chat(AfkConfig.KICK_MESSAGE));
            } else if (idle >= warnAt && this.warned.add(uniqueId)) {
                // With WARN_AT 240 and KICK_AFTER 300, a player idle for 240 seconds is told 60
                // seconds remain.
                String message = AfkConfig.WARN_MESSAGE.replace("%seconds_remaining%",
                    Long.toString(kickAfter - idle));
                player.sendMessage(CC.chat(message));
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void load() {
        // The task is replaced without cancelling an earlier one, so load is expected to be paired
        // with unload.
        this.task = new AfkCheckTask(this.instance, this);
    }

    /** {@inheritDoc} */
    @Override
    public void unload() {
        if (this.task != null) {
            this.task.cancel();
            this.task = null;
        }
        this.lastActive.clear();
        this.warned.clear();
    }

    /** {@inheritDoc} */
    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IAfkHandler.class, this);
    }

    /** {@inheritDoc} */
    @Override
    public String getId() {
        return "AfkHandler";
    }
}
