/*
 * Lists the two kinds a kill streak can be: PHYSICAL or COMMAND.
 */
package cc.elrolio.damascus.api.killstreak.type;

public enum KillStreakType {

    PHYSICAL, COMMAND;

    private KillStreakType() {
    }
}
