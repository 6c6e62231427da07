package cc.elrolio.damascus.bukkit.general.booster.command;

import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Lists every booster type with whether it runs, how long it has left and who started it.
 */
public final class BoosterListCommand {

    private final BoosterCommandService commandService;

    public BoosterListCommand(IBoosterHandler boosterHandler) {
        this.commandService = new BoosterCommandService(boosterHandler);
    }

    /**
     * Takes any CommandSender and sets no permission, so the console can list boosters too.
     */
    @SubCommand(label = "list", parent = "booster")
    public void execute(CommandSender sender) {
        this.commandService.executeList(sender);
    }

}
