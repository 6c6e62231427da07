/*
 * Declares the operations a content-creator module exposes, on top of the module, load and unload
 * interfaces it extends. Creators are keyed by UUID and can be looked up, listed, assigned a name
 * and type, removed, marked live and saved; the type strings can be checked and given display
 * names.
 */
package cc.elrolio.damascus.api.content.handler;

import cc.elrolio.damascus.api.content.wrapper.ContentCreatorWrapper;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

public interface IContentHandler extends IBoundModule, ILoadable, IUnloadable {

    Optional<ContentCreatorWrapper> findCreator(UUID playerUuid);

    Collection<ContentCreatorWrapper> getCreators();

    String getTag(UUID playerUuid);

    boolean isValidType(String type);

    String getTypeName(String type);

    void set(UUID playerUuid, String name, String type);

    boolean remove(UUID playerUuid);

    void setLive(ContentCreatorWrapper creator, boolean live);

    void save(ContentCreatorWrapper creator);

}
