/*
 * Counts down once per run, then teleports the player to the player recorded in a damage entry, or
 * to the entry's stored location if that player is offline or not found. While counting, each run
 * sends both players a message with the seconds left. The task cancels itself if the owning player
 * goes offline or the recorded player is gone. How often it runs is set by whoever schedules it.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.ninjastar.runnable;

import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.ninjastar.damage.LastDamageEntry;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class NinjaStarRunnable extends BukkitRunnable {

    private final IRankHandler rankHandler;
    private final Player player;
    private final LastDamageEntry lastDamageEntry;
    private final Server server;

    /**
     * The countdown is held per task instance and starts at the configured duration.
     */
    private int seconds = AbilityConfig.NINJA_STAR_TIME_DURATION_SECONDS;

    @Override
    public void run() {
        if (!player.isOnline()) {
            cancel();
            return;
        }

        final Player target = server.getPlayer(lastDamageEntry.getUuid());
        // With a duration of 3, the first three runs send 2, 1 and 0, and the fourth run
        // teleports.
        if (seconds < 1) {
            Location location = target != null && target.isOnline() ? target.getLocation() : lastDamageEntry.getLocation();
            player.teleport(location);
            cancel();
            return;
        }

        seconds--;
        // If the recorded player is lost mid-countdown, the task cancels with no teleport. The
        // stored-location fallback above is only reached when that player is missing on the final
        // run.
        if (target == null) {
            cancel();
            return;
        }

        if (!target.isOnline()) {
            cancel();
            return;
        }

        // The rank handler's coloured name is used when it returns one; otherwise the plain name
        // is used.
        String name = rankHandler.getColoredName(player);
        if (name == null) name = player.getName();

        String targetName = rankHandler.getColoredName(target);
        if (targetName == null) targetName = target.getName();

        player.sendMessage(CC.chat(AbilityConfig.NINJA_STAR_DAMAGER_MESSAGE
                .replace("%player%", targetName)
                .replace("%seconds%", String.valueOf(seconds))));

        target.sendMessage(CC.chat(AbilityConfig.NINJA_STAR_TARGET_MESSAGE
                .replace("%player%", name)
                .replace("%seconds%", String.valueOf(seconds))));
    }
}
