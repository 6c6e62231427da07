/*
 * Turns signs whose first line reads "[Kit]" into kit signs and hands out the named kit when a
 * player right-clicks one. onSignChange swaps the keyword for the configured coloured top line,
 * but only for players with the sign permission. onPlayerInteract later recognises a kit sign by
 * comparing its first line with that same coloured text, and it takes the kit name from the second
 * line. Before using them, it checks the kit handler and its cache and player sub-handlers, and
 * stops with a message if any is null. It then refuses kits that are missing, disabled or on
 * cooldown, and applies the rest.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.listener;

import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.handler.IKitPlayerHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Listens for kit sign interactions and applies the configured kit to the player.
 */
@AllArgsConstructor
public class KitSignListener implements Listener {
    /**
     * May be null, so each interaction checks it before use rather than failing when the listener
     * is built.
     */
    private final IKitHandler kitHandler;
    private final Logger logger;
    public static final String LOG_PREFIX = "[KitSignListener]";

    @EventHandler
    public void onSignChange(final SignChangeEvent event) {
        final Player player = event.getPlayer();

        // check for the keyword, then color the matching keyword
        if (!event.getLine(0).equalsIgnoreCase("[Kit]")) {
            return;
        }
        // Without the permission the sign keeps the plain keyword, which onPlayerInteract will not
        // accept because it compares against the coloured top line.
        if (player.hasPermission("damascus.kit.signs")) {
            event.setLine(0, CC.chat(KitConfig.KIT_SIGN_TOP_LINE));
        }
    }

    @EventHandler
    public void onPlayerInteract(final PlayerInteractEvent event)  {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        final Player player = event.getPlayer();
        // A clicked block is present here because RIGHT_CLICK_BLOCK was required above.
        if (!(event.getClickedBlock().getState() instanceof Sign)) {
            return;
        }
        final Sign sign = (Sign) event.getClickedBlock().getState();
        final String[] lines = sign.getLines();
        // Guards the read of lines[1] below.
        if (lines.length < 2) {
            return;
        }
        // Both sides go through CC.chat, so a sign made by onSignChange matches here, ignoring
        // case.
        if (!lines[0].equalsIgnoreCase(CC.chat(KitConfig.KIT_SIGN_TOP_LINE))) {
            return;
        }
        // The second line is used unchanged as the cache key, so a sign whose second line is empty
        // finds no kit.
        final String kitName = lines[1];
        if (this.kitHandler == null) {
            LogUtility.error(this.logger,"{} IKitHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KitConfig.KIT_HANDLER_REGISTRATION_FAILURE));
            return;
        }
        final IKitCacheHandler kitCacheHandler = this.kitHandler.getKitCacheHandler();
        if (kitCacheHandler == null) {
            LogUtility.error(this.logger,"{} IKitCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KitConfig.KIT_CACHE_HANDLER_REGISTRATION_FAILURE));
            return;
        }
        final IKitPlayerHandler kitPlayerHandler = this.kitHandler.getKitPlayerHandler();
        if (kitPlayerHandler == null) {
            LogUtility.error(this.logger,"{} IKitPlayerHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KitConfig.KIT_PLAYER_HANDLER_REGISTRATION_FAILURE));
            return;
        }
        final Optional<KitWrapper> optionalKitWrapper = kitCacheHandler.getFromCache(kitName);
        // A disabled kit is refused as if it did not exist.
        if (!optionalKitWrapper.isPresent() || !optionalKitWrapper.get().isKitEnabled()) {
            player.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }
        final KitWrapper kitWrapper = optionalKitWrapper.get();
        final UUID playerUUID = player.getUniqueId();
        if (kitWrapper.isOnCooldown(playerUUID)) {
            // formatDurationWords reads the value as milliseconds and drops leading and trailing
            // zero units, so 90000 becomes "1 minute 30 seconds" in the %remaining% slot.
            player.sendMessage(CC.chat(KitConfig.KIT_ON_COOLDOWN.replace("%remaining%", DurationFormatUtils.formatDurationWords(kitWrapper.getRemainingCooldown(playerUUID), true, true)).replace("%kit%", kitWrapper.getKitName())));
            return;
        }
        // This is reached only for a cached, enabled kit that is not on cooldown for this player.
        kitPlayerHandler.applyKit(player, kitWrapper, false);
    }


}
