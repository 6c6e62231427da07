/*
 * Labels visual block changes so each kind can be queried or cleared per player.
 */
package cc.elrolio.damascus.api.visualize.type;

public enum BlockChangeType
{
    PILLAR,
    COMBAT_TIMER_WALL,
    PVP_TIMER,
    STARTING_TIMER
}
