/*
 * Tells the elevator search whether to scan upward or downward from a sign.
 */
package cc.elrolio.damascus.bukkit.general.elevator.direction;

public enum ElevatorDirection {

    UP,
    DOWN

}
