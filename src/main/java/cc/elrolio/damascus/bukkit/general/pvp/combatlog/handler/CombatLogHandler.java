/*
 * Stores combat loggers by owner UUID and the UUIDs whose logger was killed, and binds itself as
 * the ICombatLogHandler in the API. The listeners register a logger when a player quits in combat
 * and mark the owner as killed when that logger dies. They clear both entries when the owner
 * rejoins. load starts a CombatLogRunnable on a five-tick timer and unload cancels it.
 */
package cc.elrolio.damascus.bukkit.general.pvp.combatlog.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.combatlog.handler.ICombatLogHandler;
import cc.elrolio.damascus.api.combatlog.wrapper.CombatLogger;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.pvp.combatlog.runnable.CombatLogRunnable;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class CombatLogHandler implements ICombatLogHandler {

    private final DamascusPlugin instance;
    /**
     * Null until load and set back to null by unload, so calling unload again, or before load,
     * does nothing.
     */
    private CombatLogRunnable combatLogRunnable;

    private final Map<UUID, CombatLogger> combatLoggerMap = new ConcurrentHashMap<>();
    private final Set<UUID> loggersKilled = new HashSet<>();

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(ICombatLogHandler.class, this);
    }

    @Override
    public void registerCombatLogger(final CombatLogger logger) {
        // One logger per owner; registering again for the same UUID replaces the earlier logger.
        combatLoggerMap.put(logger.getOwner(), logger);
    }

    @Override
    public void unregisterCombatLogger(CombatLogger logger) {
        // Removes by owner key, so whichever logger is mapped to that owner is dropped, even if it
        // is a different instance.
        combatLoggerMap.remove(logger.getOwner());
    }

    @Override
    public boolean hasCombatLogger(final Player player) {
        return this.hasCombatLogger(player.getUniqueId());
    }

    @Override
    public boolean hasCombatLogger(final UUID uniqueId) {
        return combatLoggerMap.containsKey(uniqueId);
    }

    @Override
    public CombatLogger getCombatLogger(final Player player) {
        return getCombatLogger(player.getUniqueId());
    }

    @Override
    public void registerKilledLogger(UUID uniqueId) {
        loggersKilled.add(uniqueId);
    }

    @Override
    public void unregisterKilledLogger(final UUID uniqueId) {
        loggersKilled.remove(uniqueId);
    }

    @Override
    public boolean hasKilledLogger(final UUID uniqueId) {
        return loggersKilled.contains(uniqueId);
    }

    @Override
    public CombatLogger getCombatLogger(final UUID uniqueId) {
        // Returns null when the UUID has no logger; callers check for that.
        return combatLoggerMap.getOrDefault(uniqueId, null);
    }

    @Override
    public Collection<CombatLogger> getCombatLoggers() {
        // This is the map's live values view, so later registrations and removals show through it.
        return combatLoggerMap.values();
    }

    @Override
    public void load() {
        combatLogRunnable = new CombatLogRunnable(instance, this);
        // First run after five ticks, then every five ticks.
        combatLogRunnable.runTaskTimer(instance, 5L, 5L);
    }

    @Override
    public void unload() {
        if (combatLogRunnable != null) {
            combatLogRunnable.cancel();
            combatLogRunnable = null;
        }
    }

    @Override
    public String getId() {
        return "CombatLogHandler";
    }

}
