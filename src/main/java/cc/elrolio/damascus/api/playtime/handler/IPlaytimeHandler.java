/*
 * Declares a playtime module that reports each player's accumulated seconds by UUID, opens a
 * session from a Player, closes it by UUID, and saves everything in bulk.
 */
package cc.elrolio.damascus.api.playtime.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface IPlaytimeHandler extends IBoundModule, ILoadable, IUnloadable {

    long getPlaytimeSeconds(UUID uniqueId);

    void startSession(Player player);

    void endSession(UUID uniqueId);

    void saveAll();
}
