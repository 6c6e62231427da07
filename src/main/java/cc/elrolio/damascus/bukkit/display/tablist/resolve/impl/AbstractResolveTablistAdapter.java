/*
 * getEntries maps the player's configured entries from the shared base class, in order, to Resolve
 * entries. A skin is set only on entries that have a skull, and it comes from the skull's tablist
 * skin. Subclasses only choose the includeLivesPlaceholders flag.
 */
package cc.elrolio.damascus.bukkit.display.tablist.resolve.impl;

import cc.elrolio.damascus.api.skull.wrapper.SkullWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.display.tablist.shared.AbstractDamascusTablistAdapter;
import cc.elrolio.damascus.bukkit.display.tablist.shared.DamascusTablistEntry;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.entry.ResolveEntry;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.provider.IResolveProvider;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

public abstract class AbstractResolveTablistAdapter extends AbstractDamascusTablistAdapter implements IResolveProvider {

    protected AbstractResolveTablistAdapter(DamascusPlugin instance, boolean includeLivesPlaceholders) {
        super(instance, includeLivesPlaceholders);
    }

    @Override
    public List<ResolveEntry> getEntries(Player player) {
        return getConfiguredEntries(player).stream()
                .map(this::toResolveEntry)
                .collect(Collectors.toList());
    }

    private ResolveEntry toResolveEntry(DamascusTablistEntry entry) {
        // ResolveEntry takes the text first and then x and y, an order that differs from the
        // Refine TabEntry constructor.
        ResolveEntry resolveEntry = new ResolveEntry(entry.getText(), entry.getX(), entry.getY());

        SkullWrapper skull = entry.getSkull();
        if (skull != null) {
            resolveEntry.setResolveSkin(skull.getTablistSkin());
        }

        return resolveEntry;
    }
}
