/*
 * One no-argument unload step, the counterpart that handlers implement with ILoadable.
 */
package cc.elrolio.damascus.api.data;

public interface IUnloadable {

    void unload();
}
