/*
 * Handles "team deposit <amount>" (alias "d"), moving money from the sender's economy balance into
 * their team's balance. After the handler checks it finds the sender's team. It turns the argument
 * into a positive whole amount, either "all" or a number, and confirms the player holds that much.
 * It then credits the team, debits the player and puts the team back into the team cache. Finally
 * it tells the team and fires a quest event carrying the amount.
 */
package cc.elrolio.damascus.bukkit.general.team.command.economy;

import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.quest.event.QuestActionEvent;
import cc.elrolio.damascus.api.quest.type.QuestAction;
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

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Lets a team member move money from their own economy balance into the team balance.
 */
@AllArgsConstructor
public class TeamDepositCommand {

    private final ITeamHandler teamHandler;
    private final IEconomyHandler economyHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamDepositCommand]";

    /**
     * Each cache handler is fetched from its parent handler, so the parent's null test comes
     * first. The first failure logs, sends the matching registration failure message and stops the
     * command.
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
            LogUtility.error(logger, "{} IEconomyCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.ECONOMY_HANDLER_REGISTRATION_FAILURE));
            return true;
        }
        return false;
    }

    @SubCommand(label = "deposit", aliases = "d", parent = "team")
    public void executeDeposit(Player player, @Parameter(name = "amount") String amount) {
        if(cannotExecute(player)) {
            return;
        }

        ITeamCacheHandler cacheHandler = teamHandler.getTeamCacheHandler();
        IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();
        UUID uuid = player.getUniqueId();
        Optional<TeamWrapper> optionalTeam = cacheHandler.getTeamByMember(uuid);

        if (!optionalTeam.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        // The amount in whole units, taken from the player's argument.
        long amountl;

        // "all" deposits the player's whole balance
        if(amount.equalsIgnoreCase("all")) {
            // With an empty balance "all" yields 0, which the check below rejects with the
            // invalid-amount message rather than the insufficient-funds one.
            amountl = economyCacheHandler.getBalance(uuid);
        } else {
            try {
                // Decimals such as "2.5", non-numeric text and values outside the long range throw
                // and get the invalid-amount message. Zero and negatives parse fine and are caught
                // below.
                amountl = Long.parseLong(amount);
            } catch (NumberFormatException ex) {
                player.sendMessage(CC.chat(TeamConfig.INVALID_FACTION_DEPOSIT_AMOUNT));
                return;
            }
        }

        // Rejects 0 and negatives, so a deposit can never move money out of the team.
        if(amountl < 1) {
            player.sendMessage(CC.chat(TeamConfig.INVALID_FACTION_DEPOSIT_AMOUNT));
            return;
        }

        // The balance is read again here, so "all" always passes. With a balance of 300, "500"
        // fails and "300" passes.
        if(economyCacheHandler.getBalance(uuid) < amountl) {
            player.sendMessage(CC.chat(TeamConfig.INSUFFICIENT_FUNDS));
            return;
        }

        // The returned team, flagged as changed, is the object handed back to the team cache
        // below.
        TeamWrapper team = optionalTeam.get().addBalance(amountl).setChanged(true);

        // The player is debited and the team credited together, so the money is moved and not
        // created or lost.
        economyCacheHandler.subtractFromBalance(uuid, amountl);
        cacheHandler.addToCache(team);

        // For an amount of 250, "%amount%" becomes "250" and "%player%" becomes the depositor's
        // name.
        team.sendMessage(TeamConfig.MONEY_DEPOSITED_TO_TEAM.replace("%player%", player.getName()).replace("%amount%", Long.toString(amountl)));
        // The quest event is only fired after a completed transfer, because every earlier exit
        // returns before reaching it.
        Bukkit.getPluginManager().callEvent(new QuestActionEvent(player, QuestAction.DEPOSIT_MONEY, amountl));
    }
}
