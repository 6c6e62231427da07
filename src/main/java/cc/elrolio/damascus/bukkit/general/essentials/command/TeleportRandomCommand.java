/*
 * Teleports the calling player to another online player chosen at random and names that player in
 * a message. execute checks the rank handler and requires at least two online players.
 * getRandomPlayer then draws uniformly from a copy of the online list and draws again whenever it
 * lands on the caller.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeleportRandomCommand {

    private final IRankHandler rankHandler;
    private final Logger logger;
    private final Server server;
    /**
     * A single generator is kept per command instance and shared by every draw.
     */
    private final Random random = new Random();

    public static final String LOG_PREFIX = "[TeleportRandomCommand]";

    @Command(label = "teleportrandom", aliases = { "tprandom", "randomteleport", "randomtp" }, permission = "damascus.teleportrandom")
    public void execute(Player player) {
        if (this.rankHandler == null) {
            LogUtility.error(this.logger, "{} IRankHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EssentialsConfig.RANK_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // With fewer than two players online, the caller is alone and there is nobody else to
        // pick.
        if (this.server.getOnlinePlayers().size() < 2) {
            player.sendMessage(CC.chat(EssentialsConfig.NOT_ENOUGH_PLAYERS_FOR_RANDOM_TELEPORT));
            return;
        }

        Player found = this.getRandomPlayer(player);

        if (found == null) {
            player.sendMessage(CC.chat(EssentialsConfig.RANDOM_TELEPORT_NOT_FOUND));
            return;
        }

        player.teleport(found);

        String coloredFound = this.rankHandler.getColoredName(found);

        if (coloredFound == null) {
            coloredFound = found.getName();
        }

        player.sendMessage(CC.chat(EssentialsConfig.RANDOM_TELEPORT_MESSAGE.replace("%player%", coloredFound)));
    }

    /**
     * Gets a random online player that is not the originator.
     *
     * @param originator the player who called command.
     * @return random online player not the originator.
     */
    public Player getRandomPlayer(Player originator) {
        // Copies the online players into a list so they can be indexed. nextInt(size) yields 0 to
        // size - 1, so with 3 players the highest pick is index 2.
        final List<Player> players = new ArrayList<>(server.getOnlinePlayers());
        final int size = players.size();

        final int max = size - 1;
        final int randomIndex = random.nextInt(size);

        final Player found = players.get(Math.min(randomIndex, max));

        // If the originator is the same random player, recurse.
        if (found.getUniqueId().equals(originator.getUniqueId())) {
            // Each retry is a fresh uniform draw. With two players online, each draw hits the
            // originator half the time, so it takes two draws on average.
            return getRandomPlayer(originator);
        }

        return found;
    }
}
