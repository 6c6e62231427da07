/*
 * Keeps the set of UUIDs that have X-ray alerts on and binds itself as the IXrayHandler through
 * registerBindings. Because it is a set, enabling or disabling twice has the same effect as doing
 * it once.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.xray.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.staffmode.xray.IXrayHandler;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class XrayHandler implements IXrayHandler {

    /**
     * The set starts empty, so every player has alerts off until enabled.
     */
    private final Set<UUID> enabledPlayers = ConcurrentHashMap.newKeySet();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IXrayHandler.class, this);
    }

    @Override
    public void enableAlerts(UUID uniqueId) {
        this.enabledPlayers.add(uniqueId);
    }

    @Override
    public void disableAlerts(UUID uniqueId) {
        this.enabledPlayers.remove(uniqueId);
    }

    @Override
    public boolean hasAlertsEnabled(UUID uniqueId) {
        return this.enabledPlayers.contains(uniqueId);
    }

    @Override
    public Collection<UUID> getAllEnabledPlayers() {
        // Returns the live set rather than a copy.
        return this.enabledPlayers;
    }

    @Override
    public String getId() {
        return "XrayHandler";
    }

}
