// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.util.CraftChatMessage: turns legacy text (with
// colour codes) into chat components, one per line. The stand-in's components keep the codes in their text.
package org.bukkit.craftbukkit.v1_8_R3.util;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;

public final class CraftChatMessage {

    private CraftChatMessage() {
    }

    public static IChatBaseComponent[] fromString(String message) {
        String[] lines = (message == null ? "" : message).split("\n", -1);
        IChatBaseComponent[] components = new IChatBaseComponent[lines.length];
        for (int i = 0; i < lines.length; i++) {
            components[i] = new ChatComponentText(lines[i]);
        }
        return components;
    }
}
