/*
 * Bundles the plugin instance and the handlers and services that an ability listener needs, so
 * listeners receive one object instead of ten separate arguments. Lombok generates a getter for
 * each field and a constructor taking every field.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Shared handler dependencies for ability listeners.
 */
@Getter
@AllArgsConstructor
public class AbilityListenerContext {

    /**
     * Lombok's all-args constructor takes its parameters in field declaration order, so reordering
     * these fields changes the constructor's parameter order.
     */
    private final DamascusPlugin instance;
    private final IAbilityHandler abilityHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final ITeamCacheHandler teamCacheHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;
    private final ITimerHandler timerHandler;
    private final IPvPClassHandler pvpClassHandler;
    private final IRankHandler rankHandler;
}
