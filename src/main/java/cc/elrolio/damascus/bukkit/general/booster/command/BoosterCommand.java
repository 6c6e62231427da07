package cc.elrolio.damascus.bukkit.general.booster.command;

import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

/**
 * Root booster command; opens the booster menu, from which any player can start a booster they
 * own or have the permission for.
 */
public final class BoosterCommand {

    private final BoosterCommandService commandService;

    public BoosterCommand(IBoosterHandler boosterHandler) {
        this.commandService = new BoosterCommandService(boosterHandler);
    }

    /**
     * No permission is set here. Each call builds a new menu over the same handler.
     */
    @Command(label = "booster")
    public void execute(Player player) {
        this.commandService.execute(player);
    }

}
