/*
 * Names the phases a minigame can be in, lobby through ended.
 */
package cc.elrolio.damascus.api.minigame.type;

public enum GameState {
    LOBBY,
    VOTING,
    COUNTDOWN,
    IN_GAME,
    ENDED
}
