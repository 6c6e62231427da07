/*
 * Shows kill and death statistics for a player to a command sender. Both entry points reduce to a
 * UUID plus a display name, and show looks up the profile for that UUID, first in the cache and
 * otherwise in the database through a callback. send then fills one of two message templates and
 * sends it to the requester.
 */
package cc.elrolio.damascus.bukkit.general.ratio.command;

import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.bukkit.config.StatisticsConfig;
import cc.elrolio.damascus.bukkit.general.ratio.util.RatioUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;
import java.util.UUID;

import lombok.AllArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class RatioCommandService {

    private final IProfileHandler profileHandler;

    public void execute(final Player player) {
        this.show(player, player.getUniqueId(), player.getName());
    }

    public void executeCheck(final CommandSender sender, @Parameter(name = "player") final String target) {
        // The name is resolved through the server's offline-player lookup, but the message still
        // shows the name exactly as typed.
        final OfflinePlayer targetPlayer = sender.getServer().getOfflinePlayer(target);
        this.show(sender, targetPlayer.getUniqueId(), target);
    }

    private void show(final CommandSender sender, final UUID uuid, final String target) {
        final Optional<ProfileWrapper> cached = this.profileHandler.getProfileCacheHandler().getFromCache(uuid);

        if (cached.isPresent()) {
            this.send(sender, target, cached);
            return;
        }

        // On a cache miss, the reply is sent from the database callback, so it may arrive after
        // this method returns.
        this.profileHandler.getFromDatabase(uuid, optional -> this.send(sender, target, optional));
    }

    private void send(final CommandSender sender, final String target, final Optional<ProfileWrapper> profileWrapper) {
        // The not-enough-data message is sent when no profile exists or kills plus deaths is below
        // 1, as with 0 kills and 0 deaths; 3 kills and 0 deaths passes on to formatting.
        if (!profileWrapper.isPresent() || (profileWrapper.get().getTotalKills() + profileWrapper.get().getTotalDeaths()) < 1) {
            sender.sendMessage(CC.chat(StatisticsConfig.KDR_NOT_ENOUGH_DATA_MESSAGE.replace("%player%", target)));
            return;
        }

        final int kills = profileWrapper.get().getTotalKills();
        final int deaths = profileWrapper.get().getTotalDeaths();
        final String kdr = RatioUtil.format(kills, deaths);

        // Placeholders are replaced literally; for example, 12 kills and 4 deaths turn %kills%
        // into "12" and %deaths% into "4".
        sender.sendMessage(CC.chat(StatisticsConfig.KDR_MESSAGE
            .replace("%player%", target)
            .replace("%kills%", Integer.toString(kills))
            .replace("%deaths%", Integer.toString(deaths))
            .replace("%kdr%", kdr)));
    }

}
