/*
 * Repeats the same text for internalDelay frames, so a value of 20 holds it for 20 calls to
 * nextStringAnimation. The text is kept exactly as given, with no color inserted. A delay of 0
 * leaves no frames, so isComplete is true at once.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.animation.impl;

import cc.elrolio.damascus.bukkit.display.scoreboard.animation.IAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the same text unchanged for a fixed number of frames.
 */
public class StaticAnimation implements IAnimation {

    private final String[] strings;
    private int index = 0;

    public StaticAnimation(final String text, final int internalDelay) {
        final List<String> strings = new ArrayList<>();

        for (int i = 0; i < internalDelay; i++) {
            strings.add(text);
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
