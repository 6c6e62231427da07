// Stand-in for Minecraft 1.7.10's plain-text chat component (net.minecraft.server.v1_7_R4.ChatComponentText).
package net.minecraft.server.v1_7_R4;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "TextComponent{text='" + text + "'}";
    }
}
