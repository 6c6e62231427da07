/*
 * Opts the calling player into SOTW combat by adding their UUID to the handler's enabled set, and
 * refuses if the UUID is already there. The command does not check whether SOTW is running, so a
 * player can opt in before a start. endSOTW clears the set, so each opt-in lasts only until the
 * next end.
 */
package cc.elrolio.damascus.bukkit.general.event.sotw.command;

import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class SOTWEnableCommand {
    private final ISOTWHandler sotwHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[SOTWEnableCommand]";

    @SubCommand(
            label = "enable",
            parent = "startoftheworld"
    )
    public void execute(Player player) {
        // A null handler is logged and reported to the player instead of causing a
        // NullPointerException further down.
        if (this.sotwHandler == null) {
            LogUtility.error(logger, "{} ISOTWHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TimerConfig.SOTW_HANDLER_REGISTRATION_FAILED));
            return;
        }

        UUID uniqueId = player.getUniqueId();

        if (this.sotwHandler.hasSOTWEnabled(uniqueId)) {
            player.sendMessage(CC.chat(TimerConfig.SOTW_PVP_ALREADY_ENABLED));
            return;
        }

        this.sotwHandler.enableSOTW(uniqueId);
        player.sendMessage(CC.chat(TimerConfig.SOTW_PVP_ENABLED));
    }
}
