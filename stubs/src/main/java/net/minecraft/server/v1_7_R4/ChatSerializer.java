// Stand-in for Minecraft 1.7.10's net.minecraft.server.v1_7_R4.ChatSerializer: reads a chat component from its
// JSON. Minecraft reads every component form through Gson; this one reads the form the project writes,
// {"text":"..."}, and keeps any other JSON as text.
package net.minecraft.server.v1_7_R4;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatSerializer {
    private static final Pattern TEXT_OBJECT = Pattern.compile("^\\s*\\{\\s*\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*\\}\\s*$", Pattern.DOTALL);

    public static IChatBaseComponent a(String json) {
        Matcher matcher = TEXT_OBJECT.matcher(json);
        if (!matcher.matches()) {
            return new ChatComponentText(json);
        }

        String escaped = matcher.group(1);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < escaped.length(); i++) {
            char c = escaped.charAt(i);
            if (c == '\\' && i + 1 < escaped.length()) {
                char next = escaped.charAt(++i);
                switch (next) {
                    case 'n' -> text.append('\n');
                    case 't' -> text.append('\t');
                    case 'u' -> {
                        text.append((char) Integer.parseInt(escaped.substring(i + 1, i + 5), 16));
                        i += 4;
                    }
                    // JSON's \b, \f and \r come out as plain letters here, whereas Gson decodes
                    // them.
                    default -> text.append(next);
                }
            } else {
                text.append(c);
            }
        }
        return new ChatComponentText(text.toString());
    }
}
