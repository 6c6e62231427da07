/*
 * Deletes a KOTH event along with its team and that team's claims. Six dependencies are checked
 * first: the KOTH handler and event cache, the team handler and team cache, and the claim handler
 * and claim cache. Each failure logs and messages the sender. The event is found by name and
 * removed from the cache and the database. The matching team is then looked up by the same id, and
 * its claims and the team itself are removed under the team's UUID.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.command;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class KothDeleteCommand {

    private final IKothEventHandler kothEventHandler;
    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;

    private final Logger logger;

    public static final String LOG_PREFIX = "[KothDeleteCommand]";

    @SubCommand(label = "delete", permission = "damascus.kingofthehill.delete", parent = "kingofthehill")
    public void execute(CommandSender sender, @Parameter(name = "eventName") String eventName) {

        if (this.kothEventHandler == null) {
            LogUtility.error(this.logger, "{} IKothEventHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.KOTH_HANDLER_REGISTRATION_FAILED));
            return;
        }

        IEventCacheHandler eventCacheHandler = this.kothEventHandler.getEventCacheHandler();
        if (eventCacheHandler == null) {
            LogUtility.error(this.logger, "{} IEventCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.TEAM_HANDLER_REGISTRATION_FAILED));
            return;
        }

        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (this.claimHandler == null) {
            LogUtility.error(this.logger, "{} IClaimHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.CLAIM_HANDLER_REGISTRATION_FAILED));
            return;
        }

        IClaimCacheHandler claimCacheHandler = this.claimHandler.getClaimCacheHandler();
        if (claimCacheHandler == null) {
            LogUtility.error(this.logger, "{} IClaimCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.CLAIM_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // An unknown name stops the command before anything is removed.
        Optional<EventWrapper> optional = eventCacheHandler.getFromCache(eventName);
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(KothConfig.KOTH_NOT_FOUND));
            return;
        }

        EventWrapper wrapper = optional.get();
        // Every step below uses the stored event id rather than the typed argument, and the reply
        // shows that id too.
        String id = wrapper.getEventId();

        // The event is removed from both cache and database before the team step, so a team that
        // is not found still leaves the event deleted.
        eventCacheHandler.removeFromCache(id);
        this.kothEventHandler.removeFromDatabase(id);

        // The KOTH's team is looked up by the event's name, then removed with its claims
        teamCacheHandler.getFromCache(id).ifPresent(team -> {
            // The team's UUID, not the event name, is the key for removing its claims and the team
            // itself.
            UUID uuid = team.getTeamId();

            // Claims are removed from the database and the cache only when the claim cache returns
            // claims for this UUID.
            claimCacheHandler.getClaimsFromCache(uuid).ifPresent(found -> {
                this.claimHandler.removeFromDatabase(uuid);
                claimCacheHandler.removeFromCache(uuid);
            });

            // The team is removed whether or not it had any claims.
            this.teamHandler.removeFromDatabase(uuid);
            teamCacheHandler.removeFromCache(uuid);
        });

        sender.sendMessage(CC.chat(KothConfig.KOTH_DELETED.replace("%name%", id)));
    }
}
