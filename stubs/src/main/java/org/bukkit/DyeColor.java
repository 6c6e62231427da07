// Stand-in for Bukkit 1.8.8's org.bukkit.DyeColor: the sixteen colours with their wool and dye data values.
package org.bukkit;

public enum DyeColor {
    WHITE(0x0, 0xF),
    ORANGE(0x1, 0xE),
    MAGENTA(0x2, 0xD),
    LIGHT_BLUE(0x3, 0xC),
    YELLOW(0x4, 0xB),
    LIME(0x5, 0xA),
    PINK(0x6, 0x9),
    GRAY(0x7, 0x8),
    SILVER(0x8, 0x7),
    CYAN(0x9, 0x6),
    PURPLE(0xA, 0x5),
    BLUE(0xB, 0x4),
    BROWN(0xC, 0x3),
    GREEN(0xD, 0x2),
    RED(0xE, 0x1),
    BLACK(0xF, 0x0);

    private final byte woolData;
    private final byte dyeData;

    DyeColor(int woolData, int dyeData) {
        this.woolData = (byte) woolData;
        this.dyeData = (byte) dyeData;
    }

    @Deprecated
    public byte getWoolData() {
        return woolData;
    }

    @Deprecated
    public byte getDyeData() {
        return dyeData;
    }

    @Deprecated
    public static DyeColor getByWoolData(byte data) {
        for (DyeColor color : values()) {
            if (color.woolData == data) {
                return color;
            }
        }
        return null;
    }

    @Deprecated
    public static DyeColor getByDyeData(byte data) {
        for (DyeColor color : values()) {
            if (color.dyeData == data) {
                return color;
            }
        }
        return null;
    }
}
