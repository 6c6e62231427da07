/*
 * Declares crate persistence as a bound module that is loaded and unloaded. It saves and removes
 * crates one at a time or in bulk, and returns reads through callbacks rather than as values.
 */
package cc.elrolio.damascus.api.crate.handler;

import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Consumer;

public interface ICrateHandler extends IBoundModule, ILoadable, IUnloadable {

    void saveToDatabase(CrateWrapper wrapper);

    void saveAllToDatabase(Collection<CrateWrapper> wrappers);

    void removeFromDatabase(String crateId);

    void removeAllFromDatabase(Collection<String> crateIds);

    /**
     * A crate that is not found arrives in the callback as an empty Optional.
     */
    void getFromDatabase(String crateId, Consumer<Optional<CrateWrapper>> callback);

    void getAllFromDatabase(Consumer<Collection<CrateWrapper>> callback);

    ICrateCacheHandler getCrateCacheHandler();

    ICrateItemHandler getCrateItemHandler();

}
