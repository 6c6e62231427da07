package cc.elrolio.damascus.utilities.bukkit.ping;

import cc.elrolio.damascus.utilities.bukkit.item.reflect.ReflectionCache;

import java.lang.reflect.Method;

import lombok.experimental.UtilityClass;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Reads a player's connection latency across server versions.
 */
@UtilityClass
public class PingUtil {

    /**
     * The ping in milliseconds with a colour for its quality: green under 100, yellow under 200,
     * red from 200, e.g. "§a42ms". A ping that cannot be read shows as "§7?ms".
     */
    public static String getFormattedPing(Player player) {
        int ping = getPing(player);
        if (ping < 0) {
            return ChatColor.GRAY + "?ms";
        }

        // 99 is green, 100 and 199 are yellow, and 200 is red.
        ChatColor color = ping < 100 ? ChatColor.GREEN : ping < 200 ? ChatColor.YELLOW : ChatColor.RED;
        return color + Integer.toString(ping) + "ms";
    }

    /**
     * Player.getPing where the API has it (1.16 and later), otherwise the ping field of the
     * server's own player handle; -1 when neither can be read.
     */
    private static int getPing(Player player) {
        try {
            // The lookup is on the runtime class, so the server implementation's getPing is found
            // when it has one.
            Method getPing = ReflectionCache.findMethod(player.getClass(), "getPing");
            if (getPing != null) {
                return (Integer) getPing.invoke(player);
            }

            Method getHandle = ReflectionCache.findMethod(player.getClass(), "getHandle");
            if (getHandle == null) {
                return -1;
            }

            Object handle = getHandle.invoke(player);
            // getField finds only public fields. A missing field, or a null handle, throws and is
            // caught below as -1.
            return handle.getClass().getField("ping").getInt(handle);
        } catch (ReflectiveOperationException | RuntimeException exception) {
            return -1;
        }
    }
}
