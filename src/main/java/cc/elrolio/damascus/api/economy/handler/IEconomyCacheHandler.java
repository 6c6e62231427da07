/*
 * Declares the in-memory store of balances keyed by player UUID, with add, subtract, set and read
 * operations, plus storage and lookup of whole EconomyWrapper records.
 */
package cc.elrolio.damascus.api.economy.handler;

import cc.elrolio.damascus.api.economy.wrapper.EconomyWrapper;

import java.util.Collection;
import java.util.UUID;

public interface IEconomyCacheHandler {

    void addToBalance(UUID uniqueId, long balance);

    void subtractFromBalance(UUID uniqueId, long balance);

    void setBalance(UUID uniqueId, long balance);

    boolean hasCachedBalance(UUID uniqueId);

    long getBalance(UUID uniqueId);

    void cacheEconomyWrapper(EconomyWrapper economyWrapper);

    EconomyWrapper getEconomyWrapper(UUID uniqueId);

    Collection<EconomyWrapper> getAllEconomyWrappers();
}
