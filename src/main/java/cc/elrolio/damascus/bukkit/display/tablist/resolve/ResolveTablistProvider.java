/*
 * Sets up the Resolve tablist. initialize builds a Resolve instance with the kitmap or HCF
 * adapter, depending on MainConfig.KIT_MAP, and stores it in a field exposed by the getter.
 * cleanUp does nothing, so the Resolve instance is kept after cleanup.
 */
package cc.elrolio.damascus.bukkit.display.tablist.resolve;

import cc.elrolio.damascus.api.tablist.IDamascusTablistProvider;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.display.tablist.resolve.impl.HCFTablistAdapter;
import cc.elrolio.damascus.bukkit.display.tablist.resolve.impl.KitmapTablistAdapter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.Resolve;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor @Getter
public class ResolveTablistProvider implements IDamascusTablistProvider {

    private final DamascusPlugin instance;

    private Resolve resolve;

    @Override
    public void initialize() {
        // The kitmap adapter passes false for includeLivesPlaceholders and the HCF adapter passes
        // true.
        if (MainConfig.KIT_MAP) {
            this.resolve = new Resolve(instance, new KitmapTablistAdapter(instance));
        } else {
            this.resolve = new Resolve(instance, new HCFTablistAdapter(instance));
        }
    }

    @Override
    public void cleanUp() {
        // nothing to cleanup
    }

}
