/*
 * Holds one tab list slot: its text, column x, row y, and the skull to show, which is null when
 * none applies.
 */
package cc.elrolio.damascus.bukkit.display.tablist.shared;

import cc.elrolio.damascus.api.skull.wrapper.SkullWrapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class DamascusTablistEntry {

    private final String text;
    private final int x;
    private final int y;
    private final SkullWrapper skull;

}
