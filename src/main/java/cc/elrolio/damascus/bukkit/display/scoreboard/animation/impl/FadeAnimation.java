/*
 * Builds visibleLength + 1 frames: the first is all fromColor, and frame i + 1 shows the first i +
 * 1 visible characters in toColor and the rest in fromColor. For "Hi" that gives fromColor "Hi",
 * then toColor "H" with fromColor "i", then toColor "Hi". With invert set, the list is reversed
 * and the sweep runs from toColor back to fromColor.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.animation.impl;

import cc.elrolio.damascus.bukkit.display.scoreboard.animation.IAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sweeps a second color across the text one visible character per frame.
 */
public class FadeAnimation implements IAnimation {

    private final String[] strings;
    private int index = 0;

    public FadeAnimation(final String text, final String fromColor, final String toColor, final boolean invert) {
        final List<String> strings = new ArrayList<>();
        int i = 0;

        strings.add(AnimationText.colorAtStart(text, fromColor));
        for (final int visibleLength = AnimationText.visibleLength(text); i < visibleLength; i++) {
            // fade is called with toColor as its first color, so toColor covers the characters up
            // to and including index i.
            strings.add(AnimationText.fade(text, toColor, fromColor, i));
        }

        if (invert) {
            Collections.reverse(strings);
        }

        this.strings = strings.toArray(new String[0]);
    }

    @Override
    public String nextStringAnimation() {
        return strings[index++];
    }

    @Override
    public boolean isComplete() {
        return index >= strings.length;
    }

    @Override
    public void resetAnimation() {
        this.index = 0;
    }
}
