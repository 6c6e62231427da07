// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.WorldSettings: here only its game mode enum.
package net.minecraft.server.v1_8_R3;

public final class WorldSettings {

    private WorldSettings() {
    }

    /**
     * Lacks the game's mode names and player ability settings.
     */
    public enum EnumGamemode {
        NOT_SET(-1),
        SURVIVAL(0),
        CREATIVE(1),
        ADVENTURE(2),
        SPECTATOR(3);

        private final int f;

        EnumGamemode(int id) {
            this.f = id;
        }

        public int getId() {
            return f;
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
