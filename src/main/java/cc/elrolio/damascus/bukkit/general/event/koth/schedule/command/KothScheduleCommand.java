/*
 * Maps the admin "schedule" sub command under kingofthehill to a KothScheduleCommandService built
 * around the given schedule handler.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.schedule.command;

import cc.elrolio.damascus.api.event.schedule.handler.IKothScheduleHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Sub command that shows the koth schedule.
 */
public final class KothScheduleCommand {

    private final KothScheduleCommandService commandService;

    public KothScheduleCommand(IKothScheduleHandler kothScheduleHandler) {
        this.commandService = new KothScheduleCommandService(kothScheduleHandler);
    }

    /**
     * Needs damascus.koth.admin. The service chooses between a menu for players and a chat list
     * for other senders.
     */
    @SubCommand(label = "schedule", permission = "damascus.koth.admin", parent = "kingofthehill")
    public void executeSchedule(CommandSender sender) {
        commandService.executeSchedule(sender);
    }

}
