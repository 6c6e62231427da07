/*
 * Handles the "kit setcooldown" subcommand, which parses a duration string and stores it as a
 * cached kit's cooldown. It checks both handlers and looks the kit up by name. It then parses the
 * duration, rejects a negative result, and caches the wrapper returned by setKitCooldownDuration.
 * The confirmation renders the same value as words through DurationFormatUtils, which reads it as
 * milliseconds.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.command;

import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class KitSetCooldownCommand {

    private final IKitHandler kitHandler;
    private final Logger logger;

    /**
     * Put in front of this command's error log lines.
     */
    public static final String LOG_PREFIX = "[KitSetCooldownCommand]";


    @SubCommand(
            label = "setcooldown",
            permission = "damascus.kit.setcooldown",
            parent = "kit"
    )
    public void execute(CommandSender sender, @Parameter(name = "kit") String kitName, @Parameter(name = "duration") String duration) {
        if (this.kitHandler == null) {
            LogUtility.error(this.logger, "{} IKitHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KitConfig.KIT_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        IKitCacheHandler kitCacheHandler = this.kitHandler.getKitCacheHandler();

        if (kitCacheHandler == null) {
            LogUtility.error(this.logger, "{} IKitCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KitConfig.KIT_CACHE_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        // The kit is resolved before the duration is parsed, so a bad kit name is reported even
        // when the duration is also malformed.
        Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);

        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(KitConfig.KIT_NOT_FOUND));
            return;
        }

        // A negative result is how an unparseable duration is detected by the check below.
        long parsed = DurationUtils.parse(duration);

        // Only values below zero are rejected, so a parsed duration of 0 is accepted and stored as
        // a zero cooldown.
        if (parsed < 0L) {
            sender.sendMessage(CC.chat(KitConfig.INVALID_DURATION));
            return;
        }


        KitWrapper kitWrapper = optional.get();
        // The same value that is formatted in the message is stored, so the kit's cooldown and the
        // displayed text always match.
        kitWrapper = kitWrapper.setKitCooldownDuration(parsed);
        kitCacheHandler.addToCache(kitWrapper);



        // With both suppress flags true, zero-valued leading and trailing units are dropped, so
        // 90000 renders as "1 minute 30 seconds" and 3600000 as "1 hour".
        sender.sendMessage(CC.chat(KitConfig.KIT_COOLDOWN_DURATION_SET
                .replace("%kit%", kitWrapper.getKitName())
                .replace("%cooldown%", DurationFormatUtils.formatDurationWords(parsed, true, true))));


    }
}
