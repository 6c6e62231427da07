/*
 * Holds the state of one DTC: a fixed name and core location, plus a mutable active flag, team
 * ids, health and timestamps. Lombok generates the accessors and a constructor that takes the two
 * final fields.
 */
package cc.elrolio.damascus.api.dtc.wrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;

@Getter
@Setter
@RequiredArgsConstructor
public class DTCWrapper {

	private final String name;
	private final Location coreLocation;

	private boolean active;
	private UUID attackerTeam;
	private UUID defenderTeam;
	private int health;
	private long startedAt;
	private long endsAt;
	private long lastHitAt;
	private long lastRegenAt;

}
