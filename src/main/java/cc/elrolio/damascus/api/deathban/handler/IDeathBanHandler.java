/*
 * Declares the death-ban module. It loads and unloads as a bound module, persists death-ban
 * wrappers keyed by string id and exposes their cache. Database reads hand their result to a
 * Consumer callback rather than returning it.
 */
package cc.elrolio.damascus.api.deathban.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Consumer;

public interface IDeathBanHandler extends IBoundModule, ILoadable, IUnloadable {

    void saveToDatabase(DeathbanWrapper deathbanWrapper);
    void saveAllToDatabase(Collection<DeathbanWrapper> deathbanWrapperCollection);
    void removeFromDatabase(String id);
    void removeAllFromDatabase(Collection<String> idList);
    void getFromDatabase(String id, Consumer<Optional<DeathbanWrapper>> deathbanWrapperOptionalCallback);
    void getAllFromDatabase(Consumer<Collection<DeathbanWrapper>> deathbanWrapperCollectionCallback);

    IDeathBanCacheHandler getDeathBanCacheHandler();
}
