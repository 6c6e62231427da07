/*
 * One no-argument load step, which handlers implement together with IUnloadable.
 */
package cc.elrolio.damascus.api.data;

public interface ILoadable {

    void load();
}
