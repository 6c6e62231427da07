/*
 * Lists the phases of a duel; a new Duel starts in WAITING.
 */
package cc.elrolio.damascus.api.duel.type;

public enum DuelState {

	WAITING, COUNTDOWN, IN_GAME, ENDED

}
