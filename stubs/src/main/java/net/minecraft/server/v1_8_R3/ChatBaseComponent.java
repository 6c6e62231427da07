// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.ChatBaseComponent: the sibling list shared by
// chat components.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatBaseComponent implements IChatBaseComponent {

    protected List<IChatBaseComponent> a = new ArrayList<>();

    @Override
    public IChatBaseComponent addSibling(IChatBaseComponent component) {
        a.add(component);
        return this;
    }

    @Override
    public List<IChatBaseComponent> a() {
        return a;
    }

    @Override
    public String c() {
        StringBuilder text = new StringBuilder(getText());
        for (IChatBaseComponent sibling : a) {
            text.append(sibling.c());
        }
        return text.toString();
    }

    @Override
    public Iterator<IChatBaseComponent> iterator() {
        // Siblings of siblings are left out, unlike Minecraft, which walks every nested sibling.
        List<IChatBaseComponent> all = new ArrayList<>();
        all.add(this);
        all.addAll(a);
        return all.iterator();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{text='" + c() + "'}";
    }
}
