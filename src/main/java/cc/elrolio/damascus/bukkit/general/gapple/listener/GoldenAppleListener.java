/*
 * Stores per player the time of the last allowed golden apple and of the last allowed enchanted
 * golden apple, in two separate concurrent maps, and cancels a consume that comes too soon.
 * onConsume picks the cooldown and map for the apple kind and compares the current time against
 * the stored timestamp. It writes a new timestamp only when the eat is allowed.
 */
package cc.elrolio.damascus.bukkit.general.gapple.listener;

import cc.elrolio.damascus.bukkit.config.GappleConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Enforces per-kind cooldowns on {@link XMaterial#GOLDEN_APPLE} and
 * {@link XMaterial#ENCHANTED_GOLDEN_APPLE}. Holders of
 * {@link GappleConfig#BYPASS_PERMISSION} skip the check. Cancels the
 * consume event when the player is still cooling down.
 */
public class GoldenAppleListener implements Listener {

    /**
     * Millisecond timestamps of the last permitted consume, keyed by player UUID; keeping one map
     * per kind means eating one kind never starts the cooldown of the other.
     */
    private final Map<UUID, Long> lastGapple = new ConcurrentHashMap<>();
    private final Map<UUID, Long> lastEnchanted = new ConcurrentHashMap<>();

    /**
     * With ignoreCancelled, an eat already cancelled elsewhere never reaches this method, so it
     * never refreshes the timestamp.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onConsume(PlayerItemConsumeEvent event) {
        XMaterial type = XMaterial.matchXMaterial(event.getItem());
        boolean enchanted = type == XMaterial.ENCHANTED_GOLDEN_APPLE;
        if (type != XMaterial.GOLDEN_APPLE && !enchanted) return;

        Player player = event.getPlayer();
        if (player.hasPermission(GappleConfig.BYPASS_PERMISSION)) return;

        long cooldownSeconds = enchanted
                ? GappleConfig.ENCHANTED_GAPPLE_COOLDOWN_SECONDS
                : GappleConfig.GAPPLE_COOLDOWN_SECONDS;

        long cooldownMs = cooldownSeconds * 1000L;
        // A configured cooldown of zero or less disables the check for that kind, and no timestamp
        // is recorded.
        if (cooldownMs <= 0) return;

        Map<UUID, Long> map = enchanted ? lastEnchanted : lastGapple;

        long now = System.currentTimeMillis();
        Long last = map.get(player.getUniqueId());

        // A denied attempt returns before the put below, so retrying while blocked does not extend
        // the wait.
        if (last != null && now - last < cooldownMs) {
            event.setCancelled(true);

            long remainingMs = cooldownMs - (now - last);
            // Rounds up to whole seconds: with 1500 ms left, (1500 + 999) / 1000 = 2, and with 1
            // ms left the result is 1, so a blocked player never sees 0.
            long remainingSeconds = (remainingMs + 999L) / 1000L;

            player.sendMessage(CC.chat(
                    GappleConfig.ON_COOLDOWN_MESSAGE.replace(
                            "%seconds_remaining%", Long.toString(remainingSeconds))));
            return;
        }

        map.put(player.getUniqueId(), now);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Clearing both entries on quit means cooldowns reset when the player rejoins and the maps
        // do not keep entries for departed players.
        lastGapple.remove(event.getPlayer().getUniqueId());
        lastEnchanted.remove(event.getPlayer().getUniqueId());
    }
}
