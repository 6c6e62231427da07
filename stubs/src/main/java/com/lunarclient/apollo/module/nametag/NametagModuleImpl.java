// Stand-in for Apollo's com.lunarclient.apollo.module.nametag.NametagModuleImpl. Apollo sends the nametags to
// each viewer's Lunar Client; this one keeps what each viewer's client would show: viewer -> target -> nametag.
package com.lunarclient.apollo.module.nametag;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.lunarclient.apollo.recipients.Recipients;

public class NametagModuleImpl extends NametagModule {
    private final Map<UUID, Map<UUID, Nametag>> nametags = new ConcurrentHashMap<>();

    @Override
    public void overrideNametag(Recipients recipients, UUID playerUuid, Nametag nametag) {
        recipients.forEach(viewer -> nametags.computeIfAbsent(viewer.getUniqueId(), uuid -> new ConcurrentHashMap<>()).put(playerUuid, nametag));
    }

    @Override
    public void resetNametag(Recipients recipients, UUID playerUuid) {
        recipients.forEach(viewer -> {
            Map<UUID, Nametag> shown = nametags.get(viewer.getUniqueId());
            if (shown != null) {
                shown.remove(playerUuid);
            }
        });
    }

    /** The nametag the viewer's client shows over the target, or null when it shows the vanilla one. */
    public Nametag getNametag(UUID viewer, UUID target) {
        Map<UUID, Nametag> shown = nametags.get(viewer);
        return shown == null ? null : shown.get(target);
    }
}
