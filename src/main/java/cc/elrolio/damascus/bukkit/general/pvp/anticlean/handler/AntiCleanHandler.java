/*
 * Keeps two concurrent in-memory maps keyed by damager UUID: one links each damager to a single
 * victim, the other stores a long per damager. registerBindings exposes this instance through the
 * API under IAntiCleanHandler. Registering again replaces the previous victim or value. Lookups
 * for unknown damagers give an empty Optional or -1.
 */
package cc.elrolio.damascus.bukkit.general.pvp.anticlean.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.anticlean.IAntiCleanHandler;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AntiCleanHandler implements IAntiCleanHandler {

    /**
     * ConcurrentHashMap rejects null keys and values, so passing null to put, remove or lookup
     * methods throws NullPointerException.
     */
    private final Map<UUID, UUID> damagerToVictimMap = new ConcurrentHashMap<>();
    private final Map<UUID, Long> damagerTimedMap = new ConcurrentHashMap<>();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IAntiCleanHandler.class, this);
    }

    @Override
    public void registerTeam(UUID damager, UUID challenger) {
        this.damagerToVictimMap.put(damager, challenger);
    }

    @Override
    public void unregisterTeam(UUID damager) {
        this.damagerToVictimMap.remove(damager);
    }

    @Override
    public boolean hasDamagedTeam(UUID uuid) {
        return damagerToVictimMap.containsKey(uuid);
    }

    @Override
    public Optional<UUID> getCurrentVictim(UUID damager) {
        return Optional.ofNullable(damagerToVictimMap.get(damager));
    }

    @Override
    public void addToTimedCache(UUID damager, long duration) {
        // The value is stored exactly as given; nothing in this class expires or compares it
        // against time.
        this.damagerTimedMap.put(damager, duration);
    }

    @Override
    public void removeFromTimedCache(UUID damager) {
        this.damagerTimedMap.remove(damager);
    }

    @Override
    public long getTime(UUID damager) {
        // -1 marks a damager with no stored value.
        return this.damagerTimedMap.getOrDefault(damager, -1L);
    }

    @Override
    public String getId() {
        return "AntiCleanHandler";
    }
}
