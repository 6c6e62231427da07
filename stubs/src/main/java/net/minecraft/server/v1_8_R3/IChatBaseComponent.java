// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.IChatBaseComponent: a chat text with its sibling parts.
package net.minecraft.server.v1_8_R3;

import java.util.List;

public interface IChatBaseComponent extends Iterable<IChatBaseComponent> {

    IChatBaseComponent addSibling(IChatBaseComponent component);

    /** This part's own text. */
    String getText();

    /** The whole text: this part's followed by its siblings'. */
    String c();

    List<IChatBaseComponent> a();
}
