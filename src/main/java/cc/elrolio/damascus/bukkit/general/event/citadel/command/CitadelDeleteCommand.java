/*
 * Deletes a citadel by name, along with the team that shares its name and that team's claims. It
 * checks the citadel, team and claim handlers and their cache handlers in turn, then looks up the
 * event and removes it from both the cache and the database. If a team is cached under the event
 * id, that team's claim list and then the team itself are removed from database and cache. When no
 * such team is cached, that part is skipped and the command still reports the citadel as deleted.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.command;

import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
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
public class CitadelDeleteCommand {

  private final ICitadelEventHandler citadelEventHandler;
  private final ITeamHandler teamHandler;
  private final IClaimHandler claimHandler;
  private final Logger logger;

  public static final String LOG_PREFIX = "[CitadelDeleteCommand]";

  @SubCommand(
      label = "delete",
      permission = "damascus.citadel.delete",
      parent = "citadel"
  )
  public void execute(
      final CommandSender sender,
      @Parameter(name = "eventName")
      final String eventName) {

    // Every dependency is checked before anything is removed, so a missing handler leaves the
    // event, team and claims untouched.
    if (this.citadelEventHandler == null) {
      LogUtility.error(this.logger, "{} ICitadelEventHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(CitadelConfig.CITADEL_HANDLER_REGISTRATION_FAILED));
      return;
    }

    final IEventCacheHandler eventCacheHandler = this.citadelEventHandler.getEventCacheHandler();
    if (eventCacheHandler == null) {
      LogUtility.error(this.logger, "{} IEventCacheHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(CitadelConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED));
      return;
    }

    if (this.teamHandler == null) {
      LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(CitadelConfig.TEAM_HANDLER_REGISTRATION_FAILED));
      return;
    }

    final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
    if (teamCacheHandler == null) {
      LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(CitadelConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED));
      return;
    }

    if (this.claimHandler == null) {
      LogUtility.error(this.logger, "{} IClaimHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(CitadelConfig.CLAIM_HANDLER_REGISTRATION_FAILED));
      return;
    }

    final IClaimCacheHandler claimCacheHandler = this.claimHandler.getClaimCacheHandler();

    if (claimCacheHandler == null) {
      LogUtility.error(this.logger, "{} IClaimCacheHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(CitadelConfig.CLAIM_CACHE_HANDLER_REGISTRATION_FAILED));
      return;
    }

    // An unknown name stops the command here, before any removal.
    final Optional<EventWrapper> optionalEventWrapper = eventCacheHandler.getFromCache(eventName);

    if (!optionalEventWrapper.isPresent()) {
      sender.sendMessage(CC.chat(CitadelConfig.CITADEL_NOT_FOUND));
      return;
    }

    final EventWrapper eventWrapper = optionalEventWrapper.get();

    // From here on the stored event id is used instead of the typed argument, so removals and the
    // message use the key the event carries.
    final String id = eventWrapper.getEventId();

    // The event is removed from the cache and the database no matter whether a matching team is
    // found below.
    eventCacheHandler.removeFromCache(id);
    this.citadelEventHandler.removeFromDatabase(id);

    // Remove the citadel's team along with any claims it owns
    teamCacheHandler.getFromCache(id).ifPresent(team -> {

      // Claims and the team are removed by the team's UUID rather than its name, so the UUID is
      // read from the cached team first.
      final UUID teamId = team.getTeamId();

      // Claims are removed only when a claim list is cached for the team; if none is cached, both
      // the claim database removal and the claim cache removal are skipped.
      claimCacheHandler.getClaimsFromCache(teamId).ifPresent(claimListWrapper -> {
        this.claimHandler.removeFromDatabase(teamId);
        claimCacheHandler.removeFromCache(teamId);
      });

      // The team is removed whether or not it had claims, from the database first and then from
      // the cache.
      this.teamHandler.removeFromDatabase(teamId);
      teamCacheHandler.removeFromCache(teamId);
    });

    // The message shows the stored event id, not the argument as typed.
    sender.sendMessage(CC.chat(
        CitadelConfig.CITADEL_DELETED.replace("%name%", id)
    ));
  }
}
