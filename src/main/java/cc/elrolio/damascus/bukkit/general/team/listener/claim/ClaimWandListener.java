/*
 * Drives the team claim wand. onPlayerInteract keeps only wand clicks, cancels them, then checks
 * the handlers and the player's team. A sneaking left click buys the selection and a right click
 * on air clears it. A block click sets a corner once canClaimAt approves that block, and when both
 * corners exist it reports the size and price. purchaseClaim re-checks the whole full-height
 * cuboid from createCuboid against rank, size, the warzone square and every cached claim, then
 * charges the team, adds a claim to the team's cached claim list and clears the selection.
 * setCorner is shared with the admin wand.
 */
package cc.elrolio.damascus.bukkit.general.team.listener.claim;

import cc.elrolio.damascus.api.claim.Claim;
import cc.elrolio.damascus.api.claim.ClaimList;
import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimSelectionHandler;
import cc.elrolio.damascus.api.claim.selection.ClaimSelectionWrapper;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Handles the team claim wand: left and right clicking blocks set the two corners, right clicking
 * the air clears the selection and shift left clicking buys the selection from the team balance.
 */
@AllArgsConstructor
public class ClaimWandListener implements Listener {

    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;
    private final IClaimTeamService claimTeamService;
    private final Logger logger;

    public static final String LOG_PREFIX = "[ClaimWandListener]";

    /**
     * Each group of checks uses short-circuit ||, so no handler is dereferenced after a null. Each
     * failure also messages the player and stops the click.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null || teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamHandler or ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimHandler == null || claimHandler.getClaimItemHandler() == null
                || claimHandler.getClaimSelectionHandler() == null || claimHandler.getClaimCacheHandler() == null) {
            LogUtility.error(logger, "{} IClaimHandler or one of its handlers is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimTeamService == null) {
            LogUtility.error(logger, "{} IClaimTeamService is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.CLAIM_TEAM_SERVICE_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Every other item passes through untouched; the wand check needs only the item handler.
        if (claimHandler == null || claimHandler.getClaimItemHandler() == null
                || !claimHandler.getClaimItemHandler().isClaimWand(event.getItem())) {
            return;
        }

        final Player player = event.getPlayer();

        // The wand never tills or breaks what it clicks.
        event.setCancelled(true);

        // The event is already cancelled here, so even with a missing handler the wand changes
        // nothing in the world.
        if (cannotExecute(player)) {
            return;
        }

        final UUID uniqueId = player.getUniqueId();
        final Action action = event.getAction();
        final IClaimSelectionHandler selectionHandler = claimHandler.getClaimSelectionHandler();
        final Optional<TeamWrapper> optionalTeam = teamHandler.getTeamCacheHandler().getTeamByMember(uniqueId);

        if (!optionalTeam.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        final TeamWrapper team = optionalTeam.get();

        // Checked first, so a sneaking left click buys instead of moving the first corner.
        if (player.isSneaking() && (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK)) {
            // A sneaking left click on air also buys, so the player need not aim at a block.
            purchaseClaim(player, team);
            return;
        }

        // Sneaking right clicks on air also reach here and clear the selection.
        if (action == Action.RIGHT_CLICK_AIR) {
            selectionHandler.unregisterSelection(uniqueId);
            player.sendMessage(CC.chat(ClaimConfig.CLAIM_WAND_SELECTION_CLEARED));
            return;
        }

        // A non-sneaking left click on air and physical actions do nothing.
        if (action != Action.LEFT_CLICK_BLOCK && action != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        final Location location = event.getClickedBlock().getLocation().clone();

        // Only the clicked block is checked here. The area between the corners is checked at
        // purchase.
        if (!canClaimAt(player, location)) {
            return;
        }

        // The selection is keyed by the player's UUID. The first corner creates and registers it,
        // and later clicks update it in place.
        ClaimSelectionWrapper selection = selectionHandler.getSelection(uniqueId).orElse(null);
        if (selection == null) {
            selection = new ClaimSelectionWrapper(uniqueId);
            selectionHandler.registerSelection(selection);
        }

        // A corner refused for lying in another world stops here, so no price is shown.
        if (!setCorner(player, selection, location, action == Action.LEFT_CLICK_BLOCK)) {
            return;
        }

        // Nothing is reported until both corners are set.
        if (!selection.isComplete()) {
            return;
        }

        // With both corners set the player is told the size and what the team would pay.
        final CuboidWrapper cuboid = createCuboid(selection);
        // Uses the same full-height cuboid, the team's current claim count and the false flag that
        // purchaseClaim uses. The quoted price therefore matches a purchase made before claims or
        // the selection change.
        final long price = claimHandler.calculateClaimPrice(cuboid,
                claimHandler.getClaimCacheHandler().getTotalClaims(team.getTeamId()), false);
        // Counts blocks inclusively: corners at x=10 and x=14 give 14 - 10 + 1 = 5.
        final int width = Math.abs(selection.getFirst().getBlockX() - selection.getSecond().getBlockX()) + 1;
        final int length = Math.abs(selection.getFirst().getBlockZ() - selection.getSecond().getBlockZ()) + 1;

        // The price is green ("&a$") when the team balance covers it and red otherwise. A balance
        // of 900 against a price of 1000 shows "&c$1000".
        player.sendMessage(CC.chat(ClaimConfig.CLAIM_WAND_BOTH_POSITIONS_SET
                .replace("%selectionPrice%", (team.getBalance() >= price ? "&a$" : "&c$") + price)
                .replace("%width%", Integer.toString(width))
                .replace("%length%", Integer.toString(length))
                .replace("%area%", Integer.toString(cuboid.getArea()))));
    }

    /**
     * A corner may only be set in the overworld, on land that belongs to the Wilderness.
     */
    private boolean canClaimAt(Player player, Location location) {
        // Only the NORMAL environment is allowed, so clicks in the nether and the end are refused.
        if (location.getWorld().getEnvironment() != World.Environment.NORMAL) {
            player.sendMessage(CC.chat(ClaimConfig.CANNOT_CLAIM_OUTSIDE_OF_OVERWORLD));
            return false;
        }

        // The result is used without a null test, so the code relies on getTeamAt naming some team
        // for every location.
        final TeamWrapper owner = claimTeamService.getTeamAt(location);

        // Tested before the wilderness check so the warzone gets its own message.
        if (owner.isWarzone()) {
            player.sendMessage(CC.chat(ClaimConfig.CANNOT_CLAIM_WARZONE));
            return false;
        }

        if (!owner.isWilderness()) {
            player.sendMessage(CC.chat(ClaimConfig.CAN_ONLY_CLAIM_IN_WILDERNESS));
            return false;
        }

        return true;
    }

    /**
     * The claim spans the whole world height, as admin claims do.
     */
    private CuboidWrapper createCuboid(ClaimSelectionWrapper selection) {
        // Clones are made so that setting Y below does not change the corners stored in the
        // selection.
        final Location first = selection.getFirst().clone();
        final Location second = selection.getSecond().clone();

        // Only X and Z come from the clicked blocks. The height spans 1 to 256 with
        // LEGACY_BUILD_HEIGHT and -64 to 320 otherwise.
        first.setY(ClaimConfig.LEGACY_BUILD_HEIGHT ? 1 : -64);
        second.setY(ClaimConfig.LEGACY_BUILD_HEIGHT ? 256 : 320);

        return new CuboidWrapper(first, second);
    }

    private void purchaseClaim(Player player, TeamWrapper team) {
        final UUID uniqueId = player.getUniqueId();
        final IClaimSelectionHandler selectionHandler = claimHandler.getClaimSelectionHandler();
        final IClaimCacheHandler claimCacheHandler = claimHandler.getClaimCacheHandler();
        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        // Only officers and above may spend the team balance on land.
        if (!team.isTeamOfficer(uniqueId) && !team.isTeamCoLeader(uniqueId) && !team.isTeamLeader(uniqueId)) {
            player.sendMessage(CC.chat(ClaimConfig.CANNOT_CLAIM_AS_MEMBER));
            return;
        }

        final Optional<ClaimSelectionWrapper> optionalSelection = selectionHandler.getSelection(uniqueId);

        // Both corners must be set. A missing selection and a half-set one get the same message.
        if (!optionalSelection.isPresent() || !optionalSelection.get().isComplete()) {
            player.sendMessage(CC.chat(ClaimConfig.MUST_SET_BOTH_POSITIONS));
            return;
        }

        final CuboidWrapper cuboid = createCuboid(optionalSelection.get());

        // One chunk is 16 by 16 columns.
        if (cuboid.getArea() > ClaimConfig.MAX_CLAIM_SIZE_CHUNKS * 256) {
            // With a limit of 4 chunks the bound is 4 * 256 = 1024, so an area of 1024 passes and
            // 1025 is refused.
            player.sendMessage(CC.chat(ClaimConfig.CLAIM_TOO_BIG));
            return;
        }

        // The comparisons below treat getNorthEast as the minimum X/Z corner and getSouthWest as
        // the maximum.
        final Location lower = cuboid.getNorthEast();
        final Location upper = cuboid.getSouthWest();

        // The corners were checked when set; the whole area is checked again here, as the square
        // around the origin is warzone and claims may have been made since.
        final int warzone = ClaimConfig.WARZONE_RADIUS;
        // Inclusive overlap test with the square from -r to r on X and Z. With r=500, a selection
        // spanning z=600..620 misses because 600 > 500.
        if (lower.getBlockX() <= warzone && upper.getBlockX() >= -warzone
                && lower.getBlockZ() <= warzone && upper.getBlockZ() >= -warzone) {
            player.sendMessage(CC.chat(ClaimConfig.CANNOT_CLAIM_WARZONE));
            return;
        }

        // Claims of every team are checked, not only this team's.
        for (ClaimWrapper claim : claimCacheHandler.getAllClaimsFromCache()) {
            final CuboidWrapper existing = claim.getCuboid();
            final Location existingLower = existing.getNorthEast();
            final Location existingUpper = existing.getSouthWest();

            // Claims with no world, or in a world with a different name, are skipped.
            if (existingLower.getWorld() == null || !existingLower.getWorld().getName().equals(lower.getWorld().getName())) {
                continue;
            }

            // The intervals are inclusive, so touching counts as overlap: an existing claim ending
            // at x=100 blocks a new one starting at x=100.
            if (lower.getBlockX() <= existingUpper.getBlockX() && upper.getBlockX() >= existingLower.getBlockX()
                    && lower.getBlockZ() <= existingUpper.getBlockZ() && upper.getBlockZ() >= existingLower.getBlockZ()) {
                player.sendMessage(CC.chat(ClaimConfig.CLAIM_OVER_LAPS_WITH_EXISTING));
                return;
            }
        }

        final UUID teamId = team.getTeamId();
        // Recomputed at purchase, so it can differ from the price shown when the corners were set
        // if the team's claim count changed.
        final long price = claimHandler.calculateClaimPrice(cuboid, claimCacheHandler.getTotalClaims(teamId), false);

        if (team.getBalance() < price) {
            player.sendMessage(CC.chat(ClaimConfig.NOT_ENOUGH_MONEY_TO_CLAIM));
            return;
        }

        // The team is charged and stored back in the cache before the claim is created.
        final TeamWrapper updatedTeam = team.subtractBalance(price).setChanged(true);
        teamCacheHandler.addToCache(updatedTeam);

        // Each claim gets a fresh random id, its owner is stored as the team id's string, and its
        // area is taken from the cuboid.
        final ClaimWrapper claimToAdd = new ClaimWrapper(Claim.newBuilder()
                .setClaimId(UUID.randomUUID().toString())
                .setOwner(teamId.toString())
                .setClaimArea(cuboid.getCuboid())
                .build());

        // A team's first claim starts a new empty list owned by the team.
        ClaimListWrapper claimListWrapper = claimCacheHandler.getClaimsFromCache(teamId).orElseGet(() ->
                new ClaimListWrapper(ClaimList.newBuilder().setOwner(teamId.toString()).build()));

        // The list with the new claim is flagged as changed and put back into the claim cache.
        claimListWrapper = claimListWrapper.addClaim(claimToAdd).setChanged(true);
        claimCacheHandler.addToCache(claimListWrapper);

        // Clearing the selection means a second shift click needs new corners instead of buying
        // the same land again.
        selectionHandler.unregisterSelection(uniqueId);

        // The team message gives the centre block's X and Z.
        final Location center = cuboid.getCenter();

        player.sendMessage(CC.chat(ClaimConfig.CLAIM_PURCHASED_MESSAGE.replace("%amount%", Long.toString(price))));
        updatedTeam.sendMessage(ClaimConfig.CLAIM_PURCHASE_MESSAGE_TEAM
                .replace("%player%", player.getName())
                .replace("%x%", Integer.toString(center.getBlockX()))
                .replace("%z%", Integer.toString(center.getBlockZ())));
    }

    /**
     * Sets the first corner (left click) or the second (right click) and tells the player; refused
     * when the other corner lies in another world.
     *
     * @return whether the corner was set
     */
    static boolean setCorner(Player player, ClaimSelectionWrapper selection, Location location, boolean first) {
        // This is the corner not being set. On a new selection it is null, so the first corner is
        // accepted in any world.
        final Location other = first ? selection.getSecond() : selection.getFirst();

        // Both corners must lie in one world.
        if (other != null && !other.getWorld().getName().equals(location.getWorld().getName())) {
            player.sendMessage(CC.chat(ClaimConfig.MUST_BE_SAME_WORLD));
            return false;
        }

        // Only the chosen slot is replaced. The other corner keeps its earlier value.
        if (first) {
            selection.setFirst(location);
        } else {
            selection.setSecond(location);
        }

        player.sendMessage(CC.chat((first ? ClaimConfig.CLAIM_WAND_FIRST_POSITION_SET : ClaimConfig.CLAIM_WAND_SECOND_POSITION_SET)
                .replace("%x%", Integer.toString(location.getBlockX()))
                .replace("%z%", Integer.toString(location.getBlockZ()))));
        return true;
    }
}
