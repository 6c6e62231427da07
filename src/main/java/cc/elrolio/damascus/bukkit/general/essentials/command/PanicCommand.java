/*
 * Lets a permitted player trigger a panic alert, which freezes them in place and alerts every
 * online player holding the damascus.freeze permission. A per-UUID cooldown is kept in a wrapper
 * field that is replaced on each use. A player still on cooldown only gets the remaining time.
 * Otherwise the cooldown is set, the alert goes out, and the freeze handler freezes the player at
 * a copy of their current location.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.api.staffmode.freeze.IFreezeHandler;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.cooldown.CooldownWrapper;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;
import cc.elrolio.example.utilities.cooldown.CooldownOuterClass;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class PanicCommand {

    private final IFreezeHandler freezeHandler;
    private final Server server;
    private final Logger logger;

    /**
     * Starts from an empty cooldown message. The field is not final because placeOnCooldown's
     * result replaces it, and it is shared by every call on this instance.
     */
    private CooldownWrapper cooldownWrapper = new CooldownWrapper(CooldownOuterClass.Cooldown.newBuilder().build());

    public static final String LOG_PREFIX = "[PanicCommand]";

    @Command(
            label = "panic",
            permission = "damascus.panic"
    )
    public void execute(Player player) {
        if (freezeHandler == null) {
            LogUtility.error(logger, "{} IFreezeHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EssentialsConfig.FREEZE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        UUID uuid = player.getUniqueId();

        if (cooldownWrapper.isOnCooldown(uuid)) {
            // The remaining time is in milliseconds; for example, 90000 is formatted as "1 minute
            // 30 seconds", with leading and trailing zero units dropped.
            long remaining = cooldownWrapper.getRemainingCooldown(uuid);

            player.sendMessage(CC.chat(EssentialsConfig.PANIC_COOLDOWN_MESSAGE.replace("%remaining%", DurationFormatUtils.formatDurationWords(remaining, true, true))));
            return;
        }

        long parsed = DurationUtils.parse(EssentialsConfig.PANIC_COOLDOWN);

        // Fall back to five minutes when the configured cooldown is under a second
        if (parsed < 1000L)
            parsed = TimeUnit.MINUTES.toMillis(5L);

        // An absolute end time in epoch milliseconds; with the five-minute fallback it is now plus
        // 300000.
        long target = System.currentTimeMillis() + parsed;

        // Reassigned because the returned wrapper holds the new entry; if the result were dropped,
        // the cooldown would never take effect.
        cooldownWrapper = cooldownWrapper.placeOnCooldown(uuid, target);

        Collection<String> messages = CC.chat(EssentialsConfig.PANIC_MESSAGE.stream()
                .map(string -> string.replace("%player%", player.getName()))
                .collect(Collectors.toList())
        );

        // Staff are alerted before the freeze is applied.
        this.sendMessage(messages);

        // Passes a copy so the freeze handler holds its own Location object rather than one it
        // shares with the caller.
        freezeHandler.freezePlayer(uuid, player.getLocation().clone());

    }

    /**
     * Only players with damascus.freeze get the alert, so the panicking player sees it only if
     * they also hold that permission.
     */
    private void sendMessage(Collection<String> messages) {
        for (Player online : server.getOnlinePlayers()) {

            if (!online.hasPermission("damascus.freeze")) {
                continue;
            }

            messages.forEach(online::sendMessage);
        }
    }

}
