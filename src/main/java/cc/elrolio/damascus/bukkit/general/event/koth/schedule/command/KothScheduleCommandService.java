/*
 * Holds the shared logic behind the koth schedule sub commands: showing, enabling, disabling and
 * regenerating the schedule. Each action calls the schedule handler, then replies with a
 * configured message passed through CC.chat. Each command class builds its own instance.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.schedule.command;

import cc.elrolio.damascus.api.event.schedule.handler.IKothScheduleHandler;
import cc.elrolio.damascus.api.event.schedule.wrapper.KothScheduleEntry;
import cc.elrolio.damascus.bukkit.config.KothScheduleConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.schedule.menu.KothScheduleMenu;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.List;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class KothScheduleCommandService {

    private final IKothScheduleHandler kothScheduleHandler;

    public void executeSchedule(CommandSender sender) {
        List<KothScheduleEntry> entries = kothScheduleHandler.getEntries();

        // The empty check runs first, so players and the console both get the no-events message
        // instead of an empty menu or a bare header.
        if (entries.isEmpty()) {
            sender.sendMessage(CC.chat(KothScheduleConfig.NO_EVENTS_MESSAGE));
            return;
        }

        // Players get the schedule menu. The console and any other sender get the text list below.
        if (sender instanceof Player) {
            new KothScheduleMenu(kothScheduleHandler).openMenu((Player) sender);
            return;
        }

        sender.sendMessage(CC.chat(KothScheduleConfig.LIST_HEADER));

        for (KothScheduleEntry entry : entries) {
            // For an entry on Friday at 18:05 this gives %day% "FRIDAY" and %time% "18:05".
            // %remaining% is the time until the next start in words, with leading and trailing
            // zero units left out.
            sender.sendMessage(CC.chat(KothScheduleConfig.LIST_LINE
                    .replace("%koth%", entry.getKothId())
                    .replace("%day%", entry.getDayOfWeek().name())
                    .replace("%time%", String.format("%02d:%02d", entry.getHour(), entry.getMinute()))
                    .replace("%remaining%", DurationFormatUtils.formatDurationWords(kothScheduleHandler.getMillisUntilStart(entry), true, true))
            ));
        }
    }

    public void executeEnable(CommandSender sender) {
        kothScheduleHandler.setAutoScheduleEnabled(true);

        sender.sendMessage(CC.chat(KothScheduleConfig.AUTO_ENABLED_MESSAGE));
    }

    public void executeDisable(CommandSender sender) {
        kothScheduleHandler.setAutoScheduleEnabled(false);

        sender.sendMessage(CC.chat(KothScheduleConfig.AUTO_DISABLED_MESSAGE));
    }

    public void executeRegenerate(CommandSender sender) {
        kothScheduleHandler.regenerate();

        // The count is read after regenerating, so it covers only entries that parsed. Invalid
        // ones are logged and left out.
        sender.sendMessage(CC.chat(KothScheduleConfig.REGENERATED_MESSAGE.replace("%count%", Integer.toString(kothScheduleHandler.getEntries().size()))));
    }
}
