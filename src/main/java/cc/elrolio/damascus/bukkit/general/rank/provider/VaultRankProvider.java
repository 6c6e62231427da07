/*
 * Answers rank queries from the Vault Chat service passed to the constructor, treating the
 * player's primary group as the rank.
 */
package cc.elrolio.damascus.bukkit.general.rank.provider;

import cc.elrolio.damascus.api.rank.provider.IRankProvider;

import lombok.AllArgsConstructor;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class VaultRankProvider implements IRankProvider {

    private final Chat chat;

    @Override
    public String getRankName(Player player) {
        return this.chat.getPrimaryGroup(player);
    }

    @Override
    public String getRankPrefix(Player player) {
        // The group prefix is read for the player's current world, so per-world prefixes apply.
        return this.chat.getGroupPrefix(player.getWorld(), this.chat.getPrimaryGroup(player));
    }

    @Override
    public String getColoredName(Player player) {
        // No colour is added; the plain player name is returned.
        return player.getName();
    }

    @Override
    public String getProviderName() {
        return "VAULT";
    }

}
