/*
 * Turns a click with the jump boost item into a jump boost effect for the user and for nearby
 * online teammates. A click event is filtered by action, then by item, then by the claim at the
 * player's location, and finally by the ability's use event. Only after all four pass is the click
 * cancelled, one item taken from the hand, and the effect applied. The claim lookup in
 * isAllowedAtLocation also checks the KOTH and Citadel event caches by the claim's team name.
 * Level, duration, radius and the KOTH and Citadel permissions all come from AbilityConfig.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.jumpboost;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

@RequiredArgsConstructor
public class PortableJumpBoostListener implements Listener {

    /**
     * Identifies the ability item and fires its use event; the remaining fields serve team lookup,
     * claim display names and the event caches.
     */
    private final PortableJumpBoostAbility portableJumpBoostAbility;
    private final ITeamCacheHandler teamCacheHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final ICitadelEventHandler citadelEventHandler;

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Only the four click actions pass, so PHYSICAL interactions such as stepping on a
        // pressure plate never trigger the ability.
        if (event.getAction() != Action.RIGHT_CLICK_AIR
                && event.getAction() != Action.RIGHT_CLICK_BLOCK
                && event.getAction() != Action.LEFT_CLICK_AIR
                && event.getAction() != Action.LEFT_CLICK_BLOCK
        ) {
            return;
        }

        // Adding various safeties to prevent unintended activation and misuse of ability
        Player player = event.getPlayer();
        // The item check runs before the location check, so players holding any other item never
        // see the territory message.
        if (!portableJumpBoostAbility.isAbilityItem(event.getItem())) return;

        // When the location is refused, the %team% placeholder is filled with the display name of
        // the claim team at the player's position, as seen by that player.
        if (!this.isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(CC.chat(
                    AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                            .replace("%ability%", portableJumpBoostAbility.getAbilityItemDisplayName())
                            .replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(player)))
            ));
            return;
        }

        UUID uuid = player.getUniqueId();
        // If callUseEvent returns false, the method stops before the event is cancelled, the item
        // is consumed or any effect is applied.
        if (!portableJumpBoostAbility.callUseEvent(player)) return;

        // Cancelling the interaction stops the click from also acting as a normal vanilla click
        // once the ability has fired.
        event.setCancelled(true);

        processItemUpdate(player);

        int level = AbilityConfig.PORTABLE_JUMP_BOOST_EFFECT_LEVEL;
        // The configured seconds are converted to server ticks at 20 per second, so a setting of
        // 10 gives 200 ticks.
        int duration = AbilityConfig.PORTABLE_JUMP_BOOST_EFFECT_DURATION_SECONDS * 20;

        // Teammates receive their effects first; the user's own effect follows on the next line.
        assignTeamEffects(player, uuid, duration, level);

        // The true flag forces this effect to replace any jump boost the player already has.
        player.addPotionEffect(XPotion.JUMP_BOOST.buildPotionEffect(duration, level), true);
    }

    private void assignTeamEffects(Player player, UUID uuid, int duration, int level) {
        // A player without a team skips the teammate step and only the user gets the effect.
        teamCacheHandler.getTeamByMember(uuid).ifPresent(team -> {
            long radius = AbilityConfig.PORTABLE_JUMP_BOOST_RADIUS;

            // getNearbyEntities searches a box of radius blocks in each direction and excludes the
            // player itself, so only other online members of the same team within that box are
            // affected.
            player.getNearbyEntities(radius, radius, radius)
                    .stream()
                    .filter(it -> it instanceof Player && team.getAllOnlinePlayerIds().contains(it.getUniqueId()))
                    .forEach(it ->
                            ((Player) it).addPotionEffect(XPotion.JUMP_BOOST.buildPotionEffect(duration, level), true)
                    );
        });
    }

    private void processItemUpdate(Player player) {
        // A single remaining item clears the hand; a larger stack is reduced by one, for example 3
        // becomes 2.
        if (player.getItemInHand().getAmount() == 1) {
            player.setItemInHand(null);
        } else {
            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
        }
    }

    /**
     * Checks if a player
     * is allowed to use the ability at the given location
     *
     * @param location location of the player
     * @return player is allowed to use the ability at the location
     */
    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = this.claimTeamService.getTeamAt(location);
        // A safe zone always blocks use, no matter what the KOTH or Citadel settings allow.
        if (team.isSafeZone()) {
            return false;
        }

        String teamName = team.getTeamName();
        // The KOTH and Citadel caches are looked up by the name of the claim team at the location;
        // a match blocks use unless the matching config flag allows it.
        if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.PORTABLE_JUMP_BOOST_ALLOW_IN_KOTH) {
            return false;
        }

        if (citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.PORTABLE_JUMP_BOOST_ALLOW_IN_CITADEL) {
            return false;
        }

        return true;
    }

}
