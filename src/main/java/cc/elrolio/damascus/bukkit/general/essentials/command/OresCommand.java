/*
 * Shows a player's mined ore counts, read from their cached profile, to the command sender. The
 * target defaults to the value self when omitted, and a null target means no online player was
 * found. The profile handler and its cache handler are checked first; if either is null, an error
 * is logged and the sender is told. If the target has no cached profile, the sender gets a
 * not-found message. Otherwise each configured message line has its placeholders filled from the
 * profile and is sent.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class OresCommand {

    private final IProfileHandler profileHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[OresCommand]";

    @Command(
            label = "ores"
    )
    public void execute(Player player, @Parameter(name = "target") @Optional("self") Player target) {

        if (profileHandler == null) {
            LogUtility.error(logger, "{} IProfileHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EssentialsConfig.PROFILE_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        IProfileCacheHandler profileCacheHandler = profileHandler.getProfileCacheHandler();

        if (profileCacheHandler == null) {
            LogUtility.error(logger, "{} IProfileCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EssentialsConfig.PROFILE_CACHE_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        // Checked after the handlers, so a missing handler is reported even when the target is
        // also missing.
        if (target == null) {
            player.sendMessage(CC.chat(EssentialsConfig.PLAYER_NOT_ONLINE));
            return;
        }

        // Profiles are looked up by the target's UUID, not by name.
        java.util.Optional<ProfileWrapper> optional = profileCacheHandler.getFromCache(target.getUniqueId());

        // No cached profile means there are no counts to show, so nothing is sent apart from the
        // not-found message.
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(EssentialsConfig.PROFILE_NOT_FOUND));
            return;
        }

        ProfileWrapper profile = optional.get();

        // Each configured line has every placeholder replaced before color translation; for
        // example, "%diamonds% diamonds" with 12 mined diamonds becomes "12 diamonds". Lines
        // without placeholders pass through unchanged, and the translated lines are sent one by
        // one.
        CC.chat(EssentialsConfig.ORES_MESSAGE.stream()
                .map(line -> line.replace("%player%", target.getName())
                        .replace("%emeralds%", String.valueOf(profile.getMinedEmeralds()))
                        .replace("%diamonds%", String.valueOf(profile.getMinedDiamonds()))
                        .replace("%gold%", String.valueOf(profile.getMinedGold()))
                        .replace("%redstone%", String.valueOf(profile.getMinedRedstone()))
                        .replace("%lapis%", String.valueOf(profile.getMinedLapisLazuli()))
                        .replace("%iron%", String.valueOf(profile.getMinedIron()))
                        .replace("%coal%", String.valueOf(profile.getMinedCoal()))
                        .replace("%quartz%", String.valueOf(profile.getMinedNetherQuartz()))
                        .replace("%glowstone%", String.valueOf(profile.getMinedGlowstone()))
                )
                .collect(Collectors.toList()))
                .forEach(player::sendMessage);

    }

}
