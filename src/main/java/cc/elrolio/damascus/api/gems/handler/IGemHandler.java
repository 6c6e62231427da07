/*
 * Contract for per-player gem balances keyed by UUID: read, check, credit, debit and overwrite a
 * balance, give a display name and unload one player's data. It also takes part in the module load
 * and unload lifecycle.
 */
package cc.elrolio.damascus.api.gems.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.UUID;

public interface IGemHandler extends IBoundModule, ILoadable, IUnloadable {

    long getBalance(UUID id);

    boolean has(UUID id, long amount);

    void add(UUID id, long amount);

    boolean remove(UUID id, long amount);

    void set(UUID id, long amount);

    String getDisplayName();

    void unloadPlayer(UUID id);
}
