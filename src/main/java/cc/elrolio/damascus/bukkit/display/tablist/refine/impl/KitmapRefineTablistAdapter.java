/*
 * Kitmap-mode Refine adapter; it passes false for includeLivesPlaceholders, unlike the HCF
 * adapter.
 */
package cc.elrolio.damascus.bukkit.display.tablist.refine.impl;

import cc.elrolio.damascus.bukkit.DamascusPlugin;

public class KitmapRefineTablistAdapter extends AbstractRefineTablistAdapter {

    public KitmapRefineTablistAdapter(DamascusPlugin instance) {
        super(instance, false);
    }
}
