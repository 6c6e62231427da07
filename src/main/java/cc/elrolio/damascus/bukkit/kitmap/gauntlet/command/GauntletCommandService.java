package cc.elrolio.damascus.bukkit.kitmap.gauntlet.command;

import cc.elrolio.damascus.bukkit.config.GauntletConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Holds the command logic behind each Gauntlet command class, which turns the handler results into
 * config messages for the sender.
 */
@AllArgsConstructor
public class GauntletCommandService {

    private final GauntletHandler gauntletHandler;

    /**
     * Sends the overall Gauntlet status to a sender.
     *
     * @param sender the sender requesting status
     */
    public void execute(final CommandSender sender) {
        sender.sendMessage(CC.chat(this.gauntletHandler.getStatusLine()));
    }

    /**
     * Registers the held item as part of the Gauntlet loadout.
     *
     * @param player the admin player
     */
    public void executeAddItem(final Player player) {
        final ItemStack hand = player.getItemInHand();
        // A null hand and an air item both count as empty, and nothing is added for them.
        if (hand == null || XMaterial.matchXMaterial(hand) == XMaterial.AIR) {
            player.sendMessage(CC.chat(GauntletConfig.NO_ITEM_IN_HAND_MESSAGE));
            return;
        }

        this.gauntletHandler.addLoadoutItem(hand);
        player.sendMessage(CC.chat(GauntletConfig.ITEM_ADDED_MESSAGE));
    }

    /**
     * Registers the player's location as a match spawn point.
     *
     * @param player the admin player
     */
    public void executeAddSpawn(final Player player) {
        this.gauntletHandler.addSpawn(player.getLocation());
        // The count is read after the spawn is added, so the first spawn reports index 1.
        player.sendMessage(CC.chat(GauntletConfig.SPAWN_ADDED_MESSAGE
                .replace("%index%", Integer.toString(this.gauntletHandler.getSpawnCount()))));
    }

    /**
     * Adds a player to the Gauntlet.
     *
     * @param player the player joining
     */
    public void executeJoin(final Player player) {
        // A successful join and any result not listed here send no message from this method.
        switch (this.gauntletHandler.join(player)) {
            case ALREADY_JOINED -> player.sendMessage(CC.chat(GauntletConfig.ALREADY_JOINED_MESSAGE));
            case FULL -> player.sendMessage(CC.chat(GauntletConfig.FULL_MESSAGE));
            case IN_PROGRESS -> player.sendMessage(CC.chat(GauntletConfig.IN_PROGRESS_MESSAGE));
            case NO_SPAWNS -> player.sendMessage(CC.chat(GauntletConfig.NO_SPAWNS_MESSAGE));
            default -> {
            }
        }
    }

    /**
     * Removes a player from the Gauntlet.
     *
     * @param player the player leaving
     */
    public void executeLeave(final Player player) {
        // leave returns false when the player was not a participant.
        if (!this.gauntletHandler.leave(player)) {
            player.sendMessage(CC.chat(GauntletConfig.NOT_PARTICIPANT_MESSAGE));
        }
    }

    /**
     * Refills the Gauntlet chests and reports how many were refilled.
     *
     * @param sender the admin sender
     */
    public void executeRefill(final CommandSender sender) {
        // refill returns how many chests were refilled, and that number fills %count%.
        sender.sendMessage(CC.chat(GauntletConfig.REFILLED_COUNT_MESSAGE
                .replace("%count%", Integer.toString(this.gauntletHandler.refill()))));
    }

    /**
     * Resets the Gauntlet.
     *
     * @param sender the admin sender
     */
    public void executeReset(final CommandSender sender) {
        this.gauntletHandler.reset();
        sender.sendMessage(CC.chat(GauntletConfig.RESET_MESSAGE));
    }

    /**
     * Scans for chests around the player's location.
     *
     * @param player the admin player
     */
    public void executeScan(final Player player) {
        // scanChests returns how many chests were found around the player, and that number fills
        // %count%.
        player.sendMessage(CC.chat(GauntletConfig.SCAN_MESSAGE.replace("%count%",
                Integer.toString(this.gauntletHandler.scanChests(player.getLocation())))));
    }

    /**
     * Starts the Gauntlet.
     *
     * @param sender the admin sender
     */
    public void executeStart(final CommandSender sender) {
        // start is called with false from this command, and a success sends no message from this
        // method.
        switch (this.gauntletHandler.start(false)) {
            case NOT_ENOUGH_PLAYERS -> sender.sendMessage(CC.chat(GauntletConfig.NOT_ENOUGH_PLAYERS_MESSAGE
                    .replace("%min%", Integer.toString(GauntletConfig.MIN_PLAYERS))));
            case NO_SPAWNS -> sender.sendMessage(CC.chat(GauntletConfig.NO_SPAWNS_MESSAGE));
            case NOT_WAITING -> sender.sendMessage(CC.chat(GauntletConfig.NOT_WAITING_MESSAGE));
            default -> {
            }
        }
    }

    /**
     * Lets a player spectate a target.
     *
     * @param player the spectator
     * @param target the player to spectate
     */
    public void executeSpectate(final Player player, @Parameter(name = "player") final Player target) {
        // A successful spectate sends no message from this method.
        switch (this.gauntletHandler.spectate(player, target)) {
            case NOT_RUNNING -> player.sendMessage(CC.chat(GauntletConfig.NOT_RUNNING_MESSAGE));
            case PARTICIPANT_ALIVE -> player.sendMessage(CC.chat(GauntletConfig.ALIVE_MESSAGE));
            case TARGET_INVALID -> player.sendMessage(CC.chat(GauntletConfig.TARGET_INVALID_MESSAGE));
            default -> {
            }
        }
    }

}
