/*
 * Enforces deathbans on a Bukkit server through three events. On a death outside the arena world,
 * a player without the bypass permission is added to the entry for their rank, which is cached and
 * saved; the player is then sent to the arena if it is ready, otherwise kicked with the configured
 * screen. At pre-login a banned player is let in unchanged if the arena is ready, is refused with
 * zero lives, or spends one life to leave the ban. Both paths that change a wrapper hold the cache
 * handler's lock, store the returned wrapper back, and so do not overwrite each other's changes.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.listener;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.lives.wrapper.LivesWrapper;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DeathBanConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Lombok's constructor covers only the five final fields and leaves arenaHandler null; the
 * six-argument constructor below builds on it.
 */
@RequiredArgsConstructor
public class DeathBanListener implements Listener
{

    private final DamascusPlugin instance;
    private final IDeathBanHandler deathBanHandler;
    private final IRankHandler rankHandler;
    private final ILivesHandler livesHandler;
    private final Logger logger;
    /**
     * When null, banned players are never admitted through the arena and every deathban ends in a
     * kick.
     */
    private IDeathBanArenaHandler arenaHandler;

    public DeathBanListener( DamascusPlugin instance, IDeathBanHandler deathBanHandler, IRankHandler rankHandler,
            ILivesHandler livesHandler, Logger logger, IDeathBanArenaHandler arenaHandler )
    {
        this( instance, deathBanHandler, rankHandler, livesHandler, logger );
        this.arenaHandler = arenaHandler;
    }

    public static final String LOG_PREFIX = "[DeathBanListener]";

    /**
     * LOWEST priority runs before other listeners, so equipment is removed on every join, banned
     * player or not, before the others see the player.
     */
    @EventHandler( priority = EventPriority.LOWEST )
    public void onPlayerJoin( PlayerJoinEvent event )
    {
        DeathBanArenaUtility.removeEquipment( event.getPlayer() );
    }

    /**
     * This event runs off the main thread, so the blocking storage wait below delays only this
     * login.
     */
    @EventHandler
    public void onAsyncPlayerPreLogin( AsyncPlayerPreLoginEvent event )
    {
        // Each missing dependency is logged and the login goes ahead unchecked, not refused.
        if ( deathBanHandler == null )
        {
            LogUtility.error( logger, "{} IDeathBanHandler is null", LOG_PREFIX );
            return;
        }

        IDeathBanCacheHandler deathBanCacheHandler = deathBanHandler.getDeathBanCacheHandler();
        if ( deathBanCacheHandler == null )
        {
            LogUtility.error( logger, "{} IDeathBanCacheHandler is null", LOG_PREFIX );
            return;
        }

        if ( livesHandler == null )
        {
            LogUtility.error( logger, "{} ILivesHandler is null", LOG_PREFIX );
            return;
        }

        ILivesCacheHandler livesCacheHandler = livesHandler.getLivesCacheHandler();
        if ( livesCacheHandler == null )
        {
            LogUtility.error( logger, "{} ILivesCacheHandler is null", LOG_PREFIX );
            return;
        }

        UUID uniqueId = event.getUniqueId();
        Optional<DeathbanWrapper> optional = deathBanCacheHandler.getByDeathBannedPlayer( uniqueId );
        if ( !optional.isPresent() ) return;

        DeathbanWrapper deathbanWrapper = optional.get();
        if ( !deathbanWrapper.isPlayerDeathBanned( uniqueId ) ) return;

        if ( arenaHandler != null )
        {
            // With a ready arena the banned player logs in keeping both the ban and the lives.
            if ( arenaHandler.isReady() ) return;
        }

        Optional<LivesWrapper> livesOptional = livesCacheHandler.getFromCache( uniqueId );
        if ( !livesOptional.isPresent() )
        {
            // The lives are not cached yet at pre-login, so they are read from storage and waited
            // for here, off the main thread; a read that never answers counts as no record.
            CompletableFuture<Optional<LivesWrapper>> stored = new CompletableFuture<>();
            // A future completes only once, so an answer that arrives after the timeout's empty
            // result is ignored, and lives read here are cached only if a life is spent.
            livesHandler.getFromDatabase( uniqueId, stored::complete );
            livesOptional = stored.completeOnTimeout( Optional.empty(), 10, TimeUnit.SECONDS ).join();
        }

        if ( !livesOptional.isPresent() )
        {
            // The config text holds the two characters backslash and n, written "\\n" in Java, and
            // they become real line breaks; %remaining% is this player's time left.
            event.setKickMessage( CC.chat( DeathBanConfig.DEATH_BAN_SCREEN
                    .replace( "%remaining%", DurationUtils.getRemaining( deathbanWrapper.getRemaining( uniqueId ) ) )
                    .replace( "%lives%", String.valueOf( 0 ) )
                    .replace( "\\n", "\n" ) ) );
            event.setLoginResult( AsyncPlayerPreLoginEvent.Result.KICK_OTHER );
            return;
        }

        LivesWrapper livesWrapper = livesOptional.get();
        long currentLives = livesWrapper.getLivesAmount();
        // E.g. 0 lives gives a kick showing 0, while 3 lives lets the player in with 2 and lifts
        // the ban.
        if ( currentLives < 1 )
        {
            event.setKickMessage( CC.chat( DeathBanConfig.DEATH_BAN_SCREEN
                    .replace( "%remaining%", DurationUtils.getRemaining( deathbanWrapper.getRemaining( uniqueId ) ) )
                    .replace( "%lives%", String.valueOf( currentLives ) )
                    .replace( "\\n", "\n" ) ) );
            event.setLoginResult( AsyncPlayerPreLoginEvent.Result.KICK_OTHER );
            return;
        }

        // Decrement Lives
        currentLives = currentLives - 1;
        // Reads the wrapper again under the lock because a death may have replaced it since the
        // first lookup; if the player is no longer banned, nothing is removed but the life is
        // still spent.
        synchronized ( deathBanCacheHandler )
        {
            Optional<DeathbanWrapper> current = deathBanCacheHandler.getByDeathBannedPlayer( uniqueId );
            if ( current.isPresent() )
            {
                deathbanWrapper = current.get().removeDeathbannedPlayer( uniqueId );

                // The unban is only written to the cache here; this method does not call
                // saveToDatabase.
                deathBanCacheHandler.addToCache( deathbanWrapper );
            }
        }

        // setLives returns the wrapper that has to be cached, and the new count is likewise only
        // cached.
        livesWrapper = livesWrapper.setLives( currentLives );

        livesCacheHandler.addToCache( livesWrapper );
    }

    @EventHandler
    public void onPlayerDeath( PlayerDeathEvent event )
    {
        // Each missing dependency is logged and the death gives no ban.
        if ( deathBanHandler == null )
        {
            LogUtility.error( logger, "{} IDeathBanHandler is null", LOG_PREFIX );
            return;
        }

        IDeathBanCacheHandler deathBanCacheHandler = deathBanHandler.getDeathBanCacheHandler();
        if ( deathBanCacheHandler == null )
        {
            LogUtility.error( logger, "{} IDeathBanCacheHandler is null", LOG_PREFIX );
            return;
        }

        if ( rankHandler == null )
        {
            LogUtility.error( logger, "{} IRankHandler is null", LOG_PREFIX );
            return;
        }

        if ( livesHandler == null )
        {
            LogUtility.error( logger, "{} ILivesHandler is null", LOG_PREFIX );
            return;
        }

        ILivesCacheHandler livesCacheHandler = livesHandler.getLivesCacheHandler();
        if ( livesCacheHandler == null )
        {
            LogUtility.error( logger, "{} ILivesCacheHandler is null", LOG_PREFIX );
            return;
        }

        Player player = event.getEntity();
        if ( arenaHandler != null )
        {
            // Deaths in the arena world never add a ban.
            if ( arenaHandler.isArenaWorld( player.getWorld() ) )
            {
                return;
            }
        }

        if ( player.hasPermission( "damascus.deathban.bypass" ) )
        {
            player.sendMessage( CC.chat( DeathBanConfig.DEATH_BAN_BYPASSED ) );
            return;
        }

        // Entries are matched to this name ignoring case; a rank with no entry is logged and gives
        // no ban.
        String rankName = rankHandler.getRankName( player );
        DeathbanWrapper deathBan;
        UUID uuid = player.getUniqueId();
        synchronized ( deathBanCacheHandler )
        {
            Optional<DeathbanWrapper> optional = deathBanCacheHandler.getByRankName( rankName );
            if ( !optional.isPresent() )
            {
                LogUtility.error( logger, "{} No Death-Ban setup for rank {}", LOG_PREFIX, rankName );
                return;
            }

            deathBan = optional.get();
            // A player who is already banned keeps the first expiry and is neither saved again nor
            // kicked.
            if ( deathBan.isPlayerDeathBanned( uuid ) ) return;

            // E.g. now at 1,000,000 ms with a duration of 600,000 gives an expiry of 1,600,000.
            long expiresAt = System.currentTimeMillis() + deathBan.getDuration();
            deathBan = deathBan.addDeathbannedPlayer( uuid, expiresAt );

            deathBanCacheHandler.addToCache( deathBan );
        }
        // Saved after the lock is released, so the database write does not block pre-logins
        // waiting for it; the saved wrapper is the one just cached.
        deathBanHandler.saveToDatabase( deathBan );

        if ( arenaHandler != null )
        {
            if ( arenaHandler.isReady() )
            {
                // A ready arena takes the player in place of the kick.
                arenaHandler.startDeathban( player );
                return;
            }
        }

        Optional<LivesWrapper> livesOptional = livesCacheHandler.getFromCache( uuid );
        // A player with no cached lives is shown 0; dying does not change the count.
        long currentLives = livesOptional.map( LivesWrapper::getLivesAmount ).orElse( 0L );
        // The screen shows the full duration, not the time left from the stored expiry.
        long duration = deathBan.getDuration();

        // kickPlayer has to run on the main thread, so an asynchronous death schedules the kick
        // for the next server tick.
        if ( event.isAsynchronous() )
        {
            new BukkitRunnable()
            {
                @Override
                public void run()
                {
                    player.kickPlayer( CC.chat( DeathBanConfig.DEATH_BAN_SCREEN
                            .replace( "%remaining%", DurationUtils.getRemaining( duration ) )
                            .replace( "%lives%", String.valueOf( currentLives ) )
                            .replace( "\\n", "\n" ) ) );
                }
            }.runTask( instance );
        }
        else
        {
            player.kickPlayer( CC.chat( DeathBanConfig.DEATH_BAN_SCREEN
                    .replace( "%remaining%", DurationUtils.getRemaining( duration ) )
                    .replace( "%lives%", String.valueOf( currentLives ) )
                    .replace( "\\n", "\n" ) ) );
        }
    }

}
