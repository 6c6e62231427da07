/*
 * Keeps deathban entries in memory, keyed by id upper-cased with the root locale on every put,
 * remove and get, so id lookups ignore case. Lookups by rank name or by banned player scan every
 * stored value and return the first match, so if several entries match, the one returned depends
 * on the map's iteration order. The map is concurrent, but callers that read a wrapper, change it
 * and store it back must lock for themselves.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.handler;

import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DeathBanCacheHandler implements IDeathBanCacheHandler
{

    /**
     * ConcurrentHashMap rejects null keys and values, so a null id or wrapper throws here rather
     * than being stored.
     */
    private final Map<String, DeathbanWrapper> deathbanMap = new ConcurrentHashMap<>();

    @Override
    public void addToCache( DeathbanWrapper deathbanWrapper )
    {
        // Replaces any entry whose id differs only in case, e.g. "vip" overwrites "VIP".
        deathbanMap.put( deathbanWrapper.getId().toUpperCase( Locale.ROOT ), deathbanWrapper );
    }

    @Override
    public void removeFromCache( String id )
    {
        deathbanMap.remove( id.toUpperCase( Locale.ROOT ) );
    }

    @Override
    public Optional<DeathbanWrapper> getFromCache( String id )
    {
        return Optional.ofNullable(
                deathbanMap.get( id.toUpperCase( Locale.ROOT ) )
        );
    }

    @Override
    public Optional<DeathbanWrapper> getByRankName( String rankName )
    {
        return getAllFromCache().stream().filter(
                deathbanWrapper ->
                deathbanWrapper.getRank().equalsIgnoreCase( rankName )
        ).findFirst();
    }

    @Override
    public Optional<DeathbanWrapper> getByDeathBannedPlayer( UUID uniqueId )
    {
        return getAllFromCache().stream().filter(
                deathbanWrapper ->
                deathbanWrapper.isPlayerDeathBanned( uniqueId )
        ).findFirst();
    }

    @Override
    public boolean isDeathBanned( UUID uniqueId )
    {
        Optional<DeathbanWrapper> optional = getByDeathBannedPlayer( uniqueId );
        // The lookup already filtered on isPlayerDeathBanned, so an empty result gives false and a
        // present one is checked again.
        return optional.map( deathbanWrapper -> deathbanWrapper.isPlayerDeathBanned( uniqueId ) ).orElse( false );
    }

    @Override
    public Collection<DeathbanWrapper> getAllFromCache()
    {
        // Returns the map's live values view, not a copy, so later cache changes show through it
        // while a caller iterates.
        return deathbanMap.values();
    }

}
