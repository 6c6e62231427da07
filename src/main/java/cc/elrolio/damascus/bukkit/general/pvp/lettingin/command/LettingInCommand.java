package cc.elrolio.damascus.bukkit.general.pvp.lettingin.command;

import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.entity.Player;

/**
 * Base command for 'lettingin'.
 */
public class LettingInCommand {

    /**
     * Execute the /lettingin command.
     *
     * @param player The player.
     */
    @Command(label = "lettingin")
    public void execute(Player player) {
        // The help text is a list that CC.chat colours, and each line is sent as its own chat
        // message.
        CC.chat((LettingInConfig.LETTING_IN_HELP)).forEach(player::sendMessage);
    }
}
