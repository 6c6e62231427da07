/*
 * Reacts to a player clicking with the portable resistance item and gives Resistance to that
 * player and to nearby online teammates. An interaction passes through a click-type filter, an
 * item check, a territory check and then the ability's use event, in that order. Only after all of
 * these succeed is the event cancelled, one item consumed and the effects applied. The territory
 * check blocks safe zones and, unless allowed by config, claims that match an active KOTH or
 * Citadel event.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.resistance;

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
public class PortableResistanceListener implements Listener {

    private final PortableResistanceAbility portableResistanceAbility;

    private final ITeamCacheHandler teamCacheHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
        private final ICitadelEventHandler citadelEventHandler;

    private static final XPotion RESISTANCE_EFFECT = XPotion.RESISTANCE;

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        // Only the four left and right click actions go on; any other action, such as stepping on
        // a pressure plate, is ignored.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK
                && event.getAction() != Action.LEFT_CLICK_AIR && event.getAction() != Action.LEFT_CLICK_BLOCK) return;

        final Player player = event.getPlayer();

        if (!this.portableResistanceAbility.isAbilityItem(event.getItem())) return;

        // The territory check runs before the use event is fired, so a use in blocked land sends
        // the message but raises no use event and consumes nothing.
        if (!isAllowedAtLocation(player.getLocation())) {
            // The message fills %ability% with the item's display name and %team% with the display
            // name of the claim at the player's current spot.
            player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", this.portableResistanceAbility.getAbilityItemDisplayName())
                    .replace("%team%", this.teamDisplayHandler.getDisplayName(player, this.claimTeamService.getTeamAt(player)))));

            return;
        }

        final UUID uuid = player.getUniqueId();
        // When the use event reports false, the method returns before cancelling the click or
        // taking the item.
        if (!this.portableResistanceAbility.callUseEvent(player)) return;

        // Cancelling stops the normal use of the clicked item or block, so the click only triggers
        // the ability.
        event.setCancelled(true);

        this.processItemUpdate(player);

        final int level = AbilityConfig.PORTABLE_RESISTANCE_EFFECT_LEVEL;
        // Config gives seconds and potion effects take ticks at 20 per second, so 10 seconds
        // becomes 200 ticks.
        final int duration = AbilityConfig.PORTABLE_RESISTANCE_EFFECT_DURATION_SECONDS * 20;

        // Teammates are handled first and the user is given the effect separately, because the
        // nearby-entity search does not return the player itself.
        this.assignTeamEffects(player, uuid, duration, level);
        // The true flag forces this effect to replace any Resistance effect the player already
        // has.
        player.addPotionEffect(
                RESISTANCE_EFFECT.buildPotionEffect(duration, level),
                true
        );
    }

    /**
     * With no team, nothing happens here and only the user gets the effect. The radius is the
     * half-size on all three axes, so the search area is a box.
     */
    private void assignTeamEffects(final Player player, final UUID uuid, final int duration, final int level) {
        this.teamCacheHandler.getTeamByMember(uuid).ifPresent(team ->
                player.getNearbyEntities(AbilityConfig.PORTABLE_RESISTANCE_RADIUS, AbilityConfig.PORTABLE_RESISTANCE_RADIUS, AbilityConfig.PORTABLE_RESISTANCE_RADIUS).stream()
                    .filter(it -> it instanceof Player && team.getAllOnlinePlayerIds().contains(it.getUniqueId()))
                    .forEach(it -> ((Player) it)
                            .addPotionEffect(RESISTANCE_EFFECT.buildPotionEffect(duration, level), true)));
    }

    /**
     * A stack of 1 is removed from the hand, and any larger stack drops by one, so 3 becomes 2.
     */
    private void processItemUpdate(final Player player) {
        if (player.getItemInHand().getAmount() == 1) {
            player.setItemInHand(null);
        } else {
            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
        }
    }

    /**
     * Safe zones always refuse. A claim whose team name is cached as a KOTH or Citadel event
     * refuses unless that event's allow flag is set. An ordinary claim with neither event is
     * allowed.
     */
    public boolean isAllowedAtLocation(final Location location) {
        final TeamWrapper teamWrapper = this.claimTeamService.getTeamAt(location);
        if (teamWrapper.isSafeZone()) return false;

        final String teamName = teamWrapper.getTeamName();
        if (this.kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() &&
                !AbilityConfig.PORTABLE_RESISTANCE_ALLOW_IN_KOTH) return false;

        return !this.citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() ||
                AbilityConfig.PORTABLE_RESISTANCE_ALLOW_IN_CITADEL;
    }
}
