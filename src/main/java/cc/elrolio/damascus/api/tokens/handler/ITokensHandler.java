/*
 * Declares token balances keyed by player UUID as a loadable, unloadable module, with calls to
 * read and change a balance and to unload one player.
 */
package cc.elrolio.damascus.api.tokens.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

/**
 * TokensHandler interface.
 * Manages per-player balances.
 */
public interface ITokensHandler extends IBoundModule, ILoadable, IUnloadable {

    long getBalance(UUID playerId);

    boolean has(UUID playerId, long amount);

    void add(UUID playerId, long amount);

    /**
     * Unlike add and set, this returns a boolean outcome to the caller.
     */
    boolean remove(UUID playerId, long amount);

    void set(UUID playerId, long tokens);

    String getDisplayName();

    void unloadPlayer(UUID playerId);

}
