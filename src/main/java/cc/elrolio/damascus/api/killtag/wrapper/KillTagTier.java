/*
 * One kill tag tier: its index, the kill count needed to unlock it, a name and display text. All
 * are fixed at construction and exposed through Lombok getters.
 */
package cc.elrolio.damascus.api.killtag.wrapper;

import lombok.Getter;

@Getter
public class KillTagTier {
    private final int index;
    private final int killsRequired;
    private final String name;
    private final String display;

    public KillTagTier(int index, int killsRequired, String name, String display) {
        this.index = index;
        this.killsRequired = killsRequired;
        this.name = name;
        this.display = display;
    }
}
