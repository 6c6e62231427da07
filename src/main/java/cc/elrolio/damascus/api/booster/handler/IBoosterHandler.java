/*
 * Defines the server-wide booster module: whether a booster type is active, its remaining time and
 * who activated it, activation by a player, and per-player counts of owned boosters.
 */
package cc.elrolio.damascus.api.booster.handler;

import cc.elrolio.damascus.api.booster.type.BoosterType;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface IBoosterHandler extends IBoundModule, ILoadable, IUnloadable {

    boolean isActive(BoosterType type);

    long getRemainingMillis(BoosterType type);

    String getActivator(BoosterType type);

    ActivateResult activate(Player player, BoosterType type);

    void give(UUID playerId, BoosterType type, int amount);

    int getOwned(UUID playerId, BoosterType type);

    /**
     * Outcomes of activate; a refused activation is reported here instead of by exception.
     */
    enum ActivateResult {

        ACTIVATED, ALREADY_ACTIVE, NO_PERMISSION

    }

}
