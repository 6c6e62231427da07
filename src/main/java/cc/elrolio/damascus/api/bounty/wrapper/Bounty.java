/*
 * Holds the list of command strings that belong to one bounty.
 */
package cc.elrolio.damascus.api.bounty.wrapper;

import java.util.List;

import lombok.Getter;

public class Bounty {

    @Getter private final List<String> commands;

    public Bounty(List<String> commands) {
        this.commands = commands;
    }
}
