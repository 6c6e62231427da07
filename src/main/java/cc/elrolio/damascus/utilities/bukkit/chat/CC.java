package cc.elrolio.damascus.utilities.bukkit.chat;

import cc.elrolio.damascus.utilities.bukkit.version.BukkitVersionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.experimental.UtilityClass;

import org.bukkit.ChatColor;

/**
 * Color code util
 */
@UtilityClass
public class CC {

    private final Pattern unicodePattern = Pattern.compile("\\\\u\\+[a-fA-F0-9]{4}");
    private final Pattern pattern = Pattern.compile("#[a-fA-F0-9]{6}");
    /**
     * At least two "#rrggbb" stops are needed, so applyGradient always gets two or more colors.
     * The non-greedy body stops at the first closing tag, and DOTALL lets it span line breaks.
     */
    private final Pattern gradientPattern = Pattern.compile(
            "<gradient:((?:#[a-fA-F0-9]{6}:)+#[a-fA-F0-9]{6})>(.*?)</gradient>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private final Pattern markupTagPattern = Pattern.compile("<[^<>]*>");
    private final Pattern untranslatedGradientTagPattern = Pattern.compile("</?gradient\\b[^<>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Matches a gradient tag cut off at the end of the string with no closing ">", for example a
     * trailing "<gradient:#ff".
     */
    private final Pattern incompleteGradientTagPattern = Pattern.compile("</?gradient\\b[^<>]*$", Pattern.CASE_INSENSITIVE);

    /**
     * Translates all color codes (hex or not) in the given string.
     *
     * @param message The message to translate color codes in.
     * @return The translated message.
     */
    public String chat(String message) {
        message = translateGradients(message);

        Matcher match = unicodePattern.matcher(message);

        while (match.find()) {
            String code = message.substring(match.start(), match.end());
            message = message.replace(code, Character.toString((char) Integer.parseInt(code.replace("\\u+", ""), 16)));

            // The string has changed, so a new matcher is needed; reusing the old one would search
            // stale offsets.
            match = unicodePattern.matcher(message);
        }

        match = pattern.matcher(message);

        while (match.find()) {
            String hexCode = message.substring(match.start(), match.end());
            // For example, "#a1b2c3" becomes "xa1b2c3", then "&x&a&1&b&2&c&3" below.
            String replaceSharp = hexCode.replace('#', 'x');

            char[] ch = replaceSharp.toCharArray();
            StringBuilder builder = new StringBuilder();
            for (char c : ch) {
                builder.append("&").append(c);
            }

            message = message.replace(hexCode, builder.toString());
            match = pattern.matcher(message);
        }

        // Hex sequences built above and legacy codes like "&a" are both turned into "§" form here.
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    private String translateGradients(String message) {
        // Tags must be repaired before matching, or a tag with formatting codes inside it would
        // never match gradientPattern.
        message = repairGradientTags(message);

        Matcher matcher = gradientPattern.matcher(message);
        if (!matcher.find()) {
            return stripUntranslatedGradientTags(message);
        }

        // The version is checked only when at least one gradient exists. On servers without RGB
        // support, the gradient body is kept and its tags are removed.
        boolean supportsRgbColors = BukkitVersionUtil.isRgbColorSupported();
        StringBuffer result = new StringBuffer();
        do {
            String replacement = supportsRgbColors
                    ? applyGradient(matcher.group(1), matcher.group(2))
                    : matcher.group(2);
            // The replacement holds user text that may contain "$" or "\", so it is quoted to stop
            // group references being read from it.
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        } while (matcher.find());

        matcher.appendTail(result);
        // Removes gradient tags that matched no pair, such as an opening tag with no closing tag.
        return stripUntranslatedGradientTags(result.toString());
    }

    private String repairGradientTags(String message) {
        Matcher matcher = markupTagPattern.matcher(message);
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            String tag = matcher.group();
            String repairedTag = stripLegacyFormattingCodes(tag);
            // Only tags that read as a gradient once codes are stripped get the stripped form. For
            // example, "<&lgradient:#ff0000:#0000ff>" becomes "<gradient:#ff0000:#0000ff>". Any
            // other markup keeps its codes.
            String replacement = isGradientTag(repairedTag) ? repairedTag : tag;
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }

        matcher.appendTail(result);
        return result.toString();
    }

    private String stripLegacyFormattingCodes(String tag) {
        StringBuilder result = new StringBuilder(tag.length());
        int index = 0;

        while (index < tag.length()) {
            int formattingCodeLength = legacyFormattingCodeLengthAt(tag, index);
            if (formattingCodeLength > 0) {
                index += formattingCodeLength;
                continue;
            }

            result.append(tag.charAt(index++));
        }

        return result.toString();
    }

    /**
     * Returns 2 for a single code like "&a" and 14 for a complete "&x" hex sequence using one
     * marker throughout. It returns 0 for anything else, including an "&x" run cut short.
     */
    private int legacyFormattingCodeLengthAt(String text, int index) {
        if (index + 1 >= text.length()) {
            return 0;
        }

        char marker = text.charAt(index);
        if (marker != '&' && marker != '§') {
            return 0;
        }

        char code = Character.toLowerCase(text.charAt(index + 1));
        if ("0123456789abcdefklmnor".indexOf(code) >= 0) {
            return 2;
        }

        if (code != 'x') {
            return 0;
        }

        int colorIndex = index + 2;
        for (int digit = 0; digit < 6; digit++) {
            if (colorIndex + 1 >= text.length()
                    || text.charAt(colorIndex) != marker
                    || Character.digit(text.charAt(colorIndex + 1), 16) < 0) {
                return 0;
            }

            colorIndex += 2;
        }

        // Six pairs after "&x" give 2 + 12 = 14.
        return colorIndex - index;
    }

    private boolean isGradientTag(String tag) {
        return tag.regionMatches(true, 0, "<gradient", 0, "<gradient".length())
                || tag.regionMatches(true, 0, "</gradient", 0, "</gradient".length());
    }

    private String stripUntranslatedGradientTags(String message) {
        message = untranslatedGradientTagPattern.matcher(message).replaceAll("");
        return incompleteGradientTagPattern.matcher(message).replaceAll("");
    }

    private String applyGradient(final String gradientStops, final String text) {
        final List<Integer> colors = new ArrayList<>();
        for (final String gradientStop : gradientStops.split(":")) {
            // Each stop is "#rrggbb"; the "#" is dropped before parsing as base 16.
            colors.add(Integer.parseInt(gradientStop.substring(1), 16));
        }

        final int visibleCharacterCount = countVisibleCharacters(text);
        if (visibleCharacterCount == 0) {
            // Covers empty text or text made only of codes; this also avoids dividing by a zero
            // count below.
            return text;
        }

        // Each visible character receives a 14-character "§x" color from appendHexColor, plus its
        // own text.
        final StringBuilder result = new StringBuilder(text.length() + (visibleCharacterCount * 14));
        String activeColorCode = null;
        final List<String> activeFormattingCodes = new ArrayList<>();
        int characterIndex = 0;
        int index = 0;

        while (index < text.length()) {
            final int formattingCodeLength = formattingCodeLengthAt(text, index);
            if (formattingCodeLength > 0) {
                final String formattingCode = text.substring(index, index + formattingCodeLength);
                final char code = Character.toLowerCase(text.charAt(index + 1));

                // Active color and formats are tracked so they can be put back after each gradient
                // color. In the Minecraft client, a color code resets formatting, so bold or
                // italic would otherwise be lost after the first character.
                if (code == 'r') {
                    activeColorCode = null;
                    activeFormattingCodes.clear();
                } else if (code == 'x' || "0123456789abcdef".indexOf(code) >= 0) {
                    // A color code, including a "#rrggbb" run in the text, replaces the previous
                    // color and clears formats. It is then re-emitted after every gradient color,
                    // so it wins over the gradient.
                    activeColorCode = formattingCode;
                    activeFormattingCodes.clear();
                } else if ("klmno".indexOf(code) >= 0 && !containsFormattingCode(activeFormattingCodes, code)) {
                    activeFormattingCodes.add(formattingCode);
                }

                result.append(formattingCode);
                index += formattingCodeLength;
                continue;
            }

            final int codePoint = text.codePointAt(index);
            // A single visible character sits at position 0 and takes the first stop. Otherwise
            // the first character sits at 0 and the last at 1.
            final double position = visibleCharacterCount == 1
                    ? 0.0
                    : (double) characterIndex / (double) (visibleCharacterCount - 1);
            appendHexColor(result, colorAt(colors, position));

            if (activeColorCode != null) {
                result.append(activeColorCode);
            }
            activeFormattingCodes.forEach(result::append);

            // Working in code points keeps a surrogate pair together under one color.
            result.appendCodePoint(codePoint);
            index += Character.charCount(codePoint);
            characterIndex++;
        }

        return result.toString();
    }

    private boolean containsFormattingCode(final List<String> formattingCodes, final char code) {
        for (final String formattingCode : formattingCodes) {
            if (Character.toLowerCase(formattingCode.charAt(1)) == code) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the same code-skipping rule as applyGradient, so characterIndex reaches exactly count
     * minus 1 on the last character.
     */
    private int countVisibleCharacters(final String text) {
        int count = 0;
        int index = 0;

        while (index < text.length()) {
            final int formattingCodeLength = formattingCodeLengthAt(text, index);
            if (formattingCodeLength > 0) {
                index += formattingCodeLength;
                continue;
            }

            final int codePoint = text.codePointAt(index);
            index += Character.charCount(codePoint);
            count++;
        }

        return count;
    }

    /**
     * Like legacyFormattingCodeLengthAt, but also counts a raw "#rrggbb" as one 7-character code.
     * A "#" as the very last character returns 0.
     */
    private int formattingCodeLengthAt(final String text, final int index) {
        if (index + 1 >= text.length()) {
            return 0;
        }

        if (text.charAt(index) == '#' && isHexColorAt(text, index)) {
            return 7;
        }

        final char marker = text.charAt(index);
        if (marker != '&' && marker != '§') {
            return 0;
        }

        final char code = Character.toLowerCase(text.charAt(index + 1));
        if ("0123456789abcdefklmnor".indexOf(code) >= 0) {
            return 2;
        }

        if (code != 'x') {
            return 0;
        }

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

    private boolean isHexColorAt(final String text, final int index) {
        // There must be room for "#" plus six digits.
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

    private int colorAt(final List<Integer> colors, final double position) {
        final double stopPosition = position * (colors.size() - 1);
        // The min clamp sends position 1.0 to the last segment with interpolation 1, so the last
        // character gets exactly the final stop. Example with stops ff0000 and 0000ff and three
        // characters: the middle one has position 0.5, stopPosition 0.5 and startStop 0. Red is
        // round(255 - 127.5) = 128 and blue is round(127.5) = 128, giving 0x800080.
        final int startStop = Math.min((int) stopPosition, colors.size() - 2);
        final double interpolation = stopPosition - startStop;
        final int startColor = colors.get(startStop);
        final int endColor = colors.get(startStop + 1);

        final int red = interpolateChannel((startColor >> 16) & 0xFF, (endColor >> 16) & 0xFF, interpolation);
        final int green = interpolateChannel((startColor >> 8) & 0xFF, (endColor >> 8) & 0xFF, interpolation);
        final int blue = interpolateChannel(startColor & 0xFF, endColor & 0xFF, interpolation);

        return (red << 16) | (green << 8) | blue;
    }

    private int interpolateChannel(final int start, final int end, final double position) {
        return (int) Math.round(start + ((double) (end - start) * position));
    }

    private void appendHexColor(final StringBuilder result, final int color) {
        result.append('§').append('x');

        // Pads to six lowercase digits, so 0x800080 is written as "§x§8§0§0§0§8§0".
        final String hexColor = String.format("%06x", color);
        for (int index = 0; index < hexColor.length(); index++) {
            result.append('§').append(hexColor.charAt(index));
        }
    }

    /**
     * Translates all color codes (hex or not) in the given list of strings.
     *
     * @param messages The messages to translate color codes in.
     * @return The translated messages.
     */
    public List<String> chat(List<String> messages) {
        // Each message goes through the full single-string pipeline, in list order.
        return messages.stream().map(CC::chat).collect(Collectors.toList());
    }
}
