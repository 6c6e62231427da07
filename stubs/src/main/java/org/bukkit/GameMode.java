// Stand-in for Bukkit 1.8.8 org.bukkit.GameMode: a player's game mode.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public enum GameMode {
    CREATIVE(1),
    SURVIVAL(0),
    ADVENTURE(2),
    SPECTATOR(3);

    private static final Map<Integer, GameMode> BY_ID = new HashMap<>();

    private final int value;

    GameMode(int value) {
        this.value = value;
    }

    @Deprecated
    public int getValue() {
        return value;
    }

    @Deprecated
    public static GameMode getByValue(int value) {
        return BY_ID.get(value);
    }

    static {
        for (GameMode mode : values()) {
            BY_ID.put(mode.value, mode);
        }
    }
}
