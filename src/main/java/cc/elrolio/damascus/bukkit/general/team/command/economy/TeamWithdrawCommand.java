/*
 * Lets a team member move money from their own team's balance into their personal economy balance
 * with "team withdraw" (alias "w"). The command finds the player's team in the cache by member
 * UUID. It turns the argument into an amount, either the word "all" or a whole number of at least
 * 1, and passes both to processWithdraw. That method performs the balance and rank checks, debits
 * the team in the cache, credits the player's economy balance, and then notifies the team.
 */
package cc.elrolio.damascus.bukkit.general.team.command.economy;

import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamWithdrawCommand {

    private final ITeamHandler teamHandler;
    private final IEconomyHandler economyHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamWithdrawCommand]";

    /**
     * Checks the team handler, its cache handler, the economy handler and its cache handler in
     * that order, so each parent is confirmed before the handler reached through it. The first
     * missing handler ends the command.
     */
    private boolean cannotExecute(Player player) {
        if(teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if(economyHandler == null) {
            LogUtility.error(logger, "{} IEconomyHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.ECONOMY_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if(economyHandler.getEconomyCacheHandler() == null) {
            logger.severe(LOG_PREFIX + "IEconomyCacheHandler is null");
            player.sendMessage(CC.chat(TeamConfig.ECONOMY_HANDLER_REGISTRATION_FAILURE));
            return true;
        }
        return false;
    }

    @SubCommand(label = "withdraw", aliases = "w", parent = "team")
    public void executeWithdraw(Player player, @Parameter(name = "amount") String amount) {
        if(cannotExecute(player)) {
            return;
        }

        // "all" withdraws the whole team balance
        final boolean all = amount.equalsIgnoreCase("all");

        ITeamCacheHandler cacheHandler = teamHandler.getTeamCacheHandler();
        IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();
        UUID uuid = player.getUniqueId();
        Optional<TeamWrapper> optionalTeam = cacheHandler.getTeamByMember(uuid);

        if (!optionalTeam.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optionalTeam.get();

        if(all) {
            // With "all", the team's current balance is passed straight through, so the balance
            // comparison in processWithdraw cannot reject it.
            processWithdraw(cacheHandler, economyCacheHandler, team, player, uuid, team.getBalance());
            return;
        }

        try {
            // Any text other than "all" that does not parse as a long, such as "10k" or "1.5",
            // lands in the catch block. It gets the same invalid-amount message as values below 1.
            long amountl = Long.parseLong(amount);

            if(amountl < 1) {
                player.sendMessage(CC.chat(TeamConfig.INVALID_FACTION_WITHDRAW_AMOUNT));
                return;
            }

            processWithdraw(cacheHandler, economyCacheHandler, team, player, uuid, amountl);
        } catch (NumberFormatException ex) {
            player.sendMessage(CC.chat(TeamConfig.INVALID_FACTION_WITHDRAW_AMOUNT));
        }


    }

    private void processWithdraw(ITeamCacheHandler cacheHandler, IEconomyCacheHandler economyCacheHandler, TeamWrapper team, Player player,UUID uuid, long amount) {
        // The funds check runs before the rank check, so a member without rank who asks for too
        // much sees the insufficient-funds message. For example, with a balance of 100, an amount
        // of 150 is refused, while 100 empties the team balance.
        if(team.getBalance() < amount) {
            player.sendMessage(CC.chat(TeamConfig.INSUFFICIENT_TEAM_BALANCE_TO_WITHDRAW));
            return;
        }

        // only officers and above may withdraw
        if(!team.isTeamOfficer(uuid) && !team.isTeamCoLeader(uuid) && !team.isTeamLeader(uuid)) {
            player.sendMessage(CC.chat(TeamConfig.OFFICER_IS_REQUIRED));
            return;
        }

        team = team.subtractBalance(amount).setChanged(true);

        // The team is debited in the cache first, and the same amount is then added to the
        // player's economy balance, so the sum is moved from one balance to the other.
        cacheHandler.addToCache(team);
        economyCacheHandler.addToBalance(uuid, amount);

        team.sendMessage(TeamConfig.MONEY_WITHDRAWN_FROM_TEAM.replace("%player%", player.getName()).replace("%amount%", Long.toString(amount)));
    }
}
