/*
 * Declares an empty public class with no fields or methods.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.teleportation;

public class TeleportationService {

}
