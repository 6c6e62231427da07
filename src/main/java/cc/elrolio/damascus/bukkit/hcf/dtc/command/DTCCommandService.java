/*
 * Holds the logic behind the dtc command and its create, delete, start and stop subcommands, and
 * each command class delegates to it. Each subcommand method asks IDTCHandler to act, then reports
 * the outcome to the sender with a message template from DTCConfig passed through CC.chat. The
 * base command opens DTCMenu. Only create and delete send a message on success.
 */
package cc.elrolio.damascus.bukkit.hcf.dtc.command;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.DTCConfig;
import cc.elrolio.damascus.bukkit.hcf.dtc.menu.DTCMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.block.BlockRayTraceUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class DTCCommandService {

    private final IDTCHandler dtcHandler;
    private final ITeamHandler teamHandler;

    public void execute(Player player) {
        new DTCMenu(dtcHandler).openMenu(player);
    }

    public void executeCreate(
            final Player player,
            @Parameter(name = "name")
            final String name
    ) {
        final Block targetBlock = BlockRayTraceUtil
                .getTargetBlock(player, 6);

        // A null or empty target block stops creation. Otherwise the block's location becomes the
        // location of the new DTC.
        if(targetBlock == null || targetBlock.isEmpty()) {
            player.sendMessage(CC.chat(DTCConfig.NO_TARGET_BLOCK));
            return;
        }

        // An empty Optional from create is reported as a DTC that already exists with that name.
        if(!dtcHandler.create(name, targetBlock.getLocation()).isPresent()) {
            player.sendMessage(CC.chat(DTCConfig.DTC_ALREADY_EXISTS));
            return;
        }

        // %dtc% in the success template is replaced with the name the player typed.
        player.sendMessage(CC.chat(DTCConfig.DTC_CREATED.replace("%dtc%", name)));
    }

    public void executeDelete(
            final CommandSender sender,
            @Parameter(name = "name")
            final String name
    ) {
        // A false result from delete is reported as no DTC with that name.
        if(!dtcHandler.delete(name)) {
            sender.sendMessage(CC.chat(DTCConfig.DTC_NOT_FOUND));
            return;
        }

        sender.sendMessage(CC.chat(DTCConfig.DTC_DELETED.replace("%dtc%", name)));
    }

    public void executeStart(
            final CommandSender sender,
            @Parameter(name = "name")
            final String name,
            @Parameter(name = "attacker_team")
            final String attackerTeamName,
            @Parameter(name = "defender_team")
            final String defenderTeamName
    ) {
        // Both team names are looked up in the team cache. If either one is missing, the command
        // stops before dtcHandler.start is called.
        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        final Optional<TeamWrapper> attackerTeamOptional = teamCacheHandler.getFromCache(attackerTeamName);
        final Optional<TeamWrapper> defenderTeamOptional = teamCacheHandler.getFromCache(defenderTeamName);

        if(!attackerTeamOptional.isPresent() || !defenderTeamOptional.isPresent()) {
            sender.sendMessage(CC.chat(DTCConfig.TEAM_NOT_FOUND));
            return;
        }

        // The result of start chooses the reply: UNKNOWN means not found, and ALREADY_ACTIVE and
        // SAME_TEAM each have their own template. Any other result sends no message.
        switch(dtcHandler.start(name, attackerTeamOptional.get(), defenderTeamOptional.get())) {
            case UNKNOWN:
                sender.sendMessage(CC.chat(DTCConfig.DTC_NOT_FOUND));
                break;
            case ALREADY_ACTIVE:
                sender.sendMessage(CC.chat(DTCConfig.ALREADY_ACTIVE));
                break;
            case SAME_TEAM:
                sender.sendMessage(CC.chat(DTCConfig.SAME_TEAM));
                break;
        }
    }

    public void executeStop(final CommandSender sender) {
        // A false result from stop is reported as nothing active. A true result sends no reply.
        if(!dtcHandler.stop()) {
            sender.sendMessage(CC.chat(DTCConfig.NOTHING_ACTIVE));
        }
    }

}
