/*
 * Declares the per-player kill tag operations: reading kill counts, checking and toggling which
 * KillTagTier is unlocked or selected, building a chat prefix, and dropping a player's data by
 * UUID. It also carries the load, unload and module-binding contracts.
 */
package cc.elrolio.damascus.api.killtag.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.killtag.wrapper.KillTagTier;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;

public interface IKillTagHandler extends IBoundModule, ILoadable, IUnloadable {

    void checkUnlocks(Player player);

    void unloadPlayer(UUID uuid);

    List<KillTagTier> getTiers();

    int getKills(UUID uuid);

    boolean isUnlocked(UUID uuid, KillTagTier tier);

    Optional<KillTagTier> getSelected(UUID uuid);

    boolean toggle(UUID uuid, KillTagTier tier);

    String getChatPrefix(UUID uuid);
}
