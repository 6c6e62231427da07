// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.WorldSettings: here only its game mode enum.
package net.minecraft.server.v1_8_R3;

public final class WorldSettings {

    private WorldSettings() {
    }

    public enum EnumGamemode {
        NOT_SET(-1, ""),
        SURVIVAL(0, "survival"),
        CREATIVE(1, "creative"),
        ADVENTURE(2, "adventure"),
        SPECTATOR(3, "spectator");

        private final int f;
        private final String g;

        EnumGamemode(int id, String name) {
            this.f = id;
            this.g = name;
        }

        public int getId() {
            return f;
        }

        public String b() {
            return g;
        }

        public static EnumGamemode getById(int id) {
            for (EnumGamemode mode : values()) {
                if (mode.f == id) {
                    return mode;
                }
            }
            return SURVIVAL;
        }
    }
}
