/*
 * A module that also registers its bindings against the Damascus API.
 */
package cc.elrolio.damascus.api.module;

import cc.elrolio.damascus.api.DamascusAPI;

public interface IBoundModule extends IModule {

    void registerBindings(DamascusAPI api);

}
