/*
 * Maps the admin "scheduleDisable" sub command to the shared command service, which turns off the
 * automatic koth schedule.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.schedule.command;

import cc.elrolio.damascus.api.event.schedule.handler.IKothScheduleHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class KothScheduleDisableCommand {

    private final KothScheduleCommandService commandService;

    public KothScheduleDisableCommand(IKothScheduleHandler kothScheduleHandler) {
        this.commandService = new KothScheduleCommandService(kothScheduleHandler);
    }

    /**
     * Needs damascus.koth.admin under kingofthehill. The change is also saved to the schedule
     * config file.
     */
    @SubCommand(label = "scheduleDisable", permission = "damascus.koth.admin", parent = "kingofthehill")
    public void executeDisable(CommandSender sender) {
        commandService.executeDisable(sender);
    }

}
