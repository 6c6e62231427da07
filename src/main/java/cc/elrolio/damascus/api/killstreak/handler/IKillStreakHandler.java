/*
 * Contract for a registry of kill streaks: register and unregister them, look up those for a given
 * kill amount or all of them, and apply one to a player. It is loadable, but unlike the other
 * handlers here it has no unload step.
 */
package cc.elrolio.damascus.api.killstreak.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.killstreak.wrapper.KillStreak;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;

import org.bukkit.entity.Player;

public interface IKillStreakHandler extends IBoundModule, ILoadable {

    void registerKillStreak(KillStreak killStreak);


    void unregisterKillStreak(KillStreak killStreak);


    Collection<KillStreak> getKillStreaks(int killAmount);


    Collection<KillStreak> getAllKillStreaks();


    void applyKillStreak(Player player, KillStreak killStreak);



}
