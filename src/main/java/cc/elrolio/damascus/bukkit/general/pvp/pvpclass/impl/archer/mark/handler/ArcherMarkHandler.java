/*
 * Keeps the shared list of archer marks and owns the repeating task that sweeps expired ones from
 * it. Constructing the handler schedules that task at once, 20 ticks after start and then every 5
 * ticks, and unload cancels it. The listener and the task both edit the list returned by
 * getArcherMarks() in place.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.handler;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.runnable.ArcherMarkRunnable;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.wrapper.ArcherMark;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.entity.Player;

@Getter
public class ArcherMarkHandler {

    private final DamascusPlugin instance;

    /**
     * Plain ArrayList with no locking; runTaskTimer runs the sweep on the server thread, the same
     * thread the damage and death event handlers run on.
     */
    private final List<ArcherMark> archerMarks;

    private ArcherMarkRunnable archerMarkRunnable;

    public ArcherMarkHandler(DamascusPlugin instance) {
        this.instance = instance;
        this.archerMarks = new ArrayList<>();

        this.load();
    }

    public void addArcherMark(ArcherMark archerMark) {
        this.archerMarks.add(archerMark);
    }

    public void removeArcherMark(ArcherMark archerMark) {
        this.archerMarks.remove(archerMark);
    }

    // Written out because Lombok skips the getter when an overload with the same name exists
    public List<ArcherMark> getArcherMarks() {
        return this.archerMarks;
    }

    /**
     * Returns a fresh list of the marks placed by the given shooter, so removing from it leaves
     * the handler's list untouched; the list is empty when the shooter has none.
     */
    public List<ArcherMark> getArcherMarks(UUID uniqueId) {
        List<ArcherMark> list = new ArrayList<>();

        for (ArcherMark archerMark : this.archerMarks) {
            if (archerMark.getMarker().equals(uniqueId)) {
                list.add(archerMark);
            }
        }

        return list;
    }

    /**
     * True if any shooter has marked this player.
     */
    public boolean isMarked(Player player) {
        return this.archerMarks.stream().filter(
                archerMark -> archerMark.getMarked().equals(player.getUniqueId())
        ).findFirst().orElse(null) != null;
    }

    public void load() {
        this.archerMarkRunnable = new ArcherMarkRunnable(this);
        this.archerMarkRunnable.runTaskTimer(this.instance, 20L, 5L);
    }

    /**
     * Nulls the field so a second call does nothing.
     */
    public void unload() {
        if (this.archerMarkRunnable != null) {
            this.archerMarkRunnable.cancel();
            this.archerMarkRunnable = null;
        }
    }
}
