/*
 * Declares a module that is also loadable and unloadable and exposes a single broadcastNext call.
 */
package cc.elrolio.damascus.api.tips.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

public interface ITipsHandler extends IBoundModule, ILoadable, IUnloadable {

    void broadcastNext();

}
