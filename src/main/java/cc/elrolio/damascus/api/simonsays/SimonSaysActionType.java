package cc.elrolio.damascus.api.simonsays;

/**
 * Enum of valid actions for our Simon Says minigame
 */
public enum SimonSaysActionType {

    /**
     * The actions a player can perform that challenges are checked against.
     */
    JUMP, SNEAK, MOVE, LOOK_UP, LOOK_DOWN, SPRINT, SWING

}
