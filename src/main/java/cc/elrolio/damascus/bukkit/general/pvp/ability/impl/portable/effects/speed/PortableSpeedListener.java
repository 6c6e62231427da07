/*
 * Gives Speed to a player who clicks with the portable speed item, and to that player's online
 * teammates standing nearby. The click is checked in order for its action type, for the item, for
 * the territory and then through the ability's use event. Only when all of these pass is the click
 * cancelled, one item taken from the hand and the effects applied. Territory rules refuse safe
 * zones, and refuse claims tied to an active KOTH or Citadel event unless config allows them.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.speed;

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
public class PortableSpeedListener implements Listener {

    private final PortableSpeedAbility portableSpeedAbility;

    private final ITeamCacheHandler teamCacheHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
        private final ICitadelEventHandler citadelEventHandler;

    private static final XPotion SPEED_EFFECT = XPotion.SPEED;

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        // Left and right clicks, on air or on a block, are the only actions that get past this
        // point.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK
                && event.getAction() != Action.LEFT_CLICK_AIR && event.getAction() != Action.LEFT_CLICK_BLOCK) return;

        final Player player = event.getPlayer();

        if (!this.portableSpeedAbility.isAbilityItem(event.getItem())) return;

        // A refused territory sends the message and returns before the use event, so nothing is
        // consumed.
        if (!isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(CC.chat(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                    .replace("%ability%", this.portableSpeedAbility.getAbilityItemDisplayName())
                    .replace("%team%", this.teamDisplayHandler.getDisplayName(player, this.claimTeamService.getTeamAt(player)))));

            return;
        }

        final UUID uuid = player.getUniqueId();
        // A false result from the use event leaves the click uncancelled and the item untouched.
        if (!this.portableSpeedAbility.callUseEvent(player)) return;

        // Cancelling keeps the click from also doing its normal item or block action.
        event.setCancelled(true);

        this.processItemUpdate(player);

        final int level = AbilityConfig.PORTABLE_SPEED_EFFECT_LEVEL;
        // Config gives seconds, and 20 ticks make a second, so 8 seconds becomes 160 ticks.
        final int duration = AbilityConfig.PORTABLE_SPEED_EFFECT_DURATION_SECONDS * 20;

        // Nearby teammates get the effect here; the user is handled on the next line, since the
        // nearby-entity search leaves out the player itself.
        this.assignTeamEffects(player, uuid, duration, level);
        // Passing true overwrites any Speed effect the player already has.
        player.addPotionEffect(
                SPEED_EFFECT.buildPotionEffect(duration, level),
                true
        );
    }

    /**
     * The search is a box with the configured radius on each axis. A player without a team gives
     * no one else the effect.
     */
    private void assignTeamEffects(final Player player, final UUID uuid, final int duration, final int level) {
        this.teamCacheHandler.getTeamByMember(uuid).ifPresent(team ->
                player.getNearbyEntities(AbilityConfig.PORTABLE_SPEED_RADIUS, AbilityConfig.PORTABLE_SPEED_RADIUS, AbilityConfig.PORTABLE_SPEED_RADIUS).stream()
                    .filter(it -> it instanceof Player && team.getAllOnlinePlayerIds().contains(it.getUniqueId()))
                    .forEach(it -> ((Player) it)
                            .addPotionEffect(SPEED_EFFECT.buildPotionEffect(duration, level), true)));
    }

    /**
     * The hand is emptied when it holds the last item, and otherwise the stack shrinks by one.
     */
    private void processItemUpdate(final Player player) {
        if (player.getItemInHand().getAmount() == 1) {
            player.setItemInHand(null);
        } else {
            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
        }
    }

    /**
     * Safe zones are always refused. KOTH and Citadel events are looked up by the claim's team
     * name, and a match refuses unless that event's speed allow flag is true.
     */
    public boolean isAllowedAtLocation(final Location location) {
        final TeamWrapper teamWrapper = this.claimTeamService.getTeamAt(location);
        if (teamWrapper.isSafeZone()) return false;

        final String teamName = teamWrapper.getTeamName();
        if (this.kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() &&
                !AbilityConfig.PORTABLE_SPEED_ALLOW_IN_KOTH) return false;

        return !this.citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() ||
                AbilityConfig.PORTABLE_SPEED_ALLOW_IN_CITADEL;
    }
}
