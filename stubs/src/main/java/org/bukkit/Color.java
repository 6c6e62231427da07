// Stand-in for Bukkit 1.8.8's org.bukkit.Color. XSeries' XPotion names it in method signatures, which the JVM
// resolves when XPotion's constants are listed; nothing the plug-in runs calls its members.
package org.bukkit;

public final class Color {

    private Color() {
    }
}
