package cc.elrolio.damascus.api.module;

import java.util.Collection;
import java.util.Collections;

/**
 * A module is identified by its id; dependencies refer to other modules' ids.
 */
public interface IModule {

    String getId();

    /**
     * @return A collection of strings that are the ids of the modules this module requires.
     */
    default Collection<String> getDependencies() {
        // By default a module depends on nothing.
        return Collections.emptyList();
    }

}
