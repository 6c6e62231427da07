/*
 * Forwards each rank lookup for a player to one swappable provider. Every lookup returns null
 * while no provider is set. The provider can be passed to the constructor, possibly as null, and
 * replaced later, but the setter can never clear it.
 */
package cc.elrolio.damascus.bukkit.general.rank.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.rank.provider.IRankProvider;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class RankHandler implements IRankHandler {

    @Getter private IRankProvider activeProvider;

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Registers this instance under the IRankHandler interface, so the API hands it out for
        // that type.
        damascusAPI.bind(IRankHandler.class, this);
    }

    @Override
    public String getRankName(Player player) {
        if (activeProvider == null) return null;

        return this.activeProvider.getRankName(player);
    }

    @Override
    public String getRankPrefix(Player player) {
        if (activeProvider == null) return null;

        return this.activeProvider.getRankPrefix(player);
    }

    @Override
    public String getColoredName(Player player) {
        if (activeProvider == null) return null;

        return this.activeProvider.getColoredName(player);
    }

    @Override
    public void setActiveProvider(IRankProvider provider) {
        // A null argument throws NullPointerException with this message, so once a provider is
        // set, the null guards above no longer trigger.
        this.activeProvider = Objects.requireNonNull(provider, "Provider cannot be null!");
    }

    @Override
    public String getId() {
        return "RankHandler";
    }

}
