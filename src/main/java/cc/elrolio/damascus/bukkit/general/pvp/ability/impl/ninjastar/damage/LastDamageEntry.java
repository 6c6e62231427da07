/*
 * Holds a time, a player UUID and a location as final fields, with the constructor and getters
 * generated by Lombok.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.ninjastar.damage;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.Location;

@Getter
@RequiredArgsConstructor
public class LastDamageEntry {

    private final long time;
    private final UUID uuid;
    private final Location location;
}
