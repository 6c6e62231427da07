/*
 * HCF-mode Resolve adapter; it passes true for includeLivesPlaceholders.
 */
package cc.elrolio.damascus.bukkit.display.tablist.resolve.impl;

import cc.elrolio.damascus.bukkit.DamascusPlugin;

public class HCFTablistAdapter extends AbstractResolveTablistAdapter {

    public HCFTablistAdapter(DamascusPlugin instance) {
        super(instance, true);
    }
}
