/*
 * Defines a kit upgrade system tied to the plugin's load and unload cycle. It lists upgrade
 * definitions, looks one up by name, and reports a level for each UUID, kit and upgrade. It
 * attempts upgrades for a player, reporting each outcome as an UpgradeResult, and separately
 * exposes a currency balance, the currency name and an optional active kit.
 */
package cc.elrolio.damascus.api.kitmastery.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.kitmastery.wrapper.KitUpgradeDefinition;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;

public interface IKitMasteryHandler extends IBoundModule, ILoadable, IUnloadable {

    Collection<KitUpgradeDefinition> getUpgrades();

    Optional<KitUpgradeDefinition> findUpgrade(String upgradeName);

    int getLevel(UUID uniqueId, String kitName, String upgradeName);

    UpgradeResult upgrade(Player player, String kitName, String upgradeName);

    long getBalance(UUID uniqueId);

    String getCurrencyName();

    Optional<String> getActiveKit(UUID uniqueId);

    enum UpgradeResult {
        UPGRADED,
        MAX_LEVEL,
        INSUFFICIENT_FUNDS,
        UNKNOWN,
        NO_CURRENCY
    }
}
