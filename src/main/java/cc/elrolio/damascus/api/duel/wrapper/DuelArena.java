/*
 * Describes a named duel arena with two spawn points that may be unset and an in-use flag; it
 * counts as complete only once both spawns are set.
 */
package cc.elrolio.damascus.api.duel.wrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;

@Getter
@Setter
@RequiredArgsConstructor
public class DuelArena {

	private final String name;
	private Location firstSpawn;
	private Location secondSpawn;
	private boolean inUse;

	public boolean isComplete() {
		return firstSpawn != null && secondSpawn != null;
	}

}
