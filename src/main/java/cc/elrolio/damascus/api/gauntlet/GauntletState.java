package cc.elrolio.damascus.api.gauntlet;

/**
 * Represents the state that the Gauntlet instance is in.
 */
public enum GauntletState {

    /**
     * States in the order a gauntlet goes through them, from waiting for players to ended.
     */
    WAITING,
    STARTING,
    IN_GAME,
    ENDED

}
