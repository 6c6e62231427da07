/*
 * Contract for processing a module on save; batches default to 100.
 */
package cc.elrolio.damascus.api.data;

import cc.elrolio.damascus.api.module.IModule;

public interface IModuleSaveProcessor {

    void process(IModule iModule);

    default int getMaxBatchSize(){
        return 100;
    }

}
