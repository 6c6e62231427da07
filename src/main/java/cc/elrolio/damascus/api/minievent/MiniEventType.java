/*
 * Lists the mini-event kinds. Each kind carries a flag that marks it as kit-map only, and the flag
 * is true for KING, SHOOTER and STABBER.
 */
package cc.elrolio.damascus.api.minievent;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum MiniEventType {
    MAYHEM(false),
    MINING_FRENZY(false),
    RAGE(false),
    RAIDER(false),
    TRAVELLER(false),
    KING(true),
    SHOOTER(true),
    STABBER(true);

    @Getter private final boolean kitMapOnly;
}
