/*
 * Carries out the death ban arena commands. It reports a player's arena status and passes revive
 * requests to DeathBanArenaUtility.useLife, with the arena handler supplied at construction.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.arena.command;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.bukkit.config.DeathBanArenaConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class DeathBanArenaCommandService {

    private final IDeathBanArenaHandler arenaHandler;

    /**
     * Participants get the STATUS message and everyone else gets NOT_IN_ARENA. Both go through
     * DeathBanArenaUtility.format with the handler and player before being sent to that player.
     */
    public void execute(final Player player) {
        player.sendMessage(DeathBanArenaUtility.format(this.arenaHandler, player,
                this.arenaHandler.isParticipant(player.getUniqueId()) ? DeathBanArenaConfig.STATUS : DeathBanArenaConfig.NOT_IN_ARENA));
    }

    public void revive(final Player player) {
        DeathBanArenaUtility.useLife(this.arenaHandler, player);
    }

}
