/*
 * Sets up the RefineDev tablist. initialize creates a TablistHandler, hooks it to the plugin's
 * PacketEvents instance, installs a skin cache, and then registers an adapter chosen from
 * MainConfig.KIT_MAP. cleanUp unloads the handler and clears the field. Its null check lets
 * cleanUp be called before initialize or more than once.
 */
package cc.elrolio.damascus.bukkit.display.tablist.refine;

import cc.elrolio.damascus.api.tablist.IDamascusTablistProvider;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.display.tablist.refine.impl.HCFRefineTablistAdapter;
import cc.elrolio.damascus.bukkit.display.tablist.refine.impl.KitmapRefineTablistAdapter;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.TablistHandler;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.adapter.TabAdapter;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor @Getter
public class RefineTablistProvider implements IDamascusTablistProvider {

    private final DamascusPlugin instance;

    private TablistHandler tablistHandler;

    @Override
    public void initialize() {
        tablistHandler = new TablistHandler(instance);
        tablistHandler.init(instance.getPacketEvents());

        // initialize skin api
        tablistHandler.setupSkinCache(RefineSkinApiFactory.createSkinApi());

        // register adapter
        tablistHandler.registerAdapter(createAdapter(), 20L);
    }

    /**
     * When KIT_MAP is true, this returns the kitmap adapter, which passes false for
     * includeLivesPlaceholders; otherwise it returns the HCF adapter, which passes true.
     */
    private TabAdapter createAdapter() {
        if (MainConfig.KIT_MAP) {
            return new KitmapRefineTablistAdapter(instance);
        } else {
            return new HCFRefineTablistAdapter(instance);
        }
    }

    @Override
    public void cleanUp() {
        if (tablistHandler == null) return;

        tablistHandler.unload();
        tablistHandler = null;
    }

}
