/*
 * Keeps per-player statistics in the profile cache up to date from Bukkit events. When a player
 * dies, the victim's deaths go up and their kill streak is cleared. If a player killer exists,
 * that killer's kills and streak go up, a new best streak is recorded, and configured console
 * commands can run. Breaking a counted ore or glowstone adds one to the matching mined total. Each
 * path reads the wrapper from the IProfileCacheHandler, changes it and writes it back with
 * addToCache; a player with no cached profile is logged and skipped.
 */
package cc.elrolio.damascus.bukkit.general.profile.listener;

import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class PlayerStatisticsListener implements Listener {

    /**
     * Checked for null on every event, along with its cache handler, before any statistic is
     * touched.
     */
    IProfileHandler profileHandler;
    /**
     * Used here only to dispatch kill commands as the console.
     */
    Server server;
    Logger logger;

    public static final String LOG_PREFIX = "[PlayerStatisticsListener]";

    /**
     * LOWEST priority makes this run before listeners of higher priority for the same death.
     * Deaths inside the deathban arena return at once, so neither the victim's nor the killer's
     * stats change.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerDeath(PlayerDeathEvent event) {

        if (DeathBanArenaUtility.isArena(event.getEntity())) {
            return;
        }

        if (this.profileHandler == null) {
            LogUtility.error(this.logger, "{} IProfileHandler is currently null.", LOG_PREFIX);
            return;
        }

        final IProfileCacheHandler profileCacheHandler = this.profileHandler.getProfileCacheHandler();

        if (profileCacheHandler == null) {
            LogUtility.error(this.logger, "{} IProfileCacheHandler is currently null.", LOG_PREFIX);
            return;
        }

        final Player player = event.getEntity();

        // The victim is updated before the killer check, so a death is counted whether or not
        // another player caused it.
        this.processDeathUpdate(player, profileCacheHandler);

        // getKiller is null when no player is credited with the death; then only the death is
        // recorded and no kill commands run.
        if (player.getKiller() == null) {
            return;
        }

        final Player killer = player.getKiller();

        this.processKillUpdate(killer, profileCacheHandler);

        // Kill commands are considered only after the killer's stats have been written back.
        if (!EssentialsConfig.KILL_COMMANDS_ENABLED) {
            return;
        }

        // Each configured command runs as the console, with every "%player%" replaced by the name
        // of the killer.
        EssentialsConfig.KILL_COMMANDS_LIST.forEach(command -> this.server.dispatchCommand(
                this.server.getConsoleSender(),
                command.replace("%player%", killer.getName())
        ));
    }

    /**
     * Adds one death and resets the current kill streak to 0, then stores the wrapper back in the
     * cache.
     */
    private void processDeathUpdate(Player killed, IProfileCacheHandler profileCacheHandler) {
        final Optional<ProfileWrapper> optional = profileCacheHandler.getFromCache(killed.getUniqueId());
        if (!optional.isPresent()) {
            LogUtility.info(this.logger, "{} Failed to update death count for player: {}", LOG_PREFIX, killed.getName());
            return;
        }

        ProfileWrapper profileWrapper = optional.get();
        profileWrapper = profileWrapper.incrementDeaths().setKillStreak(0);
        profileCacheHandler.addToCache(profileWrapper);
    }

    /**
     * Adds one kill and flags the wrapper as changed, then adds one to the streak and raises the
     * best streak only when the new streak is strictly greater. For example, a streak of 4 with a
     * best of 4 becomes 5 with a best of 5. A streak of 2 with a best of 7 becomes 3, and the best
     * stays 7.
     */
    private void processKillUpdate(Player killer, IProfileCacheHandler profileCacheHandler) {
        final Optional<ProfileWrapper> optional = profileCacheHandler.getFromCache(killer.getUniqueId());
        if (!optional.isPresent()) {
            LogUtility.info(this.logger, "{} Failed to update kill count for player: {}", LOG_PREFIX, killer.getName());
            return;
        }

        ProfileWrapper profileWrapper = optional.get();
        profileWrapper = profileWrapper.incrementKills().setChanged(true);
        profileWrapper = profileWrapper.incrementKillStreak();

        int newKillStreak = profileWrapper.getKillStreak();
        if (newKillStreak > profileWrapper.getHighestKillStreak()) {
            profileWrapper = profileWrapper.setHighestKillStreak(newKillStreak);
        }

        profileCacheHandler.addToCache(profileWrapper);
    }

    /**
     * MONITOR priority with ignoreCancelled means this runs after all other priorities and only
     * for breaks that no listener cancelled, so counts follow blocks actually broken.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        if (this.profileHandler == null) {
            LogUtility.error(this.logger, "{} IProfileHandler is currently null.", LOG_PREFIX);
            return;
        }

        final IProfileCacheHandler profileCacheHandler = this.profileHandler.getProfileCacheHandler();
        if (profileCacheHandler == null) {
            LogUtility.error(this.logger, "{} IProfileCacheHandler is currently null.", LOG_PREFIX);
            return;
        }

        final Player player = event.getPlayer();
        final Block block = event.getBlock();
        if (block == null) {
            return;
        }

        final UUID uuid = player.getUniqueId();
        final Optional<ProfileWrapper> optional = profileCacheHandler.getFromCache(uuid);
        if (!optional.isPresent()) {
            LogUtility.error(this.logger, "{} Failed to find the profile of {} in the cache.", LOG_PREFIX, uuid.toString());
            return;
        }

        ProfileWrapper profileWrapper = optional.get();
        // XMaterial maps the block's Material to a single cross-version constant. Any material not
        // listed below matches no case and leaves the wrapper untouched.
        switch (XMaterial.matchXMaterial(block.getType())) {
            case COAL_ORE: {
                profileWrapper = profileWrapper.incrementMinedCoal();
                break;
            }
            case LAPIS_ORE: {
                profileWrapper = profileWrapper.incrementMinedLapisLazuli();
                break;
            }
            case REDSTONE_ORE: {
                profileWrapper = profileWrapper.incrementMinedRedstone();
                break;
            }
            case GOLD_ORE: {
                profileWrapper = profileWrapper.incrementMinedGold();
                break;
            }
            case IRON_ORE: {
                profileWrapper = profileWrapper.incrementMinedIron();
                break;
            }
            case DIAMOND_ORE: {
                profileWrapper = profileWrapper.incrementMinedDiamonds();
                break;
            }
            case EMERALD_ORE: {
                profileWrapper = profileWrapper.incrementMinedEmeralds();
                break;
            }
            case NETHER_QUARTZ_ORE: {
                profileWrapper = profileWrapper.incrementMinedNetherQuartz();
                break;
            }
            case GLOWSTONE: {
                profileWrapper = profileWrapper.incrementMinedGlowstone();
                break;
            }
        }

        // addToCache is called only when hasChanged is true, so the write-back depends on the
        // wrapper's changed flag rather than on which case of the switch matched.
        if (profileWrapper.hasChanged()) {
            profileCacheHandler.addToCache(profileWrapper);
        }

    }
}
