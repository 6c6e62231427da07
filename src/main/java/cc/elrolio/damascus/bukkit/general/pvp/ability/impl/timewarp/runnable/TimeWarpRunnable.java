/*
 * Runs a countdown that teleports a player to a stored location when it reaches zero, one step per
 * call to run. It stops early without teleporting if the player goes offline, or if the player
 * carries "NINJASTAR" metadata, in which case one ability item is handed back. Every step that
 * does not end the task sends the remaining count and plays the configured sound. How often run is
 * called depends on whoever schedules this runnable.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timewarp.runnable;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timewarp.TimeWarpAbility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class TimeWarpRunnable extends BukkitRunnable {

    private final Player player;
    private final Location location;
    private final TimeWarpAbility timeWarpAbility;
    /**
     * Decremented before any check, so with a configured value of 3 the player sees counts 2 and 1
     * and is teleported on the third run. A value of 1 or less teleports on the first run.
     */
    private int seconds = AbilityConfig.TIME_WARP_TELEPORT_COUNT_DOWN_SECONDS;

    @Override
    public void run() {
        seconds--;
        if(!player.isOnline()) {
            this.cancel();
            return;
        }
        // Checked before the zero test, so a player marked on the final step is refunded rather
        // than teleported.
        if(player.hasMetadata("NINJASTAR")) {
            player.sendMessage(CC.chat(AbilityConfig.TIME_WARP_CANNOT_USE_WHILST_NINJA_STARRED));
            this.cancel();
            this.refund(player);
            return;
        }
        if(seconds <= 0) {
            player.teleport(location);
            this.cancel();
            return;
        }

        player.sendMessage(CC.chat(AbilityConfig.TIME_WARP_TELEPORTING_COUNTDOWN_MESSAGE
                .replace("%value%", String.valueOf(seconds))));
        this.playSound(player);
    }

    private void refund(Player player) {
        // Hands back a single copy of the ability item through getItem(1).
        ItemUtil.giveItem(player, timeWarpAbility.getItem(1));
    }

    public void playSound(Player player) {
        // Falls back to BLOCK_NOTE_BLOCK_PLING when the configured name matches no XSound, and
        // casts volume and pitch from config to float.
        XSound.matchXSound(AbilityConfig.TIME_WARP_TELEPORT_COUNTDOWN_SOUND).orElse(XSound.BLOCK_NOTE_BLOCK_PLING)
                .play(player, (float) AbilityConfig.TIME_WARP_TELEPORT_COUNTDOWN_SOUND_VOLUME,
                        (float) AbilityConfig.TIME_WARP_TELEPORT_COUNTDOWN_SOUND_PITCH);
    }
}
