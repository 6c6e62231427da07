/*
 * Turns the result of a random-teleport request into a chat reply for the player who ran rtp or
 * randomteleport. The handler does the searching and returns an outcome, and this method replies
 * only to refusals.
 */
package cc.elrolio.damascus.bukkit.general.rtp.command;

import cc.elrolio.damascus.api.rtp.handler.IRtpHandler;
import cc.elrolio.damascus.bukkit.config.RTPConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class RtpCommand {
    private final IRtpHandler rtpHandler;

    @Command(label = "rtp", aliases = "randomteleport")
    public void execute(final Player player) {
        // The handler is called once for each command. SEARCHING and any other result fall to
        // default with no message here, because teleport already sends the searching message
        // itself.
        switch (this.rtpHandler.teleport(player))  {
            // Example: 1500 ms left gives (1500 + 999) / 1000 = 2 seconds, and exactly 1000 ms
            // gives 1, so a part of a second shows as a whole one.
            case ON_COOLDOWN:
                // Remaining milliseconds rounded up to whole seconds
                player.sendMessage(CC.chat(RTPConfig.COOLDOWN_MESSAGE.replace(
                        "%seconds_remaining%",
                        Long.toString((this.rtpHandler.getRemainingCooldown(player.getUniqueId()) + 999L) / 1000L)
                    )
                ));
                break;
            case WORLD_NOT_ALLOWED:
                player.sendMessage(CC.chat(RTPConfig.WORLD_NOT_ALLOWED_MESSAGE));
                break;
            case ALREADY_SEARCHING:
                player.sendMessage(CC.chat(RTPConfig.ALREADY_SEARCHING_MESSAGE));
                break;
            default:
                break;
        }
    }
}
