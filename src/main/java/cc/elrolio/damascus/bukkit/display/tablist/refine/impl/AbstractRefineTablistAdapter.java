/*
 * getLines takes the player's configured entries from the shared base class and maps each one, in
 * order, to a RefineDev TabEntry at the same x and y. When an entry has a skull, a CachedSkin is
 * built from the skull's name, texture and signature and attached to the entry. Subclasses only
 * fix the includeLivesPlaceholders flag passed to the base class.
 */
package cc.elrolio.damascus.bukkit.display.tablist.refine.impl;

import cc.elrolio.damascus.api.skull.wrapper.SkullWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.display.tablist.shared.AbstractDamascusTablistAdapter;
import cc.elrolio.damascus.bukkit.display.tablist.shared.DamascusTablistEntry;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.data.CachedSkin;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.adapter.TabAdapter;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.tablist.setup.TabEntry;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

/**
 * Bridge from the configured Damascus tablist entries to RefineDev TabAdapter.
 */
public abstract class AbstractRefineTablistAdapter extends AbstractDamascusTablistAdapter implements TabAdapter {

    protected AbstractRefineTablistAdapter(DamascusPlugin instance, boolean includeLivesPlaceholders) {
        super(instance, includeLivesPlaceholders);
    }

    @Override
    public List<TabEntry> getLines(Player player) {
        return getConfiguredEntries(player).stream()
                .map(this::toTabEntry)
                .collect(Collectors.toList());
    }

    /**
     * Entries without a skull use the three-argument constructor and carry no skin.
     */
    private TabEntry toTabEntry(DamascusTablistEntry entry) {
        SkullWrapper skull = entry.getSkull();
        if (skull == null) {
            return new TabEntry(entry.getX(), entry.getY(), entry.getText());
        }

        // A new CachedSkin is built on every call, once for each skulled entry each time lines are
        // requested.
        CachedSkin cachedSkin = new CachedSkin(
                skull.getSkullName(),
                skull.getSkullTexture(),
                skull.getSkullSignature()
        );
        return new TabEntry(entry.getX(), entry.getY(), entry.getText(), cachedSkin);
    }
}
