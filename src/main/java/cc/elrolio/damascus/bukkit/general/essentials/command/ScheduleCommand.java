/*
 * Sends the schedule message configured for the current day of the week, worked out in the
 * server's configured time zone rather than the sender's. Any sender, player or console, receives
 * the lines.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.bukkit.command.CommandSender;

public class ScheduleCommand {

    /**
     * The zone is resolved once, when the command is constructed. ZoneId.of throws for an invalid
     * configured id, so construction fails in that case.
     */
    private final ZoneId zoneId = ZoneId.of(MainConfig.SERVER_TIME_ZONE);

    @Command(
            label = "schedule"
    )
    public void execute(CommandSender sender) {

        // The day is taken in the configured zone; for example, Sunday 23:30 UTC is already Monday
        // in Europe/Berlin, so Monday's message is sent. All seven days have a case, so exactly
        // one message list is always sent.
        switch (LocalDateTime.now(zoneId).getDayOfWeek()) {
            case MONDAY: {

                CC.chat(EssentialsConfig.MONDAY_SCHEDULE_MESSAGE).forEach(sender::sendMessage);
                break;
            }
            case TUESDAY: {
                CC.chat(EssentialsConfig.TUESDAY_SCHEDULE_MESSAGE).forEach(sender::sendMessage);
                break;
            }
            case WEDNESDAY: {
                CC.chat(EssentialsConfig.WEDNESDAY_SCHEDULE_MESSAGE).forEach(sender::sendMessage);
                break;
            }
            case THURSDAY: {
                CC.chat(EssentialsConfig.THURSDAY_SCHEDULE_MESSAGE).forEach(sender::sendMessage);
                break;
            }
            case FRIDAY: {
                CC.chat(EssentialsConfig.FRIDAY_SCHEDULE_MESSAGE).forEach(sender::sendMessage);
                break;
            }
            case SATURDAY: {
                CC.chat(EssentialsConfig.SATURDAY_SCHEDULE_MESSAGE).forEach(sender::sendMessage);
                break;
            }
            case SUNDAY: {
                CC.chat(EssentialsConfig.SUNDAY_SCHEDULE_MESSAGE).forEach(sender::sendMessage);
                break;
            }
        }

    }

}
