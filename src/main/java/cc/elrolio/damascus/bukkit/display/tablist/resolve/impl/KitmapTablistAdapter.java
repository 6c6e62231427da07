/*
 * Kitmap-mode Resolve adapter; it passes false for includeLivesPlaceholders.
 */
package cc.elrolio.damascus.bukkit.display.tablist.resolve.impl;

import cc.elrolio.damascus.bukkit.DamascusPlugin;

public class KitmapTablistAdapter extends AbstractResolveTablistAdapter {

    public KitmapTablistAdapter(DamascusPlugin instance) {
        super(instance, false);
    }
}
