/*
 * Names the minigame kinds; arena playability rules switch on some.
 */
package cc.elrolio.damascus.api.minigame.type;

public enum GameType {
    FFA,
    KNOCKOUT,
    MINESTRIKE,
    OITQ,
    PARKOUR,
    SHUFFLE,
    SPLEEF,
    SUMO,
    THIMBLE,
    TNTRUN,
    TNTTAG
}
