/*
 * Measures and recolors scoreboard text while stepping over markup that takes no space on screen:
 * tags from a '<' to the next '>', legacy codes with '&' or the section sign, '&x' hex sequences,
 * '#' plus six hex digits, and backslash-"u+" escapes. visibleLength and applyColors share the
 * same two scanners, so both agree on which characters are visible. That agreement lets a caller
 * take an index within visibleLength and use it as the split point in fade.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.animation.impl;

import lombok.experimental.UtilityClass;

/**
 * Small text helpers shared by scoreboard title animations.
 */
@UtilityClass
class AnimationText {

    /**
     * Counts the code points left after skipping tags and formatting codes, so "&aHi" and
     * "<bold>Hi</bold>" both give 2. A '<' with no later '>' counts as a visible character, and an
     * empty string gives 0.
     */
    int visibleLength(String text) {
        int visibleLength = 0;
        int index = 0;

        while (index < text.length()) {
            int miniMessageTagLength = miniMessageTagLengthAt(text, index);
            if (miniMessageTagLength > 0) {
                index += miniMessageTagLength;
                continue;
            }

            int formattingCodeLength = formattingCodeLengthAt(text, index);
            if (formattingCodeLength > 0) {
                index += formattingCodeLength;
                continue;
            }

            int codePoint = text.codePointAt(index);
            index += Character.charCount(codePoint);
            visibleLength++;
        }

        return visibleLength;
    }

    /**
     * Puts the color before the first visible character, or right after an opening gradient tag if
     * that comes first. Text with no visible character and no gradient tag gets no color at all.
     */
    String colorAtStart(String text, String color) {
        return applyColors(text, color, null, -1);
    }

    /**
     * Characters whose visible index is at most splitAfterIndex stay in firstColor, and
     * secondColor is inserted once before the next one. For example, "Hello" with split 1 gives
     * firstColor + "He" + secondColor + "llo". A split at or past the last index leaves the whole
     * text in firstColor.
     */
    String fade(String text, String firstColor, String secondColor, int splitAfterIndex) {
        return applyColors(text, firstColor, secondColor, splitAfterIndex);
    }

    private String applyColors(String text, String firstColor, String secondColor, int splitAfterIndex) {
        StringBuilder result = new StringBuilder(text.length() + firstColor.length() + 16);
        // Formatting codes are held back and written after any inserted color, just before the
        // next visible character or tag. This way an inserted color lands in front of the codes
        // rather than between them and the character they style.
        StringBuilder pendingFormattingCodes = new StringBuilder();
        int visibleIndex = 0;
        boolean initialColorInserted = false;
        boolean secondColorInserted = false;
        int index = 0;

        while (index < text.length()) {
            int miniMessageTagLength = miniMessageTagLengthAt(text, index);
            if (miniMessageTagLength > 0) {
                result.append(pendingFormattingCodes);
                pendingFormattingCodes.setLength(0);

                String tag = text.substring(index, index + miniMessageTagLength);
                result.append(tag);

                // The active color is written straight after a gradient opener and counts as the
                // initial color, so it is not written again before the first character. If that
                // color is already secondColor, the later switch is skipped as well.
                if (isGradientOpeningTag(tag)) {
                    String activeColor = colorAt(visibleIndex, firstColor, secondColor, splitAfterIndex);
                    result.append(activeColor);
                    initialColorInserted = true;

                    if (secondColor != null && secondColor.equals(activeColor)) {
                        secondColorInserted = true;
                    }
                }

                index += miniMessageTagLength;
                continue;
            }

            int formattingCodeLength = formattingCodeLengthAt(text, index);
            if (formattingCodeLength > 0) {
                pendingFormattingCodes.append(text, index, index + formattingCodeLength);
                index += formattingCodeLength;
                continue;
            }

            int codePoint = text.codePointAt(index);

            if (!initialColorInserted) {
                result.append(firstColor);
                initialColorInserted = true;
            }

            // The secondColorInserted flag limits the switch to one insertion, at the first
            // visible character past the split.
            if (secondColor != null && visibleIndex > splitAfterIndex && !secondColorInserted) {
                result.append(secondColor);
                secondColorInserted = true;
            }

            result.append(pendingFormattingCodes);
            pendingFormattingCodes.setLength(0);
            result.appendCodePoint(codePoint);

            index += Character.charCount(codePoint);
            visibleIndex++;
        }

        // Codes that follow the last visible character are kept at the end rather than dropped.
        result.append(pendingFormattingCodes);
        return result.toString();
    }

    private String colorAt(int visibleIndex, String firstColor, String secondColor, int splitAfterIndex) {
        return secondColor != null && visibleIndex > splitAfterIndex ? secondColor : firstColor;
    }

    private boolean isGradientOpeningTag(String tag) {
        return tag.regionMatches(true, 0, "<gradient:", 0, "<gradient:".length());
    }

    private int miniMessageTagLengthAt(String text, int index) {
        if (text.charAt(index) != '<') {
            return 0;
        }

        // Anything from a '<' up to the next '>' is treated as a tag, whatever lies between, so in
        // "a<b>c" only "ac" is visible.
        int closeIndex = text.indexOf('>', index + 1);
        return closeIndex < 0 ? 0 : closeIndex - index + 1;
    }

    private int formattingCodeLengthAt(String text, int index) {
        // A marker in the last position cannot start a code, and this guard also keeps the
        // charAt(index + 1) calls below within bounds.
        if (index + 1 >= text.length()) {
            return 0;
        }

        if (text.charAt(index) == '\\' && isUnicodeEscapeAt(text, index)) {
            return 7;
        }

        if (text.charAt(index) == '#' && isHexColorAt(text, index)) {
            return 7;
        }

        char marker = text.charAt(index);
        if (marker != '&' && marker != '\u00a7') {
            return 0;
        }

        // Lower-casing lets "&A" and "&a" match alike. A recognised code is two characters long.
        char code = Character.toLowerCase(text.charAt(index + 1));
        if ("0123456789abcdefklmnor".indexOf(code) >= 0) {
            return 2;
        }

        if (code != 'x') {
            return 0;
        }

        // A hex sequence needs six marker-plus-digit pairs after "x", each using the same marker
        // as the first. So "&x&f&f&0&0&0&0" returns 2 + 12 = 14, and any short or mixed pair makes
        // the whole sequence plain text.
        int colorIndex = index + 2;
        for (int digit = 0; digit < 6; digit++) {
            if (colorIndex + 1 >= text.length()
                    || text.charAt(colorIndex) != marker
                    || Character.digit(text.charAt(colorIndex + 1), 16) < 0) {
                return 0;
            }
            colorIndex += 2;
        }
        return colorIndex - index;
    }

    private boolean isHexColorAt(String text, int index) {
        if (index + 7 > text.length()) {
            return false;
        }

        for (int digit = index + 1; digit < index + 7; digit++) {
            if (Character.digit(text.charAt(digit), 16) < 0) {
                return false;
            }
        }

        return true;
    }

    private boolean isUnicodeEscapeAt(String text, int index) {
        // Accepts a backslash, "u+", then four hex digits: seven characters in all, matching the
        // length returned by the caller.
        if (index + 7 > text.length() || !text.startsWith("\\u+", index)) {
            return false;
        }

        for (int digit = index + 3; digit < index + 7; digit++) {
            if (Character.digit(text.charAt(digit), 16) < 0) {
                return false;
            }
        }

        return true;
    }

}
