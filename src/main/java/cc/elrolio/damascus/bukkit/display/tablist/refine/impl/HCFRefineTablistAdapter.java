/*
 * HCF-mode Refine adapter; it passes true for includeLivesPlaceholders.
 */
package cc.elrolio.damascus.bukkit.display.tablist.refine.impl;

import cc.elrolio.damascus.bukkit.DamascusPlugin;

public class HCFRefineTablistAdapter extends AbstractRefineTablistAdapter {

    public HCFRefineTablistAdapter(DamascusPlugin instance) {
        super(instance, true);
    }
}
