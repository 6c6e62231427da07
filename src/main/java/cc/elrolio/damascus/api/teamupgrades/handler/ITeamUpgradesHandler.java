/*
 * Declares a module that keeps an upgrade level for each pair of team UUID and UpgradeType. It
 * prices a level from the type and the current level as a long, and runs a purchase for a
 * TeamWrapper, reporting one of the UpgradePurchaseResult values. It also derives per-team
 * bonuses, and keeps per-team on/off flags for a configured list of potion effects addressed by
 * integer index. As an ILoadable and IUnloadable bound module, it is expected to load and unload
 * its state with its owner.
 */
package cc.elrolio.damascus.api.teamupgrades.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.teamupgrades.UpgradePurchaseResult;
import cc.elrolio.damascus.api.teamupgrades.UpgradeType;

import java.util.List;
import java.util.UUID;

import org.bukkit.potion.PotionEffect;

public interface ITeamUpgradesHandler extends IBoundModule, ILoadable, IUnloadable {

    int getLevel(UUID teamId, UpgradeType type);

    void setLevel(UUID teamId, UpgradeType type, int level);

    long getCost(UpgradeType type, int currentLevel);

    UpgradePurchaseResult purchase(TeamWrapper team, UpgradeType type);

    double getDoubleChance(UUID teamId, UpgradeType type);

    double getDtrRegenBonus(UUID teamId);

    int getBardEnergyBonus(UUID teamId);

    List<PotionEffect> getConfiguredEffects();

    boolean isEffectEnabled(UUID teamId, int effectIndex);

    void toggleEffect(UUID teamId, int effectIndex);

    List<PotionEffect> getActiveEffects(UUID teamId);
}
