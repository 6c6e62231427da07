/*
 * Maps the admin "scheduleRegenerate" sub command to the shared command service, which reloads and
 * reparses the koth schedule.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.schedule.command;

import cc.elrolio.damascus.api.event.schedule.handler.IKothScheduleHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class KothScheduleRegenerateCommand {

    private final KothScheduleCommandService commandService;

    public KothScheduleRegenerateCommand(IKothScheduleHandler kothScheduleHandler) {
        this.commandService = new KothScheduleCommandService(kothScheduleHandler);
    }

    /**
     * Needs damascus.koth.admin under kingofthehill. The reply reports how many entries parsed.
     */
    @SubCommand(label = "scheduleRegenerate", permission = "damascus.koth.admin", parent = "kingofthehill")
    public void executeRegenerate(CommandSender sender) {
        commandService.executeRegenerate(sender);
    }

}
