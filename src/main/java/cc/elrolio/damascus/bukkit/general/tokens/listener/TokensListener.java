/*
 * Pays tokens to a player who kills another player outside the death-ban arena, and unloads a
 * player's token data when they quit. Both handlers work only through the injected ITokensHandler,
 * which holds the balance logic and storage.
 */
package cc.elrolio.damascus.bukkit.general.tokens.listener;

import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.config.TokensConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@AllArgsConstructor
public class TokensListener implements Listener {

    private final ITokensHandler handler;

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeath(PlayerDeathEvent event) {

        if (DeathBanArenaUtility.isArena(event.getEntity())) {
            return;
        }

        Player killer = event.getEntity().getKiller();

        // Deaths with no killer (environmental deaths) and self-kills pay nothing.
        if (killer == null || killer.equals(event.getEntity())) {
            return;
        }

        // A configured reward below 1, such as 0 or a negative value, turns rewards off rather
        // than taking tokens away.
        if (TokensConfig.KILL_REWARD_AMOUNT < 1) {
            return;
        }

        long amount = TokensConfig.KILL_REWARD_AMOUNT;

        handler.add(killer.getUniqueId(), amount);

        // An empty message sends nothing. Otherwise a template such as "+%amount% %currency%" with
        // an amount of 5 becomes "+5" followed by the handler's display name.
        if (!TokensConfig.KILL_REWARD_MESSAGE.isEmpty()) {
            killer.sendMessage(CC.chat(TokensConfig.KILL_REWARD_MESSAGE
                    .replace("%amount%", Long.toString(amount))
                    .replace("%currency%", handler.getDisplayName())));
        }

    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        handler.unloadPlayer(event.getPlayer().getUniqueId());
    }

}
