/*
 * Stores each owner's claim list as protobuf bytes through a database repository keyed by owner
 * UUID, decodes the bytes back into wrappers on read, and fills the claim cache with every stored
 * list on load. Unload hands this handler to a save processor. It also prices claims from their
 * area and the owner's existing claim count. The Lombok getters expose the cache, item, selection
 * and map handlers, which ClaimTeamService reads to reach the cache.
 */
package cc.elrolio.damascus.bukkit.general.claim.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.ClaimList;
import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimItemHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimMapHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimSelectionHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.general.claim.save.ClaimSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class ClaimHandler implements IClaimHandler {

    private final IClaimCacheHandler claimCacheHandler;
    private final IClaimItemHandler claimItemHandler;
    private final IClaimSelectionHandler claimSelectionHandler;
    private final IClaimMapHandler claimMapHandler;
    private final IDatabaseRepository<UUID> databaseRepository;
    private final Logger logger;

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Bound under the IClaimHandler interface so other code resolves it through the API by
        // that type.
        damascusAPI.bind(IClaimHandler.class, this);
    }

    @Override
    public void saveToDatabase(ClaimListWrapper claimListWrapper) {
        this.databaseRepository.saveToDatabase(
                claimListWrapper.getOwner(), claimListWrapper.getClaimList().toByteArray()
        );
    }

    @Override
    public void saveAllToDatabase(Collection<ClaimListWrapper> claimListWrappers) {
        // Owners are gathered into one map so all lists go out in a single batch call; if an owner
        // appears twice, the later wrapper's bytes win.
        Map<UUID, byte[]> map = new HashMap<>();
        claimListWrappers.forEach(claimListWrapper -> map.put(claimListWrapper.getOwner(),
                claimListWrapper.getClaimList().toByteArray()));
        this.databaseRepository.saveBatch(map);
    }

    @Override
    public void removeFromDatabase(UUID claimOwner) {
        this.databaseRepository.removeFromDatabase(claimOwner);
    }

    @Override
    public void removeAllFromDatabase(Collection<UUID> claimOwners) {
        this.databaseRepository.deleteBatch(claimOwners);
    }

    @Override
    public void getFromDatabase(UUID claimOwner, Consumer<Optional<ClaimListWrapper>> consumer) {
        // Results come through the callback, not a return value; a missing entry and unreadable
        // bytes both give an empty Optional, and only the latter is logged.
        this.databaseRepository.getFromDatabase(claimOwner, optional -> {

            if (!optional.isPresent()) {
                // Returning here keeps parseFrom from running on an absent value.
                consumer.accept(Optional.empty());
                return;
            }

            try {
                ClaimList claimList = ClaimList.parseFrom(optional.get());
                consumer.accept(Optional.of(new ClaimListWrapper(claimList)));
            } catch (InvalidProtocolBufferException exception) {
                consumer.accept(Optional.empty());
                LogUtility.error(
                        this.logger, "Failed to parse claim list from database for {}.", claimOwner.toString()
                );
            }

        });
    }

    @Override
    public void getAllFromDatabase(Consumer<Collection<ClaimListWrapper>> consumer) {
        // Entries that fail to parse are skipped with a stack trace, and the consumer still gets
        // the rest, possibly an empty collection.
        this.databaseRepository.getAllEntriesFromDatabase(entries -> {
            Collection<ClaimListWrapper> claimListWrappers = new ArrayList<>();

            entries.forEach(entry -> {
                try {
                    ClaimList claimList = ClaimList.parseFrom(entry);
                    claimListWrappers.add(new ClaimListWrapper(claimList));
                } catch (InvalidProtocolBufferException exception) {
                    exception.printStackTrace();
                }
            });
            consumer.accept(claimListWrappers);
        });
    }

    @Override
    public long calculateClaimPrice(CuboidWrapper claim, int currentClaims, boolean selling) {
        // A claim count of -1 makes the claim free, skipping all pricing below.
        if (currentClaims == -1) {
            return 0;
        }

        int multiplier = 1;
        int remaining = claim.getArea();
        double price = 0.0;

        // Each block adds the per-block price times a multiplier, and the multiplier goes up
        // whenever the remaining count is divisible by the area step, before that block is added.
        // With area 5, step 2 and price 1: remaining 4 gives multiplier 2 (price 2), 3 gives 4, 2
        // gives multiplier 3 (price 7), 1 gives 10, and 0 gives multiplier 4 (price 14). An area
        // of zero or less adds nothing.
        while (remaining > 0) {
            remaining--;
            if (remaining % ClaimConfig.NEXT_PRICE_MULTIPLIER_AREA == 0) {
                multiplier++;
            }

            price += ClaimConfig.CLAIM_PRICE_PER_BLOCK * multiplier;
        }

        // Each existing claim adds a flat surcharge; when selling, the count drops by one and is
        // kept at zero or more, so 3 claims add 2 surcharges.
        if (currentClaims != 0) {
            // When selling, the claim being sold is not counted.
            currentClaims = Math.max(currentClaims + (selling ? -1 : 0), 0);

            price += currentClaims * ClaimConfig.NEXT_PRICE_MULTIPLIER_CLAIM;
        }


        // The sell multiplier applies to the whole total, area and surcharge together.
        if (selling) {
            price *= ClaimConfig.CLAIM_SELL_MULTIPLIER;
        }

        // The cast cuts off any fraction toward zero.
        return (long) price;
    }

    @Override
    public void load() {
        // Every stored list goes into the cache, each one replacing any cached list for the same
        // owner.
        this.getAllFromDatabase(list -> list.forEach(this.claimCacheHandler::addToCache));
    }

    @Override
    public void unload() {
        new ClaimSaveProcessor(this.logger).process(this);
    }

    @Override
    public String getId() {
        // Fixed identifier returned for this handler.
        return "ClaimHandler";
    }

}
