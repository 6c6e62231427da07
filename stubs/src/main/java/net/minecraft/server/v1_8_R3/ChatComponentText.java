// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.ChatComponentText: a chat component of plain text.
package net.minecraft.server.v1_8_R3;

import java.util.Objects;

public class ChatComponentText extends ChatBaseComponent {

    private final String b;

    public ChatComponentText(String text) {
        this.b = text;
    }

    @Override
    public String getText() {
        return b;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ChatComponentText other && b.equals(other.b) && a.equals(other.a);
    }

    @Override
    public int hashCode() {
        return Objects.hash(b, a);
    }
}
