/*
 * Builds every blink frame up front: times runs of internalDelay frames in fromColor, with a run
 * of internalDelay frames in toColor between each pair but none after the last. For example, times
 * 3 and internalDelay 2 give 2+2+2+2+2 = 10 frames. A times or internalDelay of 0 gives no frames,
 * so isComplete is true at once.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.animation.impl;

import cc.elrolio.damascus.bukkit.display.scoreboard.animation.IAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Alternates the text between two colors, holding each color for a number of frames.
 */
public class BlinkAnimation implements IAnimation {

    private final String[] strings;
    /**
     * Position of the next frame to return. nextStringAnimation advances it, so callers check
     * isComplete first.
     */
    private int index = 0;

    public BlinkAnimation(final String text, final String fromColor, final String toColor, final int times, final int internalDelay) {
        final List<String> strings = new ArrayList<>();

        for (int i = 0; i < times; i++) {
            for (int j = 0; j < internalDelay; j++) {
                strings.add(AnimationText.colorAtStart(text, fromColor));
            }

            if (i < times - 1)  {
                for (int j = 0; j < internalDelay; j++) {
                    strings.add(AnimationText.colorAtStart(text, toColor));
                }
            }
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
