// Stand-in for Bukkit 1.8.8's org.bukkit.DyeColor: the sixteen colours with their wool data values.
package org.bukkit;

public enum DyeColor {
    WHITE(0x0),
    ORANGE(0x1),
    MAGENTA(0x2),
    LIGHT_BLUE(0x3),
    YELLOW(0x4),
    LIME(0x5),
    PINK(0x6),
    GRAY(0x7),
    SILVER(0x8),
    CYAN(0x9),
    PURPLE(0xA),
    BLUE(0xB),
    BROWN(0xC),
    GREEN(0xD),
    RED(0xE),
    BLACK(0xF);

    private final byte woolData;

    DyeColor(int woolData) {
        this.woolData = (byte) woolData;
    }

    @Deprecated
    public byte getWoolData() {
        return woolData;
    }

}
