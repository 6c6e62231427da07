/*
 * Turns reeling in the grappler rod into a pull toward the hook. onPlayerFish keeps only the
 * ability item reeling in an empty hook, and isAllowedAtLocation checks that the hook's claim
 * permits use. A grippable block must lie at or beside the hook, and callUseEvent may veto. After
 * that the player gets a sound, a velocity toward the hook and durability loss on the rod, all
 * tuned by AbilityConfig values read per event.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.grapper;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XSound;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemDurabilityUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Fish;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Lombok builds the constructor from the seven instance fields in declaration order, leaving out
 * the static LOG_PREFIX. Reordering the fields changes the argument order callers must use.
 */
@AllArgsConstructor
public class GrapplerListener implements Listener {

    private final DamascusPlugin instance;
    private final Logger logger;

    private final GrapplerAbility grapplerAbility;

    private final IKothEventHandler kothEventHandler;
    private final ITeamDisplayHandler teamDisplayHandler;
    private final ICitadelEventHandler citadelEventHandler;
    private final IClaimTeamService claimTeamService;

    public static final String LOG_PREFIX = "[GrapplerListener]";

    /**
     * Safe zones always refuse, and warzones refuse unless GRAPPLER_ALLOW_IN_WARZONE is set. The
     * team name is then the key into the KOTH and citadel event caches, so a claim with a cached
     * event refuses unless the matching allow flag is on.
     */
    public boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) return false;
        if (team.isWarzone() && !AbilityConfig.GRAPPLER_ALLOW_IN_WARZONE) return false;

        String teamName = team.getTeamName();

        if (kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.GRAPPLER_ALLOW_IN_KOTHS) {
            return false;
        }

        if (citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.GRAPPLER_ALLOW_IN_CITADEL) {
            return false;
        }

        return true;
    }

    /**
     * With ignoreCancelled, a reel already cancelled by another listener never pulls.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPlayerFish(PlayerFishEvent event) {
        Player player = event.getPlayer();
        ItemStack itemStack = player.getItemInHand();
        if (!grapplerAbility.isAbilityItem(itemStack)) {
            return;
        }

        // FISHING is the cast itself; only later states, such as reeling in, go on.
        if (event.getState() == PlayerFishEvent.State.FISHING) {
            return;
        }

        Fish fish = event.getHook();

        if (fish == null) {
            return;
        }

        // A hooked entity or caught fish ends the grapple: the hook is removed and the event
        // continues without a pull.
        if (event.getCaught() != null) {
            fish.remove();
            return;
        }

        Location pos = player.getLocation();
        Location playerHookLocation = fish.getLocation(); // playerHookLocation has nothing to do with Player, 'playerHookLocation' is actually where the hook landed.

        // The check is made at the hook rather than the player, so a player standing in an allowed
        // area still cannot pull into a refused claim.
        if (!isAllowedAtLocation(playerHookLocation)) {
            player.sendMessage(CC.chat(
                    AbilityConfig.CANNOT_USE_IN_TERRITORY_OF
                            .replace("%ability%", grapplerAbility.getAbilityItemDisplayName())
                            .replace("%team%", teamDisplayHandler.getDisplayName(player, claimTeamService.getTeamAt(playerHookLocation)))
            ));
            return;
        }

        // The hook block or the block above or below it must be something other than water or air.
        // A hook floating in open water does not pull.
        if (canGrapple(playerHookLocation.getBlock())
                || canGrapple(playerHookLocation.getBlock().getRelative(BlockFace.UP))
                || canGrapple(playerHookLocation.getBlock().getRelative(BlockFace.DOWN))) {
            // When a use-event listener refuses, the reel is cancelled with no sound, movement or
            // durability loss.
            if (!grapplerAbility.callUseEvent(player)) {
                event.setCancelled(true);
                return;
            }

            this.playUseSound(player);

            // The pull scales with distance. With a multiplier of 0.2, a hook 10 blocks east and 2
            // blocks up gives a velocity of (2, 0.4, 0).
            Vector pullVector = new Vector(
                    playerHookLocation.getX() - pos.getX(),
                    playerHookLocation.getY() - pos.getY(),
                    playerHookLocation.getZ() - pos.getZ()
            ).multiply(AbilityConfig.GRAPPLER_VELOCITY_CHANGE);

            player.setVelocity(pullVector);

            // Zeroes the experience the reel would drop.
            event.setExpToDrop(0);

            fish.remove();

            if (event.getCaught() != null && !(event.getCaught() instanceof LivingEntity)) {
                event.getCaught().remove();
            }

            // This runs after the pull, so a rod that breaks here has still moved the player.
            this.applyDurabilityLoss(player, itemStack);

            // The event is cancelled only on a successful pull; with no grippable block near the
            // hook, the reel proceeds normally.
            event.setCancelled(true);
        }
    }

    private void applyDurabilityLoss(Player player, ItemStack itemStack) {
        if (itemStack == null) {
            return;
        }

        // A true result is treated as the rod breaking: it is taken from the hand and the break
        // sound plays. Otherwise the damaged stack stays.
        boolean didBreak = ItemDurabilityUtil.applyDamage(itemStack, AbilityConfig.GRAPPLER_DURABILITY_LOSS);
        if (!didBreak) {
            return;
        }

        // out of durability: remove the item from the hand
        player.setItemInHand(null);
        this.playBreakSound(player);
    }

    private void playUseSound(Player player) {
        try {
            // An unmatched config name falls back to ENTITY_ZOMBIE_INFECT. Any exception from
            // lookup or playback is logged and swallowed, so the pull that follows still happens.
            Optional<XSound> sound = XSound.matchXSound(AbilityConfig.GRAPPLER_USE_SOUND);
            sound.orElse(XSound.ENTITY_ZOMBIE_INFECT).play(player.getLocation(),
                    (float) AbilityConfig.GRAPPLER_USE_SOUND_VOLUME, (float) AbilityConfig.GRAPPLER_USE_SOUND_PITCH);
        } catch (Exception e) {
            LogUtility.error(logger, "{} Failed to find GRAPPLER_USE_SOUND in XSound enum", LOG_PREFIX);
        }
    }

    private void playBreakSound(Player player) {
        try {
            Optional<XSound> sound = XSound.matchXSound(AbilityConfig.GRAPPLER_BREAK_SOUND);
            // Falls back to ENTITY_ITEM_BREAK when the configured name does not match.
            sound.orElse(XSound.ENTITY_ITEM_BREAK).play(player.getLocation(),
                    (float) AbilityConfig.GRAPPLER_BREAK_SOUND_VOLUME, (float) AbilityConfig.GRAPPLER_BREAK_SOUND_PITCH);
        } catch (Exception e) {
            LogUtility.error(logger, "{} Failed to find GRAPPLER_BREAK_SOUND in XSound enum", LOG_PREFIX);
        }
    }

    // returns true if it's not a block you can't grapple on
    private boolean canGrapple(Block block) {
        // Water and air block the grapple; every other block counts as grappleable.
        XMaterial material = XMaterial.matchXMaterial(block.getType());
        // Lava, plants and every other type outside these four count, so a hook resting in lava
        // still pulls.
        return material != XMaterial.WATER && material != XMaterial.AIR
                && material != XMaterial.CAVE_AIR && material != XMaterial.VOID_AIR;
    }
}
