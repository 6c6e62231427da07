/*
 * Handles the claimfor subcommand, which lets a holder of the damascus.team.claimfor permission
 * create a claim for any team by name. With no name, it resets the player's admin selection and
 * hands out an admin claim wand. With a name, it resolves the team from the cache and reads both
 * corners of the player's admin selection. It stretches those corners vertically to the full build
 * range and builds a new Claim owned by that team's id. processClaimAddition then appends the
 * claim to the team's claim list, creating the list if the cache has none, and stores it back.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import static cc.elrolio.damascus.bukkit.config.TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.MUST_SET_BOTH_POSITIONS;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.TEAM_NOT_FOUND;

import cc.elrolio.damascus.api.claim.Claim;
import cc.elrolio.damascus.api.claim.ClaimList;
import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimItemHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimSelectionHandler;
import cc.elrolio.damascus.api.claim.selection.ClaimSelectionWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamClaimForCommand {

  public static final String LOG_PREFIX = "[TeamClaimForCommand]";

  private final ITeamHandler teamHandler;

  private final IClaimHandler claimHandler;

  private final Logger logger;

  /**
   * Checks seven handlers in order, each parent before its children, and stops at the first null
   * after logging it and messaging the player; every getter used in executeClaimFor is covered
   * here.
   */
  private boolean cannotExecute(final Player player) {
    if (teamHandler == null) {
      LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(TEAM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (teamHandler.getTeamCacheHandler() == null) {
      LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(TEAM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (teamHandler.getTeamDisplayHandler() == null) {
      LogUtility.error(logger, "{} ITeamDisplayHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(TEAM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (claimHandler == null) {
      LogUtility.error(logger, "{} IClaimHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CLAIM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (claimHandler.getClaimItemHandler() == null) {
      LogUtility.error(logger, "{} IClaimItemHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CLAIM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (claimHandler.getClaimSelectionHandler() == null) {
      LogUtility.error(logger, "{} IClaimSelectionHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CLAIM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (claimHandler.getClaimCacheHandler() == null) {
      LogUtility.error(logger, "{} IClaimCacheHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CLAIM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    return false;
  }

  @SubCommand(
      label = "claimfor",
      aliases = {
          "forceclaim",
          "adminclaim",
          "opclaim"
      },
      permission = "damascus.team.claimfor",
      parent = "team"
  )
  public void executeClaimFor(Player player,
                              @Optional("") @Parameter(name = "team") String rawTeamName) {
    if (cannotExecute(player)) {
      return;
    }


    final IClaimSelectionHandler selectionHandler = claimHandler.getClaimSelectionHandler();
    final IClaimItemHandler claimItemHandler = claimHandler.getClaimItemHandler();
    final IClaimCacheHandler claimCacheHandler = claimHandler.getClaimCacheHandler();
    final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
    final ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

    // An empty name, the declared default, starts a new selection: the earlier admin selection is
    // dropped before the admin wand is given.
    if (rawTeamName.isEmpty()) {
      selectionHandler.unregisterAdminSelection(player.getUniqueId());
      claimItemHandler.giveAdminClaimWand(player);
      return;
    }

    // The team is looked up in the cache by the raw name given; no case or format changes are made
    // here.
    java.util.Optional<TeamWrapper> optionalTeamWrapper = teamCacheHandler.getFromCache(rawTeamName);

    if (!optionalTeamWrapper.isPresent()) {
      player.sendMessage(CC.chat(TEAM_NOT_FOUND));
      return;
    }

    TeamWrapper teamWrapper = optionalTeamWrapper.get();

    java.util.Optional<ClaimSelectionWrapper> optionalSelectionWrapper =
        selectionHandler.getAdminSelection(player.getUniqueId());

    // With no admin selection at all, the player gets the same message as when one corner is
    // missing.
    if (!optionalSelectionWrapper.isPresent()) {
      player.sendMessage(CC.chat(MUST_SET_BOTH_POSITIONS));
      return;
    }

    ClaimSelectionWrapper claimSelectionWrapper = optionalSelectionWrapper.get();

    Location firstLocation = claimSelectionWrapper.getFirst();
    Location secondLocation = claimSelectionWrapper.getSecond();

    if (claimSelectionWrapper.getFirst() == null || claimSelectionWrapper.getSecond() == null) {
      player.sendMessage(CC.chat(MUST_SET_BOTH_POSITIONS));
      return;
    }

    // The selection's heights are ignored. With LEGACY_BUILD_HEIGHT set, the claim runs from y 1
    // to 256; otherwise it runs from y -64 to 320.
    final int buildHeight = ClaimConfig.LEGACY_BUILD_HEIGHT ? 256 : 320;
    final int minHeight = ClaimConfig.LEGACY_BUILD_HEIGHT ? 1 : -64;

    // Only the Y of each corner is overwritten, the first to the floor and the second to the
    // ceiling; X and Z come from the selection unchanged.
    firstLocation.setY(minHeight);
    secondLocation.setY(buildHeight);

    CuboidWrapper cuboidWrapper = new CuboidWrapper(firstLocation, secondLocation);

    final UUID teamUUID = teamWrapper.getTeamId();

    // Each claim gets a fresh random UUID as its id. Its owner field holds, as a string, the same
    // team UUID that processClaimAddition uses to find the team's claim list.
    ClaimWrapper claimToAdd = new ClaimWrapper(Claim.newBuilder()
        .setClaimId(UUID.randomUUID().toString())
        .setOwner(teamUUID.toString())
        .setClaimArea(cuboidWrapper.getCuboid())
        .build());

    processClaimAddition(
        teamDisplayHandler,
        claimCacheHandler,
        teamWrapper,
        player,
        claimToAdd,
        teamUUID
    );

  }

  /**
   * Adds the claim to the team's claim list and reports success. When the cache holds no list for
   * teamUUID, a new empty list owned by that UUID is started, so the first claim for a team still
   * succeeds.
   */
  private void processClaimAddition(final ITeamDisplayHandler teamDisplayHandler,
                                    final IClaimCacheHandler claimCacheHandler,
                                    final TeamWrapper teamWrapper,
                                    final Player player,
                                    final ClaimWrapper claimToAdd,
                                    final UUID teamUUID) {
    java.util.Optional<ClaimListWrapper> optionalClaimListWrapper =
        claimCacheHandler.getClaimsFromCache(teamUUID);

    ClaimListWrapper claimListWrapper = optionalClaimListWrapper.orElseGet(() ->
        new ClaimListWrapper(ClaimList.newBuilder()
            .setOwner(teamUUID.toString()).build()));

    // The wrapper returned by addClaim is kept and flagged as changed; that instance is what goes
    // back into the cache.
    claimListWrapper = claimListWrapper.addClaim(claimToAdd).setChanged(true);

    claimCacheHandler.addToCache(claimListWrapper);

    // The team name in the message comes from the display handler, which also receives the
    // executing player.
    player.sendMessage(CC.chat(TeamConfig.CLAIM_FORCEFULLY_SET_FOR_TEAM
        .replace("%team%", teamDisplayHandler.getDisplayName(player, teamWrapper))));
  }


}
