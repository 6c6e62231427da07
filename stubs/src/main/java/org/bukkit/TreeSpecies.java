// Stand-in for Bukkit 1.8.8's org.bukkit.TreeSpecies: the kinds of wood and their data values (XSeries' XBlock sets
// wooden blocks' data from these).
package org.bukkit;

public enum TreeSpecies {
    GENERIC(0x0),
    REDWOOD(0x1),
    BIRCH(0x2),
    JUNGLE(0x3),
    ACACIA(0x4),
    DARK_OAK(0x5);

    private final byte data;

    TreeSpecies(int data) {
        this.data = (byte) data;
    }

    @Deprecated
    public byte getData() {
        return data;
    }
}
