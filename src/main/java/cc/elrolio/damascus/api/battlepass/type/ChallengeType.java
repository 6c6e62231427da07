/*
 * Kinds of player action that a battle pass challenge can count toward.
 */
package cc.elrolio.damascus.api.battlepass.type;

public enum ChallengeType {

    ARCHER_TAGS, ATTEMPT_CAPTURE_KOTH, KILL_ENTITY, KILLSTREAK, MAKE_FACTION_RAIDABLE, MINE_BLOCK, ORE, PLAY_TIME, USE_ABILITY, VISIT_KOTH, VISIT_END, VISIT_NETHER

}
