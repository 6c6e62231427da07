/*
 * Stores deathban entries in a string-keyed repository as protobuf bytes and rebuilds wrappers
 * from those bytes. Reads give their results to a consumer instead of returning them. load asks
 * for every stored entry and puts each parsed one into the cache handler, and unload passes this
 * handler to a save provider. Lombok builds the constructor from the three final fields and adds
 * getters, including the cache handler getter that the listener uses.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.deathban.Deathban;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.bukkit.hcf.deathban.save.DeathBanSaveProvider;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
public class DeathBanHandler implements IDeathBanHandler
{

    private final IDeathBanCacheHandler deathBanCacheHandler;
    private final IDatabaseRepository<String> databaseRepository;
    private final Logger logger;

    public static final String LOG_PREFIX = "[DeathBanHandler]";

    @Override
    public void registerBindings( DamascusAPI damascusAPI )
    {
        damascusAPI.bind( IDeathBanHandler.class, this );
    }

    @Override
    public void saveToDatabase( DeathbanWrapper deathbanWrapper )
    {
        // The row key is the wrapper's id exactly as given, while the cache upper-cases it, so ids
        // differing only in case share one cache entry but may be separate rows.
        databaseRepository.saveToDatabase(
                deathbanWrapper.getId(),
                deathbanWrapper.getDeathban().toByteArray()
        );
    }

    @Override
    public void saveAllToDatabase( Collection<DeathbanWrapper> deathbanWrappers )
    {
        // If two wrappers share an id, the later one in iteration order replaces the earlier, so
        // the batch has one row per id.
        Map<String, byte[]> map = new HashMap<>();
        deathbanWrappers.forEach( deathban -> map.put( deathban.getId(), deathban.getDeathban().toByteArray() ));

        databaseRepository.saveBatch( map );
    }

    @Override
    public void removeFromDatabase( String deathbanId )
    {
        databaseRepository.removeFromDatabase( deathbanId );
    }

    @Override
    public void removeAllFromDatabase( Collection<String> deathbanIds )
    {
        databaseRepository.deleteBatch( deathbanIds );
    }

    @Override
    public void getFromDatabase( String deathbanId, Consumer<Optional<DeathbanWrapper>> consumer )
    {
        databaseRepository.getFromDatabase( deathbanId, optional ->
        {
            // A missing row and an unparsable row both reach the consumer as empty, so callers
            // cannot tell them apart.
            if ( !optional.isPresent() )
            {
                consumer.accept( Optional.empty() );
                return;
            }

            try
            {
                Deathban deathban = Deathban.parseFrom( optional.get() );
                consumer.accept( Optional.of( new DeathbanWrapper( deathban ) ) );
            }
            catch ( InvalidProtocolBufferException exception )
            {
                // The consumer is answered before the error is logged, so a failure in the log
                // call does not leave the caller waiting.
                consumer.accept( Optional.empty() );
                LogUtility.error( logger, "{} Failed to retrieve deathban {} from the database", LOG_PREFIX, deathbanId );
            }
        } );
    }

    @Override
    public void getAllFromDatabase( Consumer<Collection<DeathbanWrapper>> consumer )
    {
        databaseRepository.getAllEntriesFromDatabase( list ->
        {
            List<DeathbanWrapper> deathbanWrappers = new ArrayList<>();

            for ( byte[] bytes : list )
            {
                try
                {
                    Deathban deathban = Deathban.parseFrom( bytes );
                    deathbanWrappers.add( new DeathbanWrapper( deathban ) );
                }
                catch ( InvalidProtocolBufferException exception )
                {
                    // An unparsable entry is skipped and the rest are still delivered, so the list
                    // can be shorter than the stored rows, and it is empty when nothing is stored.
                    exception.printStackTrace();
                }
            }

            consumer.accept( deathbanWrappers );
        } );
    }

    @Override
    public void load()
    {
        // Entries reach the cache only when the repository invokes the callback, which may be
        // after load returns; an entry with an id already in the cache replaces it.
        getAllFromDatabase(  list -> list.forEach( deathBanCacheHandler::addToCache ) );
    }

    @Override
    public void unload()
    {
        // A new save provider is built on each call and is given this handler.
        new DeathBanSaveProvider( logger ).process( this );
    }

    @Override
    public String getId()
    {
        return "DeathBanHandler";
    }

}
