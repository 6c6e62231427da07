/*
 * Shows text lines as a floating label made of invisible, gravity-free marker armor stands,
 * stacked downward from a fixed top location. setLines brings the stand list in line with the new
 * lines, reusing stands where it can, and remove despawns them all.
 */
package cc.elrolio.damascus.bukkit.general.hologram;

import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

public class ArmorStandHologram {

    private static final double LINE_SPACING = 0.25d;

    private final Location top;
    private final List<ArmorStand> stands = new ArrayList<>();

    public ArmorStandHologram(Location top, List<String> lines) {
        this.top = top.clone();
        setLines(lines);
    }

    public void setLines(List<String> lines) {
        // Stands that are no longer valid are dropped from the list first. Any extra stands beyond
        // the new line count are then despawned from the end, so only the needed stands remain.
        stands.removeIf(stand -> !stand.isValid());
        while (stands.size() > lines.size()) {
            stands.remove(stands.size() - 1).remove();
        }

        for (int index = 0; index < lines.size(); index++) {
            String text = CC.chat(lines.get(index));
            if (index < stands.size()) {
                stands.get(index).setCustomName(text);
                continue;
            }

            Location location = top.clone().subtract(0.0d, LINE_SPACING * index, 0.0d);
            ArmorStand stand = location.getWorld().spawn(location, ArmorStand.class);
            stand.setVisible(false);
            stand.setGravity(false);
            stand.setSmall(true);
            stand.setMarker(true);
            stand.setBasePlate(false);
            stand.setCustomNameVisible(true);
            stand.setCustomName(text);
            stands.add(stand);
        }
    }

    public Location getLocation() {
        return top.clone();
    }

    public void remove() {
        stands.forEach(Entity::remove);
        stands.clear();
    }

}
