/*
 * Binds the activate subcommand under booster to a service built over the given handler. The type
 * text is passed on as typed; the service parses it case-insensitively, lists the valid types on a
 * bad name and sends refusal messages.
 */
package cc.elrolio.damascus.bukkit.general.booster.command;

import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

/**
 * Starts a booster by type name, the same as clicking it in the menu.
 */
public final class BoosterActivateCommand {

    private final BoosterCommandService commandService;

    public BoosterActivateCommand(IBoosterHandler boosterHandler) {
        this.commandService = new BoosterCommandService(boosterHandler);
    }

    @SubCommand(label = "activate", parent = "booster")
    public void execute(Player player, @Parameter(name = "type") String type) {
        this.commandService.executeActivate(player, type);
    }

}
